/*
 * Drives the timed-spike and one-yuan purchase lists. Each method subscribes an RxObserver1 to a
 * model observable, unpacks HttpResult.getData() as a raw List, and forwards it to the matching
 * activity method only when the data is non-null. The observers here are built without passing the
 * view to RxObserver1's constructor. When the data is null there is no callback at all, so the
 * view gets neither success nor failure.
 */
package com.galsalia.zh_mall.mvp.presenter;

import android.util.Log;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.HPanicBuyingContract;
import com.galsalia.zh_mall.mvp.model.HPanicBuyingModel;
import com.galsalia.zh_mall.mvp.view.activity.HPanicBuyingActivity;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.List;

public class HPanicBuyingPresenter extends BasePresenter<HPanicBuyingActivity, HPanicBuyingModel> implements HPanicBuyingContract.Presenter {
    @Override
    protected HPanicBuyingModel crateModel() {
        return new HPanicBuyingModel();
    }


    @Override
    public void getTimedSpikeResult() {
        getModel().getTimedSpikeResult().compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                if (result.getData() != null)
                    getView().getTimedSpikeResult((List) result.getData());

            }
        });
    }

    @Override
    public void getTimedSpikeGoodsResult(long spikeId, int page, int pageSize, final int index) {
        getModel().getTimedSpikeGoodsResult(spikeId, page, pageSize).compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                // Every successful page writes the whole result's toString to logcat at info level
                // under the tag HttpResult.
                Log.i("HttpResult", result.toString());
                if (result.getData() != null){
                    // index is sent back unchanged so the view can match this page to the request
                    // it made. The anonymous observer captures index, which is why it is declared
                    // final.
                    getView().getTimedSpikeGoodsResult((List) result.getData(), index);
                }
            }
        });
    }

    @Override
    public void getOneYuanBuyResultResult(int page, int pageSize) {
        getModel().getOneYuanBuyResultResult(page, pageSize).compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                if (result.getData() != null)
                    getView().getOneYuanBuyResultResult((List) result.getData());
            }
        });
    }
}
