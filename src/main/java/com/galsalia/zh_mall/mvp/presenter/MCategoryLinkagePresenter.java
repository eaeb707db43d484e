/*
 * Feeds the linked category fragment. getCategoryResult loads the category list, and
 * getChildCategoryResult loads the children of one category by id, returning them with the
 * position the caller gave. Both unpack HttpResult.getData() as a raw List and call the view only
 * when the data is non-null. On error, only the message is passed on.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.MCategoryContract;
import com.galsalia.zh_mall.mvp.model.MCategoryModel;
import com.galsalia.zh_mall.mvp.view.fragment.MCategoryLinkageFragment;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.List;

public class MCategoryLinkagePresenter extends BasePresenter<MCategoryLinkageFragment, MCategoryModel> implements MCategoryContract.Presenter {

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
                if (result.getData() != null)
                    getView().getCategoryResult((List) result.getData());
            }
        });
    }

    @Override
    public void getChildCategoryResult(int id, int position) {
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
