/*
 * Interfaces of registration step 3. The invitation code is sent with the token, and a success or
 * failure message comes back.
 */
package com.galsalia.zh_mall.mvp.contract.register;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * Registration step 3: the invitation code is checked for the registration token.
 */
public class ANewRegisterInviteCodeContract {
    public interface View extends IView {
        void codeSuccess(String message);

        void codeFailed(String message);
    }

    public interface Model extends IModel {
        /**
         * inviteCode goes first and token second. Both are String, so the compiler won't catch a
         * swap.
         */
        Observable<HttpResult> inviteCode(String inviteCode, String token);
    }

    public interface Presenter {
        void inviteCode(String inviteCode, String token);
    }
}
