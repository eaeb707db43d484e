/*
 * Shows a bottom sheet of order coupons through OrderCouponAdapter and reports the chosen one. The
 * caller supplies the items with setCouponList and registers an OrderCouponDialogIf. Pressing the
 * complete button dismisses the sheet and passes the adapter's single selected item to that
 * callback.
 */
package com.galsalia.zh_mall.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.OrderCouponAdapter;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择优惠券 dialog
 */
public class OrderCouponDialog extends BottomSheetDialog {

    private RecyclerView recyclerView;
    private Button btnComplete;

    private OrderCouponAdapter orderCouponAdapter;
    private OrderCouponDialogIf orderCouponDialogIf;


    public OrderCouponDialog(Context context) {
        super(context);
        // All views, the adapter and the button listener are set up here, so the setters work as
        // soon as the dialog has been constructed.
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_order_coupon, null);
        setContentView(root);
        // Makes the design library's bottom sheet container transparent so that only the inflated
        // layout's background is visible.
        View view = getDelegate().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        recyclerView = (RecyclerView) root.findViewById(R.id.rv_recycler_view);
        btnComplete = (Button) root.findViewById(R.id.btn_complete);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts empty and reuses the item_choose_arrive row layout; setCouponList later replaces
        // the data.
        orderCouponAdapter = new OrderCouponAdapter(getContext(), new ArrayList<>(), R.layout.item_choose_arrive);
        recyclerView.setAdapter(orderCouponAdapter);

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the adapter's current single selection, but only
                // if a callback was registered.
                dismiss();
                if (orderCouponDialogIf != null)
                    orderCouponDialogIf.selectCouponId(orderCouponAdapter.getSingleSelectedItem());
            }
        });
    }

    public interface OrderCouponDialogIf {
        /**
         * 获取选择的优惠券
         *
         * @param discountsItem 选中的优惠券
         */
        void selectCouponId(FillOrderResponse.DiscountsItem discountsItem);
    }

    public OrderCouponDialogIf getOrderCouponDialogIf() {
        return orderCouponDialogIf;
    }

    public void setOrderCouponDialogIf(OrderCouponDialogIf orderCouponDialogIf) {
        this.orderCouponDialogIf = orderCouponDialogIf;
    }

    /**
     * Replaces the adapter's data with discountsItems.
     */
    public void setCouponList(List<FillOrderResponse.DiscountsItem> discountsItems) {
        orderCouponAdapter.setData(discountsItems);
    }
}
