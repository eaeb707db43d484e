package com.galsalia.zh_mall.net;

import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

/**
 * Like RxObserver1, but success receives the payload unwrapped from its HttpResult.
 */
public abstract class RxObserver<T> extends RxObserver1<HttpResult<T>> {

    public RxObserver(IView view) {
        super(view);
    }

    protected abstract void success(T data);

    @Override
    protected final void success(HttpResult<T> result) {
        success(result.getData());
    }
}
