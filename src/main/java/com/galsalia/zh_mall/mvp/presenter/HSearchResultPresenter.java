/*
 * Ties the search-result activity to HSearchResultModel; the class declares no request methods of
 * its own, only the model factory.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.zh_mall.mvp.contract.HSearchResultContract;
import com.galsalia.zh_mall.mvp.model.HSearchResultModel;
import com.galsalia.zh_mall.mvp.view.activity.HSearchResultActivity;

public class HSearchResultPresenter extends BasePresenter<HSearchResultActivity, HSearchResultModel> implements HSearchResultContract.Presenter {
    @Override
    protected HSearchResultModel crateModel() {
        return new HSearchResultModel();
    }
}
