/*
 * Checks an invitation code during registration by sending it with a token to the user API.
 */
package com.galsalia.zh_mall.mvp.model.register;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.register.ANewRegisterInviteCodeContract;

import io.reactivex.Observable;

public class ANewRegisterInviteCodeModel implements ANewRegisterInviteCodeContract.Model {
    @Override
    public Observable<HttpResult> inviteCode(String inviteCode, String token) {
        // Both strings are forwarded unchanged, invite code first and token second.
        return Http.get().apiService(IUserApi.class).checkInviteCode(inviteCode, token);
    }
}
