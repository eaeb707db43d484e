package com.galsalia.zh_mall.wxapi;

import com.galsalia.zh_mall.entity.PayInfo;
import com.galsalia.zh_mall.mvp.view.activity.PayResultActivity;
import com.galsalia.zh_mall.util.wxpay.WxPayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat answers a payment here (the SDK requires this package and name). The order WxPayUtil.pay
 * was given goes on to PayResultActivity: errCode 0 paid, anything else (-2 cancelled) not paid.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        PayInfo payInfo = WxPayUtil.getPayInfo();
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payInfo != null) {
            payInfo.setPayResult(resp.errCode == 0 ? PayInfo.PAY_SUCCESS : PayInfo.PAY_FAILED);
            PayResultActivity.toThisActivity(this, payInfo);
        }
        finish();
    }
}
