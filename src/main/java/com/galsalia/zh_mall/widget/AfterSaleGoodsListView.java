package com.galsalia.zh_mall.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.AfterSaleGoodsAdapter;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.after.AfterOrderInfoResult;
import com.galsalia.zh_mall.entity.after.AfterSaleGoodsResult;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of an after-sale: given as a list, or loaded by the after-sale's id. Reports the most
 * refundable money (the goods' total, capped by the max money when set) to its listener.
 */
public class AfterSaleGoodsListView extends LinearLayout {

    private final RecyclerView recyclerView;
    private final AfterSaleGoodsAdapter adapter;
    private AfterSaleGoodsListViewIf afterSaleGoodsListViewIf;
    private String maxMoney;
    private long afterId;

    public AfterSaleGoodsListView(Context context) {
        this(context, null);
    }

    public AfterSaleGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_universal_recycler_view, this);
        recyclerView = findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AfterSaleGoodsAdapter(context, new ArrayList<>(), R.layout.item_goods_list);
        recyclerView.setAdapter(adapter);
    }

    public interface AfterSaleGoodsListViewIf {
        void setRefundMostPrice(double price);
    }

    public void setAfterSaleGoodsListViewIf(AfterSaleGoodsListViewIf afterSaleGoodsListViewIf) {
        this.afterSaleGoodsListViewIf = afterSaleGoodsListViewIf;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setList(List<AfterSaleGoodsResult> list) {
        adapter.setData(new ArrayList<>(list));
        double most = 0;
        for (AfterSaleGoodsResult goods : list) {
            most += Double.parseDouble(goods.getTotalPrice());
        }
        if (maxMoney != null && maxMoney.length() > 0) {
            most = Math.min(most, Double.parseDouble(maxMoney));
        }
        if (afterSaleGoodsListViewIf != null) {
            afterSaleGoodsListViewIf.setRefundMostPrice(most);
        }
    }

    /**
     * Order line ids of the goods shown.
     */
    public List<Long> getIds() {
        List<Long> ids = new ArrayList<>();
        for (AfterSaleGoodsResult goods : adapter.getDataAll()) {
            ids.add((long) goods.getId());
        }
        return ids;
    }

    /**
     * Loads and shows the goods of the after-sale (not View.setId). A row recycled meanwhile keeps
     * only the answer for its latest id.
     */
    public void setId(long afterId) {
        this.afterId = afterId;
        Http.get().apiService(IOrderApi.class).getAfterGoods(afterId).compose(RxUtil.translate(null))
                .subscribe(new RxObserver<AfterOrderInfoResult>(null) {
                    @Override
                    protected void error(String code, String message) {
                    }

                    @Override
                    protected void success(AfterOrderInfoResult data) {
                        if (data != null && data.getList() != null && AfterSaleGoodsListView.this.afterId == afterId) {
                            setMaxMoney(data.getMaxAfterMoney());
                            setList(data.getList());
                        }
                    }
                });
    }

    public void setAdapterOnItemClickListener(OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }
}
