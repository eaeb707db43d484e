/*
 * Shows the action buttons along the bottom of an order screen and runs the server calls behind
 * them. setGoodsDetails hides every button and then shows the set for the order's status code.
 * setGoodsSimple reaches the same place by first copying four fields from a list entry into a new
 * detail object. For status 1 it also starts a one-second countdown toward the order's timeout.
 * Clicks arrive through onViewClicked, which either just tells the listener or, after a
 * confirmation dialog or directly, calls the order API and reports the outcome as an action number
 * and a success flag through OrderMenuOnClickListener.
 */
package com.galsalia.zh_mall.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.response.OrderDetailResponse;
import com.galsalia.zh_mall.entity.response.OrderListResponse;
import com.galsalia.zh_mall.net.RxObserver1;
import com.galsalia.zh_mall.util.BaseUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class OrderDetailsMenuView extends LinearLayout {

    /**
     * Bound by OrderDetailsMenuView_ViewBinding from init, which also routes each button's click
     * to onViewClicked; all nine stay null until init has run.
     */
    TextView tvWaiter;
    TextView tvCancelOrder;
    TextView tvGoPay;
    TextView tvRemindShip;
    TextView tvLockLogistics;
    TextView tvConfirmReceipt;
    TextView tvAfterSale;
    TextView tvDeleteOrder;
    TextView tvCommentOrder;
    private Context mContext;
    /**
     * Read at each event rather than captured, so it can be replaced later; while it is null,
     * listener-only clicks do nothing and setGoodsDetails starts no countdown, so it must be set
     * before setGoodsDetails for status 1 to tick.
     */
    private OrderMenuOnClickListener orderMenuOnClickListener;
    /**
     * The current payment countdown subscription, kept so a later setGoodsDetails call or
     * detaching from the window can stop it.
     */
    private DisposableObserver<Long> mDisposable;
    /**
     * The order shown last; its id is what the remind, confirm, delete and cancel requests send,
     * so setGoodsDetails must run before any of those buttons is clicked.
     */
    private OrderDetailResponse orderDetail;

    public OrderDetailsMenuView(Context context) {
        super(context);
        init(context);
    }

    public OrderDetailsMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderDetailsMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderDetailsMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by all four constructors: inflates the bar layout directly into this view, then binds
     * the button fields and their click handlers.
     */
    private void init(Context context) {
        mContext = context;
        View rootView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.inc_order_bottom_bar, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Only status, timeout, id and order number are copied; every other field of the new detail
     * object keeps its default, and the button logic and requests here read nothing else.
     */
    public void setGoodsSimple(OrderListResponse orderList) {
        OrderDetailResponse orderDetail = new OrderDetailResponse();
        orderDetail.setStatusCode(orderList.getStatusCode());
        orderDetail.setTimeout(orderList.getTimeout());
        orderDetail.setId(orderList.getId());
        orderDetail.setOrderNo(orderList.getOrderNo());
        setGoodsDetails(orderDetail);
    }

    /**
     * Each call first hides all nine buttons so nothing from a previous status stays visible, then
     * shows the set for the new status; for example status 3 leaves waiter, after-sale, logistics
     * and confirm-receipt visible, while an unlisted code such as 7 leaves every button hidden.
     */
    public void setGoodsDetails(final OrderDetailResponse orderDetail) {
        this.orderDetail = orderDetail;
        // stop a countdown left over from a previously shown order
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        tvCancelOrder.setVisibility(View.GONE);
        tvWaiter.setVisibility(View.GONE);
        tvGoPay.setVisibility(View.GONE);
        tvRemindShip.setVisibility(View.GONE);
        tvLockLogistics.setVisibility(View.GONE);
        tvCommentOrder.setVisibility(View.GONE);
        tvAfterSale.setVisibility(View.GONE);
        tvDeleteOrder.setVisibility(View.GONE);
        tvConfirmReceipt.setVisibility(View.GONE);
        switch (orderDetail.getStatusCode()) {
            //待付款
            case 1:
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvWaiter.setVisibility(View.VISIBLE);
                tvGoPay.setVisibility(View.VISIBLE);
                if (null != orderMenuOnClickListener) {
                    // The countdown is built only when a listener is already set, since its only
                    // output is listener callbacks.
                    mDisposable = new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long value) {
                            // Compares the order's timeout with System.currentTimeMillis on every
                            // tick, so the timeout is treated as an epoch time in milliseconds;
                            // while it lies ahead, the gap is split by BaseUtils.getTimeDifference
                            // and handed to the listener.
                            if (orderDetail.getTimeout() > System.currentTimeMillis()) {
                                String[] calculateTime = BaseUtils.getTimeDifference(orderDetail.getTimeout(), System.currentTimeMillis());
                                orderMenuOnClickListener.OrderPayCountdownNext(calculateTime);
                            } else {
                                // Once the timeout has passed the countdown disposes itself and
                                // reports completion; an order already expired when shown gets the
                                // completion call on the very first tick.
                                if (mDisposable != null) {
                                    mDisposable.dispose();
                                    orderMenuOnClickListener.OrderPayCountdownComplete();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    };
                    // Emits at once and then every second; observeOn delivers each tick on the
                    // main thread so the listener can update views directly.
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mDisposable);
                }
                break;
            // 待发货
            case 2:
                tvAfterSale.setVisibility(View.VISIBLE);
                // The label is set only for this status; statuses 3, 4 and 5 show the same button
                // with whatever text the layout or an earlier call left on it.
                tvAfterSale.setText("申请售后");
                tvWaiter.setVisibility(View.VISIBLE);
                tvRemindShip.setVisibility(View.VISIBLE);
                break;
            // 待收货
            case 3:
                tvWaiter.setVisibility(View.VISIBLE);
                tvAfterSale.setVisibility(View.VISIBLE);
                tvLockLogistics.setVisibility(View.VISIBLE);
                tvConfirmReceipt.setVisibility(View.VISIBLE);
                break;
            // 待评价
            case 4:
                tvWaiter.setVisibility(View.VISIBLE);
                tvCommentOrder.setVisibility(View.VISIBLE);
                tvAfterSale.setVisibility(View.VISIBLE);
                tvWaiter.setVisibility(View.VISIBLE);
                tvAfterSale.setVisibility(View.VISIBLE);
                break;
            // 已完成
            case 5:
                tvWaiter.setVisibility(View.VISIBLE);
                tvAfterSale.setVisibility(View.VISIBLE);
                break;
            // Statuses 6 and 9 show only the delete button.
            case 6:
                tvDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 9:
                tvDeleteOrder.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    public OrderMenuOnClickListener getOrderMenuOnClickListener() {
        return orderMenuOnClickListener;
    }

    public void setOrderMenuOnClickListener(OrderMenuOnClickListener orderMenuOnClickListener) {
        this.orderMenuOnClickListener = orderMenuOnClickListener;
    }

    /**
     * Called by the binding for every button; waiter, pay, logistics, after-sale and comment only
     * report actions 1, 3, 5, 7 and 9, cancel, confirm-receipt and delete ask first in a dialog,
     * and remind-to-ship goes straight to the server.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_waiter:
                if (null != orderMenuOnClickListener) {
                    orderMenuOnClickListener.OrderMenuAction(1, true);
                }
                break;
            case R.id.tv_cancel_order:
                showCancelOrderDialog();
                break;
            case R.id.tv_go_pay:
                if (null != orderMenuOnClickListener) {
                    orderMenuOnClickListener.OrderMenuAction(3, true);
                }
                break;
            case R.id.tv_remind_ship:
                // Sends the shown order's id; the listener gets action 4 with true on success or
                // false on failure, and a failure also shows the server message as a toast.
                Http.get().apiService(IOrderApi.class).shipmentRemind(orderDetail.getId())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxObserver1() {
                            @Override
                            protected void success(HttpResult result) {
                                if (null != orderMenuOnClickListener) {
                                    orderMenuOnClickListener.OrderMenuAction(4, true);
                                }
                            }

                            @Override
                            protected void error(String code, String message) {
                                BaseUtils.showToast(message);
                                if (null != orderMenuOnClickListener) {
                                    orderMenuOnClickListener.OrderMenuAction(4, false);
                                }
                            }
                        });
                break;
            case R.id.tv_lock_logistics:
                if (null != orderMenuOnClickListener) {
                    orderMenuOnClickListener.OrderMenuAction(5, true);
                }
                break;
            case R.id.tv_confirm_receipt:
                showConfirmOrderDialog();
                break;
            case R.id.tv_after_sale:
                if (null != orderMenuOnClickListener) {
                    orderMenuOnClickListener.OrderMenuAction(7, true);
                }
                break;
            case R.id.tv_delete_order:
                showDeleteOrderDialog();
                break;
            case R.id.tv_comment_order:
                if (null != orderMenuOnClickListener) {
                    orderMenuOnClickListener.OrderMenuAction(9, true);
                }
                break;
        }
    }

    /**
     * The left button only closes the dialog; the right one closes it and sends the confirm
     * request, reporting action 6 with its outcome.
     */
    private void showConfirmOrderDialog() {
        PromptDialog dialog = new PromptDialog(getContext());
        dialog.setTitle("如确定已收到货，请确认收货，如未收到货，请谨慎确认");
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                Http.get().apiService(IOrderApi.class).confirmOrder(orderDetail.getId())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxObserver1() {
                            @Override
                            protected void success(HttpResult result) {
                                if (null != orderMenuOnClickListener) {
                                    orderMenuOnClickListener.OrderMenuAction(6, true);
                                }
                            }

                            @Override
                            protected void error(String code, String message) {
                                BaseUtils.showToast(message);
                                if (null != orderMenuOnClickListener) {
                                    orderMenuOnClickListener.OrderMenuAction(6, false);
                                }
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Same flow as the confirm dialog, with the delete request and action 8.
     */
    private void showDeleteOrderDialog() {
        PromptDialog dialog = new PromptDialog(getContext());
        dialog.setTitle("确定删除该订单？");
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                Http.get().apiService(IOrderApi.class).deleteOrder(orderDetail.getId())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxObserver1() {
                            @Override
                            protected void success(HttpResult result) {
                                if (null != orderMenuOnClickListener) {
                                    orderMenuOnClickListener.OrderMenuAction(8, true);
                                }
                            }

                            @Override
                            protected void error(String code, String message) {
                                BaseUtils.showToast(message);
                                if (null != orderMenuOnClickListener) {
                                    orderMenuOnClickListener.OrderMenuAction(8, false);
                                }
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Same flow again with the cancel request and action 2; the second request argument is always
     * an empty string.
     */
    private void showCancelOrderDialog() {

        PromptDialog dialog = new PromptDialog(getContext());
        dialog.setTitle("确定取消该订单？");
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                Http.get().apiService(IOrderApi.class).cancelOrder(orderDetail.getId(),"")
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxObserver1() {
                            @Override
                            protected void success(HttpResult result) {
                                if (null != orderMenuOnClickListener) {
                                    orderMenuOnClickListener.OrderMenuAction(2, true);
                                }
                            }

                            @Override
                            protected void error(String code, String message) {
                                BaseUtils.showToast(message);
                                if (null != orderMenuOnClickListener) {
                                    orderMenuOnClickListener.OrderMenuAction(2, false);
                                }
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Stops the countdown when the view leaves the window, so ticks no longer reach the listener
     * once the screen is gone.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Implemented by the host screen to receive countdown ticks and the results of button actions.
     */
    public interface OrderMenuOnClickListener {

        void OrderPayCountdownNext(String[] time);

        void OrderPayCountdownComplete();

        /**
         * action is the number picked in onViewClicked or a request callback: 1 waiter, 2 cancel,
         * 3 pay, 4 remind shipment, 5 logistics, 6 confirm receipt, 7 after sale, 8 delete, 9
         * comment; succeed is false only when one of the four server requests fails.
         */
        void OrderMenuAction(int action, boolean succeed);
    }
}
