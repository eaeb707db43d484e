package com.galsalia.zh_mall.net;

import android.content.Intent;

import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.mvp.view.activity.ALoginActivity;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands the whole HttpResult to success when its code is 200, otherwise its code and message to
 * error. Code 401 (not logged in or token expired) also opens the login screen. With a view, the
 * loading dialog is dismissed when the request ends.
 */
public abstract class RxObserver1<T extends HttpResult> implements Observer<T> {

    private final IView mView;

    public RxObserver1() {
        this(null);
    }

    public RxObserver1(IView view) {
        mView = view;
    }

    protected abstract void success(T result);

    protected abstract void error(String code, String message);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T result) {
        if (result.isSuccess()) {
            success(result);
            return;
        }
        error(String.valueOf(result.getCode()), result.getMessage());
        if (result.getCode() == 401) {
            App.getInstance().startActivity(new Intent(App.getInstance(), ALoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.dismissLoading();
        }
        if (e instanceof HttpException) {
            error(String.valueOf(((HttpException) e).code()), "服务器异常，请稍后重试");
        } else if (e instanceof JsonParseException) {
            error("-1", "数据解析失败");
        } else {
            error("-1", "网络连接失败，请检查网络");
        }
    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.dismissLoading();
        }
    }
}
