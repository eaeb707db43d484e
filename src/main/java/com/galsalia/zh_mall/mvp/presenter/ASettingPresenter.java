/*
 * Presenter for the settings screen that only builds its model and makes no requests of its own.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.zh_mall.mvp.contract.ASettingContract;
import com.galsalia.zh_mall.mvp.model.ASettingModel;
import com.galsalia.zh_mall.mvp.view.activity.ASettingActivity;

public class ASettingPresenter extends BasePresenter<ASettingActivity, ASettingModel> implements ASettingContract.Presenter {
    @Override
    protected ASettingModel crateModel() {
        return new ASettingModel();
    }
}
