/*
 * Declares an image-preview contract with no members of its own, so Model and View carry only what
 * IModel and IView define.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;

public class PImagePreviewContract {
    public interface Model extends IModel {
    }
    public interface View extends IView {
    }

    public interface Presenter {
    }
}
