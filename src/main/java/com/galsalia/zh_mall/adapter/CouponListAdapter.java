/*
 * Binds one coupon row for either of two layouts, choosing the mode once in the constructor by
 * comparing the layout id. convert fills the amount, threshold, title and validity dates. It then
 * sets the right-hand button's text and enabled state from the received flag (center) or the
 * status (my coupons), and wires its click to the listener given to setCouponListAdapterIf with
 * the row position. plain and day format the amounts and the date strings.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.CouponResponse;

import java.math.BigDecimal;
import java.util.List;

/**
 * Coupons of the coupon center (item_coupon_list, button "领取") and of my coupons
 * (item_my_coupon_list, button "去使用"). The button reports its row to CouponListAdapterIf.
 */
public class CouponListAdapter extends GoAdapter<CouponResponse> {

    /**
     * True only when built with item_coupon_list; any other layout id gets the my-coupons
     * behaviour.
     */
    private final boolean center;
    private CouponListAdapterIf couponListAdapterIf;

    public CouponListAdapter(Context context, List<CouponResponse> data, int layoutId) {
        super(context, data, layoutId);
        center = layoutId == R.layout.item_coupon_list;
    }

    public void setCouponListAdapterIf(CouponListAdapterIf couponListAdapterIf) {
        this.couponListAdapterIf = couponListAdapterIf;
    }

    @Override
    public void convert(GoViewHolder holder, CouponResponse item, final int position) {
        BigDecimal limit = item.getLimitAmount();
        // A null or zero limit shows "无门槛"; a limit of 100.00 goes through plain and shows
        // "满100可用".
        holder.setText(R.id.tv_amount, "¥" + plain(item.getDiscountAmount()))
                .setText(R.id.tv_limit, limit == null || limit.signum() == 0 ? "无门槛" : "满" + plain(limit) + "可用")
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, day(item.getStartTime()) + "-" + day(item.getEndTime()));
        TextView tvRight = holder.getView(R.id.tv_right);
        boolean usable;
        if (center) {
            usable = !item.isReceived();
            tvRight.setText(usable ? "领取" : "已领取");
        } else {
            // Status 0 is usable, 1 shows "已使用", and any other value shows "已过期".
            usable = item.getStatus() == 0;
            tvRight.setText(usable ? "去使用" : item.getStatus() == 1 ? "已使用" : "已过期");
        }
        tvRight.setEnabled(usable);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing.
                if (couponListAdapterIf != null) couponListAdapterIf.couponRightOnClick(position);
            }
        });
    }

    private static String plain(BigDecimal amount) {
        // stripTrailingZeros followed by toPlainString avoids scientific notation: 100.00 becomes
        // "100" (stripTrailingZeros alone prints 1E+2) and 9.50 becomes "9.5"; null becomes "0".
        return amount == null ? "0" : amount.stripTrailingZeros().toPlainString();
    }

    private static String day(String time) {
        // Keeps at most the first 10 characters and turns dashes into dots, so "yyyy-MM-dd
        // HH:mm:ss" becomes "yyyy.MM.dd"; shorter strings are kept whole and null gives "".
        return time == null ? "" : time.substring(0, Math.min(10, time.length())).replace("-", ".");
    }

    public interface CouponListAdapterIf {
        void couponRightOnClick(int position);
    }
}
