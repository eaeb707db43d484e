/*
 * Declares the cart, checkout, payment, order, comment and after-sale endpoints as Retrofit POST
 * methods returning RxJava Observables of HttpResult. Checkout spans several calls (fillOrder or
 * carFillOrder, then createOrder, then getOrderPay or balancePay), and nothing in this interface
 * enforces that order. Endpoints whose answer carries no data use the raw HttpResult type. Every
 * method with arguments is form-encoded, and a boxed or object argument left null is dropped from
 * the form.
 */
package com.galsalia.zh_mall.api;

import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.EvaluationDetailsResponse;
import com.galsalia.zh_mall.entity.after.AfterOrderInfoResult;
import com.galsalia.zh_mall.entity.after.AfterSaleDetailsResult;
import com.galsalia.zh_mall.entity.after.AfterSaleOrderResult;
import com.galsalia.zh_mall.entity.after.LogisticsCompanyResult;
import com.galsalia.zh_mall.entity.after.NegotiateHistoryResult;
import com.galsalia.zh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.zh_mall.entity.response.CreateOrderResponse;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.GoodsCartListResponse;
import com.galsalia.zh_mall.entity.response.OrderCommentListResponse;
import com.galsalia.zh_mall.entity.response.OrderCommentResponse;
import com.galsalia.zh_mall.entity.response.OrderDetailResponse;
import com.galsalia.zh_mall.entity.response.OrderListResponse;
import com.galsalia.zh_mall.entity.response.PayResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Ids are typed per endpoint (long, int or String), so callers must convert to the type each
 * method declares.
 */
public interface IOrderApi {

    // product area callers: add a SKU to the cart; pre-order one SKU (orderType 1 normal,
    // 2 activity with promotionId, 3 start a team, 4 join teamId)
    @FormUrlEncoded
    @POST("cart/add")
    Observable<HttpResult> addGoodsCart(@Field("priceId") long priceId, @Field("amount") int amount);

    /**
     * promotionId, teamId and orderType are boxed, so a plain order can pass null for the first
     * two and leave them out of the form; amount and priceId are always sent.
     */
    @FormUrlEncoded
    @POST("order/fill")
    Observable<HttpResult<FillOrderResponse>> fillOrder(@Field("promotionId") Integer promotionId, @Field("amount") int amount,
                                                        @Field("priceId") long priceId, @Field("teamId") Integer teamId,
                                                        @Field("orderType") Integer orderType);

    // order area: cart (the change calls answer the new totals), checkout, pay, orders, comments
    @POST("cart/list")
    Observable<HttpResult<GoodsCartListResponse>> goodsList();

    @FormUrlEncoded
    @POST("cart/check-all")
    Observable<HttpResult<GoodsCartListResponse.TotalBean>> checkedAllGoods(@Field("checked") int checked);

    @FormUrlEncoded
    @POST("cart/check")
    Observable<HttpResult<GoodsCartListResponse.TotalBean>> checkedGoods(@Field("id") long id, @Field("checked") int checked);

    @FormUrlEncoded
    @POST("cart/amount")
    Observable<HttpResult<GoodsCartListResponse.TotalBean>> setGoodsAmount(@Field("id") long id, @Field("amount") int amount);

    /**
     * ids are Strings sent as one repeated field, so removing lines ["12", "15"] sends
     * ids=12&ids=15.
     */
    @FormUrlEncoded
    @POST("cart/delete")
    Observable<HttpResult<GoodsCartListResponse.TotalBean>> removeGoods(@Field("ids") List<String> ids);

    /**
     * Unlike fillOrder, this sends no SKU or amount; the request carries no form fields at all.
     */
    @POST("cart/fill")
    Observable<HttpResult<FillOrderResponse>> carFillOrder();

    /**
     * couponId is boxed, so an order without a coupon sends no couponId field; remark and
     * tempOrderNo are also dropped when null.
     */
    @FormUrlEncoded
    @POST("order/create")
    Observable<HttpResult<CreateOrderResponse>> createOrder(@Field("addressId") long addressId, @Field("couponId") Integer couponId,
                                                            @Field("remark") String remark, @Field("tempOrderNo") String tempOrderNo);

    /**
     * payModel is a free String passed through unchanged; the answer is the same PayResponse type
     * that recharge uses.
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<HttpResult<PayResponse>> getOrderPay(@Field("id") long id, @Field("payModel") String payModel);

    /**
     * The pay password travels as a plain form field in the request body.
     */
    @FormUrlEncoded
    @POST("order/balance-pay")
    Observable<HttpResult<PayResponse>> balancePay(@Field("id") long id, @Field("payPassword") String payPassword);

    /**
     * status is a String and the paging values are boxed, so any of them can be null to leave that
     * field out.
     */
    @FormUrlEncoded
    @POST("order/list")
    Observable<HttpResult<List<OrderListResponse>>> getOrderList(@Field("status") String status, @Field("pageNum") Integer pageNum,
                                                                 @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("order/detail")
    Observable<HttpResult<OrderDetailResponse>> getOrderDetail(@Field("id") long id);

    @FormUrlEncoded
    @POST("order/logistics")
    Observable<HttpResult<LogisticsProgressResult>> logistics(@Field("id") long id);

    /**
     * These order actions take the id as int, while detail and logistics take it as long.
     */
    @FormUrlEncoded
    @POST("order/cancel")
    Observable<HttpResult> cancelOrder(@Field("id") int id, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("order/remind")
    Observable<HttpResult> shipmentRemind(@Field("id") int id);

    @FormUrlEncoded
    @POST("order/confirm")
    Observable<HttpResult> confirmOrder(@Field("id") int id);

    @FormUrlEncoded
    @POST("order/delete")
    Observable<HttpResult> deleteOrder(@Field("id") int id);

    @FormUrlEncoded
    @POST("comment/can")
    Observable<HttpResult<List<OrderCommentResponse>>> canComments(@Field("orderNo") String orderNo);

    /**
     * All comment content goes in one jsonData field, so the caller serialises the whole payload
     * to a JSON string first.
     */
    @FormUrlEncoded
    @POST("comment/release")
    Observable<HttpResult> releaseComment(@Field("jsonData") String jsonData);

    // after-sale area: requests (ids are order line ids), their steps, return shipping; the user's comments
    @FormUrlEncoded
    @POST("after/list")
    Observable<HttpResult<List<AfterSaleOrderResult>>> getAfterSaleOrderList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * The after-sale id is a String here and in the cancel, agree, history and ship calls, but a
     * long in getAfterGoods and the two modify calls.
     */
    @FormUrlEncoded
    @POST("after/detail")
    Observable<HttpResult<AfterSaleDetailsResult>> getAfterDetails(@Field("id") String id);

    @FormUrlEncoded
    @POST("after/goods")
    Observable<HttpResult<AfterOrderInfoResult>> getAfterGoods(@Field("id") long id);

    /**
     * This call is keyed by orderId as a String and answers the same AfterOrderInfoResult type as
     * getAfterGoods.
     */
    @FormUrlEncoded
    @POST("after/order-info")
    Observable<HttpResult<AfterOrderInfoResult>> afterOrderInfo(@Field("orderId") String orderId);

    /**
     * Here amount comes before cause, while saleReturn takes cause before amount; both are
     * Strings, so swapped arguments still compile. ids and images each repeat their key once per
     * element.
     */
    @FormUrlEncoded
    @POST("after/refund")
    Observable<HttpResult> onlyRefund(@Field("ids") List<Long> ids, @Field("reason") String reason, @Field("amount") String amount,
                                      @Field("cause") String cause, @Field("images") List<String> images);

    @FormUrlEncoded
    @POST("after/return")
    Observable<HttpResult> saleReturn(@Field("ids") List<Long> ids, @Field("reason") String reason, @Field("cause") String cause,
                                      @Field("amount") String amount, @Field("images") List<String> images);

    /**
     * Sends the same fields as a new request, plus the after-sale id.
     */
    @FormUrlEncoded
    @POST("after/refund-modify")
    Observable<HttpResult> refundModify(@Field("id") long id, @Field("ids") List<Long> ids, @Field("reason") String reason,
                                        @Field("cause") String cause, @Field("amount") String amount, @Field("images") List<String> images);

    @FormUrlEncoded
    @POST("after/return-modify")
    Observable<HttpResult> saleReturnModify(@Field("id") long id, @Field("ids") List<Long> ids, @Field("reason") String reason,
                                            @Field("cause") String cause, @Field("amount") String amount, @Field("images") List<String> images);

    @FormUrlEncoded
    @POST("after/refund-cancel")
    Observable<HttpResult> refundCancel(@Field("id") String id);

    @FormUrlEncoded
    @POST("after/return-cancel")
    Observable<HttpResult> saleReturnCancel(@Field("id") String id);

    /**
     * Only the id is sent; no field carries an agree or refuse choice.
     */
    @FormUrlEncoded
    @POST("after/refund-agree")
    Observable<HttpResult> refundAgreeRefuse(@Field("id") String id);

    @FormUrlEncoded
    @POST("after/return-agree")
    Observable<HttpResult> saleReturnAgreeRefuse(@Field("id") String id);

    @FormUrlEncoded
    @POST("after/history")
    Observable<HttpResult<NegotiateHistoryResult>> getNegotiateHistory(@Field("id") String id);

    @POST("after/logistics-companies")
    Observable<HttpResult<List<LogisticsCompanyResult>>> getLogisticsCompany();

    /**
     * Every argument is a String, and a null remark or logisticsPhone leaves that field out.
     */
    @FormUrlEncoded
    @POST("after/ship")
    Observable<HttpResult> saleReturnBuyer(@Field("id") String id, @Field("logisticsNo") String logisticsNo, @Field("logisticsCompany") String logisticsCompany,
                                           @Field("remark") String remark, @Field("logisticsPhone") String logisticsPhone);

    @FormUrlEncoded
    @POST("comment/mine")
    Observable<HttpResult<List<OrderCommentListResponse>>> getComments(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * The comment id is an int here; the answer is the EvaluationDetailsResponse with its pictures
     * and reply.
     */
    @FormUrlEncoded
    @POST("comment/detail")
    Observable<HttpResult<EvaluationDetailsResponse>> getCommentDetails(@Field("id") int id);
}
