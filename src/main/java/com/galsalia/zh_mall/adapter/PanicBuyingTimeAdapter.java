/*
 * Lists the timed sale slots as rows of a time and a status label, and highlights the row whose
 * position equals currentSelect. convert binds the two fields to the row, shows the HH:mm part of
 * the start time and a label for the status code, then applies either the selected or the plain
 * colours. setCurrentSelect stores a new position and redraws every row.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.TimedSpikeResponse;

import java.util.List;

public class PanicBuyingTimeAdapter extends GoAdapter<TimedSpikeResponse> {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Position of the highlighted slot, starting at the first row. Nothing checks the range, so a
     * position outside the list highlights no row.
     */
    private int currentSelect = 0;

    public PanicBuyingTimeAdapter(Context mContext, List<TimedSpikeResponse> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, TimedSpikeResponse data, int position) {
        ButterKnife.bind(this, holder.itemView);
        tvTime.setText(getTime(data.getStartTime()));
        tvStatus.setText(getStatus(data.getStatusCode()));

        // Both branches set the text colours and the background, so a recycled row never keeps the
        // previous row's highlight.
        if (currentSelect == position) {
            tvTime.setTextColor(Color.parseColor("#FF2E00"));
            tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.tv_select_bg));
        } else {
            tvTime.setTextColor(Color.parseColor("#333333"));
            tvStatus.setTextColor(Color.parseColor("#333333"));
            tvStatus.setBackground(null);
        }

    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        // A full refresh repaints both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }

    /**
     * 时间格式化
     */
    private String getTime(String time) {
        //判断时间格式
        //yyyy-MM-dd HH:mm:ss

        if (time.length() != 19) {
            // Values of any other length are returned unchanged. A null time throws
            // NullPointerException on the length check.
            return time;
        }
        // Characters 11 to 15 of yyyy-MM-dd HH:mm:ss hold HH:mm, so a value ending in 10:30:00
        // shows 10:30.
        return time.substring(11, 16);
    }

    /*
     * 活动状态(1未开始，2进行中，3已结束)
     * */
    private String getStatus(final int status) {
        // Unknown codes fall back to the same label as code 1.
        switch (status) {
            case 1:
                return "即将开始";
            case 2:
                return "抢购中";
            case 3:
                return "已结束";
            default:
                return "即将开始";
        }
    }

}
