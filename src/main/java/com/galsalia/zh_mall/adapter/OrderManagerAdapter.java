/*
 * Renders each order in the order list as a card: header text from the OrderListResponse, a nested
 * list of its goods, and an OrderDetailsMenuView whose buttons all report through one callback.
 * convert binds the menu view field to the current row, fills the header, builds a fresh inner
 * goods adapter, then hands the order and a listener to the menu view. Each menu result shows a
 * toast, opens another screen with data taken from the order, or calls refreshData. refreshData
 * forwards to the AdapterIf listener set through setAdapterIf, if there is one.
 */
package com.galsalia.zh_mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.ToastUtil;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.CreateOrderResponse;
import com.galsalia.zh_mall.entity.response.OrderListResponse;
import com.galsalia.zh_mall.mvp.view.activity.LookLogisticsInfoActivity;
import com.galsalia.zh_mall.mvp.view.activity.OOrderCommentActivity;
import com.galsalia.zh_mall.mvp.view.activity.OPayActivity;
import com.galsalia.zh_mall.mvp.view.activity.after.AfterSaleTypeActivity;
import com.galsalia.zh_mall.util.Enums;
import com.galsalia.zh_mall.util.hx.HXIMUtil;
import com.galsalia.zh_mall.widget.OrderDetailsMenuView;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerAdapter extends GoAdapter<OrderListResponse> {

    /**
     * Reassigned to the current row's menu view at the start of every convert call.
     */
    @BindView(R.id.orderDetailsMenuView)
    OrderDetailsMenuView orderDetailsMenuView;

    /**
     * Host callback that reloads the list after menu actions 2, 6 or 8 report success.
     */
    public interface AdapterIf {
        void refreshData();
    }

    /**
     * Stays null until setAdapterIf is called, and while null, refreshData does nothing.
     */
    private AdapterIf adapterIf;


    public OrderManagerAdapter(Context mContext, List<OrderListResponse> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, OrderListResponse item, int position) {
        // Must run before orderDetailsMenuView is used below, because this call assigns that field
        // from holder.itemView.
        ButterKnife.bind(this,holder.itemView);
        holder.setText(R.id.tv_order_number, "订单号：" + item.getOrderNo())
                .setText(R.id.tv_order_status, item.getStatusDesc())
                .setText(R.id.tv_order_amount, String.format("共%s件商品",item.getGoodsAmount()))
                .setText(R.id.tv_order_total, "￥" + item.getOrderMoney());
        RecyclerView recyclerView = holder.getView(R.id.rv_recycler_view);
        //布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inside this class the simple name resolves to the inner OrderProductListAdapter below,
        // not the top-level one. A new, empty adapter is made on every bind and then filled with
        // this order's goods.
        OrderProductListAdapter listAdapter = new OrderProductListAdapter(mContext, new ArrayList<>(), R.layout.item_order_product_list);
        recyclerView.setAdapter(listAdapter);
        listAdapter.addAll(item.getGoods());

        // The menu view receives the whole order before its listener is attached.
        orderDetailsMenuView.setGoodsSimple(item);
        orderDetailsMenuView.setOrderMenuOnClickListener(new OrderDetailsMenuView.OrderMenuOnClickListener() {

            @Override
            public void OrderPayCountdownNext(String[] minutes) {

            }

            @Override
            public void OrderPayCountdownComplete() {


            }

            @Override
            public void OrderMenuAction(int action, boolean success) {
                switch (action) {
                    case 2:
                        if (success){
                            ToastUtil.toast("取消成功！");
                            refreshData();
                        }
                        break;
                    case 3:
                        // Builds the payment request from this order's number, money, id and
                        // timeout. mContext must be an Activity, or the cast throws
                        // ClassCastException; the same holds for the other screen launches below.
                        CreateOrderResponse createOrderResponse=new CreateOrderResponse(item.getOrderNo(), item.getOrderMoney(), item.getId(), item.getTimeout());
                        OPayActivity.toThisActivity((Activity) mContext,createOrderResponse);
                        break;
                    case 4:
                        if (success){
                            ToastUtil.toast("提醒成功！");
                        }
                        break;
                    case 6:
                        if (success){
                            ToastUtil.toast("已确定！");
                            refreshData();
                        }
                        break;
                    case 7:


                        // Status code 2 limits after-sale to ONLY_REFUND, and any other status
                        // offers ALL. The id is passed as a string.
                        AfterSaleTypeActivity.toThisActivity((Activity) mContext, item.getStatusCode() == 2 ? Enums.AfterSaleType.ONLY_REFUND : Enums.AfterSaleType.ALL, item.getId() + "");
                        break;
                    case 8:
                        if (success){
                            ToastUtil.toast("删除成功！");
                            refreshData();
                        }
                        break;
                    case 1:
                        // pic stays an empty string when the order has no goods; otherwise it
                        // takes the first item's picture for HXIMUtil.openView.
                        String pic="";
                        if (item.getGoods()!=null && item.getGoods().size()>0){
                            pic=item.getGoods().get(0).getPicture();
                        }
                        HXIMUtil.openView(mContext,item.getId()+"", 2,item.getOrderMoney(),item.getOrderNo(),pic,"");
                        break;
                    case 5:

                        LookLogisticsInfoActivity.toThisActivity((Activity) mContext, item.getId());

                        break;
                    case 9:
                        Log.i("ORDER_MENU_ACTION",item.getOrderNo());
                        OOrderCommentActivity.toThisActivity((Activity) mContext, item.getOrderNo());
                        break;
                }
            }
        });


    }

    /**
     * Non-static inner adapter for one order's goods. It uses the same row ids as the top-level
     * OrderProductListAdapter, but takes OrderListResponse.GoodsBean and shows getUnitPrice.
     */
    class OrderProductListAdapter extends GoAdapter<OrderListResponse.GoodsBean> {

        public OrderProductListAdapter(Context mContext, List<OrderListResponse.GoodsBean> mData, int layoutId) {
            super(mContext, mData, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, OrderListResponse.GoodsBean item, int position) {
            // Null entries are skipped, and their row views are not touched.
            if (item != null) {
                holder.setText(R.id.tv_product_title, item.getTitle())
                        .setText(R.id.tv_product_price, "￥" + item.getUnitPrice())
                        .setText(R.id.tv_product_specification, "" + item.getSpecification())
                        .setText(R.id.tv_product_amount, "X" + item.getAmount())
                        .setImageLoader(R.id.niv_product_image, new GoViewHolder.ImageLoader() {
                            @Override
                            public void loadImage(ImageView imageView) {
                                GlideUtil.load(mContext, item.getPicture(), imageView);

                            }
                        });
            }
        }
    }

    /*刷新数据*/
    private void  refreshData(){
        // Without a listener, a successful cancel, confirm or delete only shows its toast and the
        // list is not reloaded.
        if (adapterIf!=null){
            adapterIf.refreshData();
        }
    }


    public AdapterIf getAdapterIf() {
        return adapterIf;
    }

    /**
     * Replaces any earlier listener. Passing null turns refreshData into a no-op.
     */
    public void setAdapterIf(AdapterIf adapterIf) {
        this.adapterIf = adapterIf;
    }
}
