/*
 * Passes each intent WeChat delivers to the API object that WxPayUtil returns; the SDK then calls
 * onReq or onResp. A login response's result goes on to WxPayUtil.sendLoginResult. Every response
 * closes the activity, and so does an intent the API cannot handle.
 */
package com.galsalia.zh_mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galsalia.zh_mall.util.wxpay.WxPayUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat returns here after a login or a share; a login's code goes to ALoginActivity. The
 * payment entry shares its intent handling.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once if the launch intent is not one the API can handle.
        if (!WxPayUtil.getApi(this).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent returns it from now on.
        setIntent(intent);
        WxPayUtil.getApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // The code is passed only on success; a cancelled or refused login sends null.
            boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
            WxPayUtil.sendLoginResult(this, ok, ok ? ((SendAuth.Resp) resp).code : null);
        }
        // Runs for every response type, not only logins.
        finish();
    }
}
