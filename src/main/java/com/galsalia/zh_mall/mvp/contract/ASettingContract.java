package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;

/**
 * The settings screen works locally (cache, pages, logout) and sends no request.
 */
public class ASettingContract {
    public interface View extends IView {
    }

    public interface Model extends IModel {
    }

    public interface Presenter {
    }
}
