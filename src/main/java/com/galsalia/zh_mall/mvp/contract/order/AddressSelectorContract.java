/*
 * Declares the area-selector contract: areas are fetched as the children of a parent id, passed as
 * a String, and the resulting list goes to the View through getAreaListSuccess.
 */
package com.galsalia.zh_mall.mvp.contract.order;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.AddressSelectorResult;

import io.reactivex.Observable;

import java.util.List;

public class AddressSelectorContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<AddressSelectorResult>>> getAreaList(String parentId);

    }

    public interface View extends IView {
        void getAreaListSuccess(List<AddressSelectorResult> list);
    }

    public interface Presenter {
        void getAreaList(String parentId);
    }
}
