/*
 * Declares the account, login, profile, wallet, address, bank, coupon, collection, message and
 * gift endpoints as Retrofit POST methods returning RxJava Observables of HttpResult.
 * Registration, password reset and pay-password reset span several calls, some of which take a
 * token field, and this interface does not enforce their order. Methods with no arguments send no
 * form fields. The rest are form-encoded: object arguments are left out when null, and list
 * arguments are sent as a repeated key.
 */
package com.galsalia.zh_mall.api;

import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.AddressSelectorResult;
import com.galsalia.zh_mall.entity.MyCollectionResult;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.response.BalanceListResponse;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.entity.response.PayResponse;
import com.galsalia.zh_mall.entity.response.UserAddressResponse;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.entity.user.UserDetailInfoResult;
import com.galsalia.zh_mall.entity.HelpCenterListResponse;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.bank.RelationNextResponse;
import com.galsalia.zh_mall.entity.bank.RelationResponse;
import com.galsalia.zh_mall.entity.response.UserLoginResponse;
import com.galsalia.zh_mall.entity.response.UserMsgResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Result types vary: a String payload for the auth and code-check calls, an Integer for the gift
 * count, and a raw HttpResult where no data is read back.
 */
public interface IUserApi {

    // the user's summary for Me, balance, recharge, withdraw and pay (balance, payPassword, bindAlipay, ...)
    @POST("user/info")
    Observable<HttpResult<UserInfoResult>> getUserMyInfo();

    // account area: SMS codes, register, login, passwords, user info, help, feedback, distribution
    @FormUrlEncoded
    @POST("user/sms")
    Observable<HttpResult> sendSmsCode(@Field("phone") String phone, @Field("type") String type);

    @FormUrlEncoded
    @POST("user/register/code")
    Observable<HttpResult> checkRegisterCode(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/register/invite")
    Observable<HttpResult> checkInviteCode(@Field("inviteCode") String inviteCode, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/register/password")
    Observable<HttpResult> setRegisterPassword(@Field("password") String password, @Field("token") String token);

    /**
     * register sends phone, code, password and inviteCode in one request, while the step calls
     * above split these values up and add a token.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<HttpResult> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<UserLoginResponse>> loginByPwd(@Field("phone") String phone, @Field("password") String password);

    /**
     * Each third-party login sends only that provider's credential and answers the same
     * UserLoginResponse as password login.
     */
    @FormUrlEncoded
    @POST("user/login/qq")
    Observable<HttpResult<UserLoginResponse>> qqLogin(@Field("openId") String openId, @Field("accessToken") String accessToken);

    @FormUrlEncoded
    @POST("user/login/weixin")
    Observable<HttpResult<UserLoginResponse>> weixinLogin(@Field("code") String code);

    @POST("user/login/alipayAuth")
    Observable<HttpResult<String>> alipayAuthInfo();

    @FormUrlEncoded
    @POST("user/login/alipay")
    Observable<HttpResult<UserLoginResponse>> alipayLogin(@Field("authCode") String authCode);

    /**
     * All four values are Strings; a null inviteCode leaves that field out.
     */
    @FormUrlEncoded
    @POST("user/bindPhone")
    Observable<HttpResult<UserLoginResponse>> bindPhone(@Field("token") String token, @Field("code") String code, @Field("phone") String phone, @Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @POST("user/password/forget")
    Observable<HttpResult<String>> forgetPassword(@Field("code") String code, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("user/password/reset")
    Observable<HttpResult> resetPassword(@Field("password") String password, @Field("token") String token);

    /**
     * oldPayPassword may be null, which drops it from the form; both passwords travel as plain
     * form fields.
     */
    @FormUrlEncoded
    @POST("user/payPassword/set")
    Observable<HttpResult> setPayPassword(@Field("payPassword") String payPassword, @Field("oldPayPassword") String oldPayPassword);

    @FormUrlEncoded
    @POST("user/payPassword/code")
    Observable<HttpResult<String>> checkPayPasswordCode(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/payPassword/reset")
    Observable<HttpResult> resetPayPassword(@Field("token") String token, @Field("payPassword") String payPassword);

    @POST("user/detail")
    Observable<HttpResult<UserDetailInfoResult>> getUserInfo();

    /**
     * Any of the four profile values may be null to leave that field out of the form.
     */
    @FormUrlEncoded
    @POST("user/edit")
    Observable<HttpResult> editUserInfo(@Field("nickname") String nickname, @Field("avatar") String avatar, @Field("genderCode") String genderCode, @Field("birthday") String birthday);

    @POST("upload/token")
    Observable<HttpResult<QiniuTokenResult>> getUploadToken();

    @FormUrlEncoded
    @POST("help/list")
    Observable<HttpResult<List<HelpCenterListResponse>>> getHelpCenterList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * imgUrls repeats its key once per URL, so two images send imgUrls twice.
     */
    @FormUrlEncoded
    @POST("feedback/add")
    Observable<HttpResult> feedback(@Field("content") String content, @Field("imgUrls") List<String> imgUrls);

    @POST("distribution/relations")
    Observable<HttpResult<RelationResponse>> getRelations();

    @FormUrlEncoded
    @POST("distribution/next")
    Observable<HttpResult<RelationNextResponse>> getRelationNext(@Field("userId") int userId);

    // wallet area: addresses, regions, balance, bank cards, coupons, collection
    @POST("user/address/list")
    Observable<HttpResult<List<UserAddressResponse>>> getAddressList();

    /**
     * The address map is sent entry by entry as form fields named by its keys. Retrofit rejects a
     * null key or value, so unset entries must be left out; editAddress sends its map the same
     * way.
     */
    @FormUrlEncoded
    @POST("user/address/add")
    Observable<HttpResult> addAddress(@FieldMap Map<String, Object> address);

    @FormUrlEncoded
    @POST("user/address/edit")
    Observable<HttpResult> editAddress(@FieldMap Map<String, Object> address);

    @FormUrlEncoded
    @POST("user/address/delete")
    Observable<HttpResult> deleteAddress(@Field("id") long id);

    @FormUrlEncoded
    @POST("user/address/default")
    Observable<HttpResult> setDefaultAddress(@Field("id") long id);

    /**
     * parentId is a String here, though AddressSelectorResult holds ids as long, so callers pass
     * the id's string form.
     */
    @FormUrlEncoded
    @POST("region/list")
    Observable<HttpResult<List<AddressSelectorResult>>> getAreaList(@Field("parentId") String parentId);

    /**
     * page, pageSize and type are primitives and are always sent.
     */
    @FormUrlEncoded
    @POST("wallet/log")
    Observable<HttpResult<List<BalanceListResponse>>> getBalanceLog(@Field("page") int page, @Field("pageSize") int pageSize, @Field("type") int type);

    /**
     * money is a double, so it goes out as Double.toString: 50 becomes 50.0 and 0.1 stays 0.1.
     */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Observable<HttpResult<PayResponse>> rechargePay(@Field("money") double money, @Field("payModel") String payModel);

    /**
     * amount is a BigDecimal sent by its toString, so new BigDecimal("50.00") goes out as 50.00
     * with its scale kept. A null type is left out, while bankId is always sent.
     */
    @FormUrlEncoded
    @POST("wallet/withdraw")
    Observable<HttpResult> withdraw(@Field("type") Integer type, @Field("amount") BigDecimal amount, @Field("identifying") String identifying, @Field("bankId") long bankId);

    @POST("wallet/alipay/auth")
    Observable<HttpResult<String>> bindingAlipay();

    @FormUrlEncoded
    @POST("wallet/alipay/bind")
    Observable<HttpResult> bindingAlipayResult(@Field("authCode") String authCode);

    @POST("bank/list")
    Observable<HttpResult<List<BankResponse>>> getBanks();

    /**
     * All six bank values are Strings, and a null one leaves its field out; the card number and
     * code are sent as plain form fields.
     */
    @FormUrlEncoded
    @POST("bank/add")
    Observable<HttpResult> addBank(@Field("bankName") String bankName, @Field("cardNum") String cardNum, @Field("holder") String holder,
                                   @Field("childBankName") String childBankName, @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("bank/sendCode")
    Observable<HttpResult> sendBankCode(@Field("type") String type, @Field("phone") String phone);

    /**
     * Several cards go in one call as a repeated ids field, so [4, 9] sends ids=4&ids=9.
     */
    @FormUrlEncoded
    @POST("bank/delete")
    Observable<HttpResult> deleteBanks(@Field("ids") List<Integer> ids);

    @FormUrlEncoded
    @POST("coupon/center")
    Observable<HttpResult<List<CouponResponse>>> getCouponCenter(@Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("coupon/receive")
    Observable<HttpResult> receiveCoupon(@Field("id") int id);

    @FormUrlEncoded
    @POST("coupon/my")
    Observable<HttpResult<List<CouponResponse>>> getMyCoupons(@Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("collect/list")
    Observable<HttpResult<List<MyCollectionResult>>> getCollection(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * goodsIds are Strings while MyCollectionResult holds goodsId as an int, so callers convert.
     * The list repeats its key once per id, and deleteCollect sends it the same way.
     */
    @FormUrlEncoded
    @POST("collect/add")
    Observable<HttpResult> addCollect(@Field("goodsIds") List<String> goodsIds);

    @FormUrlEncoded
    @POST("collect/delete")
    Observable<HttpResult> deleteCollect(@Field("goodsIds") List<String> goodsIds);

    // home area: the user's messages, the newcomer gift (its coupons, how many are left to claim, the claim)
    @FormUrlEncoded
    @POST("msg/list")
    Observable<HttpResult<List<UserMsgResponse>>> getMsg(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * This call pages with pageNumber, like getMsg, unlike the page key of the coupon-center and
     * my-coupons calls.
     */
    @FormUrlEncoded
    @POST("gift/coupons")
    Observable<HttpResult<List<CouponResponse>>> getGiftCoupons(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    @POST("gift/count")
    Observable<HttpResult<Integer>> getGiftCount();

    /**
     * Takes only headWay and no paging fields, unlike getGiftCoupons.
     */
    @FormUrlEncoded
    @POST("gift/list")
    Observable<HttpResult<List<CouponResponse>>> getGiftList(@Field("headWay") int headWay);

    /**
     * Sends no fields and answers a raw HttpResult, with no typed payload.
     */
    @POST("gift/receive")
    Observable<HttpResult> getGift();
}
