/*
 * Applies threading to Rx request chains and tracks their subscriptions per view. translate
 * records each subscription under its view, and dispose cancels and forgets all of a view's
 * subscriptions at once.
 */
package com.galsalia.go.common.net.rx;

import com.galsalia.go.common.mvp.view.IView;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Weak keys, so a view that is never disposed can still be garbage collected along with its
     * entry.
     */
    private static final Map<IView, CompositeDisposable> REQUESTS = new WeakHashMap<>();

    /**
     * Requests on the io thread, answers on the main thread. The request is kept for the view, so
     * that dispose(view) cancels it when the view goes away.
     */
    public static <T> ObservableTransformer<T, T> translate(IView view) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // A null view gets the threading but no tracking, so dispose cannot cancel
                    // that request.
                    if (view != null) {
                        CompositeDisposable requests = REQUESTS.get(view);
                        if (requests == null) {
                            requests = new CompositeDisposable();
                            REQUESTS.put(view, requests);
                        }
                        requests.add(d);
                    }
                });
    }

    public static void dispose(IView view) {
        // The entry is removed first, so a later translate for the same view starts a fresh set.
        CompositeDisposable requests = REQUESTS.remove(view);
        if (requests != null) {
            requests.dispose();
        }
    }
}
