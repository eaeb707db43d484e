/*
 * Ties the image preview activity to its model without issuing any request; its only method
 * returns a new PImagePreviewModel on each call.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.zh_mall.mvp.contract.PImagePreviewContract;
import com.galsalia.zh_mall.mvp.model.PImagePreviewModel;
import com.galsalia.zh_mall.mvp.view.activity.PImagePreviewActivity;

public class PImagePreviewPresenter extends BasePresenter<PImagePreviewActivity, PImagePreviewModel> implements PImagePreviewContract.Presenter {
    @Override
    protected PImagePreviewModel crateModel() {
        return new PImagePreviewModel();
    }
}
