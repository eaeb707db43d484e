/*
 * Makes the same two category requests as the linkage presenter, but bound to MCategoryFragment.
 * The model's category list and the child list for one id both arrive as raw Lists from
 * HttpResult.getData(), and they reach the view only when non-null. Errors are reduced to their
 * message.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.MCategoryContract;
import com.galsalia.zh_mall.mvp.model.MCategoryModel;
import com.galsalia.zh_mall.mvp.view.fragment.MCategoryFragment;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.List;

public class MCategoryPresenter extends BasePresenter<MCategoryFragment, MCategoryModel> implements MCategoryContract.Presenter {

    @Override
    protected MCategoryModel crateModel() {
        return new MCategoryModel();
    }

    @Override
    public void getCategoryResult() {
        getModel().getCategoryResult().compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                // A null data field ends the call silently, so neither success nor failure reaches
                // the fragment.
                if (result.getData() != null)
                    getView().getCategoryResult((List) result.getData());
            }
        });
    }

    @Override
    public void getChildCategoryResult(int id, int position) {
        // Only id goes to the model; position leaves the presenter only through the view callback
        // below.
        getModel().getChildCategoryResult(id).compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                if (result.getData() != null)
                    getView().getChildCategoryResult((List) result.getData(), position);
            }
        });
    }
}
