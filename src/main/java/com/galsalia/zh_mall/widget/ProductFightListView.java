/*
 * Shows the number of teams, the first two of them in a vertical list, and a one-second timer that
 * redraws those rows. setTeamList sets the label and the rows, and starts the timer once there is
 * data. Detaching from the window disposes the timer, so a later setTeamList can start a new one.
 */
package com.galsalia.zh_mall.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.ProductFightListAdapter;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Team list on the goods page: "N人在拼单，可直接参与", "查看全部" (tv_view_all_fight, wired by the
 * page) and the first two open teams, whose countdowns move every second.
 */
public class ProductFightListView extends LinearLayout {

    private TextView tvFightCount;
    private ProductFightListAdapter adapter;
    private Disposable disposable;

    public ProductFightListView(Context context) {
        this(context, null);
    }

    public ProductFightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_product_fight_list_view, this);
        tvFightCount = findViewById(R.id.tv_fight_count);
        RecyclerView recyclerView = findViewById(R.id.rv_fight_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ProductFightListAdapter(context, new ArrayList<>(), R.layout.item_product_fight_list);
        recyclerView.setAdapter(adapter);
    }

    public void setTeamList(List<GoodsDetailResponse.TeamListBean> teams) {
        // A null list is treated as empty, so the label reads "0人在拼单，可直接参与" and no rows are shown.
        List<GoodsDetailResponse.TeamListBean> list = teams == null ? new ArrayList<>() : teams;
        tvFightCount.setText(String.format("%s人在拼单，可直接参与", list.size()));
        // Copies at most the first two teams into a new list. With 5 teams the label says 5 but
        // only 2 rows are shown; with 1 team, 1 row.
        adapter.setData(new ArrayList<>(list.subList(0, Math.min(2, list.size()))));
        // Only one timer runs at a time: later calls with data reuse it, and an empty list never
        // starts one.
        if (disposable == null && !list.isEmpty()) {
            // interval runs on RxJava's computation scheduler. Each tick is moved to the main
            // thread before it rebinds every row.
            disposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> adapter.notifyDataSetChanged());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
            // Clearing the field lets the next setTeamList with data start a new timer.
            disposable = null;
        }
    }
}
