/*
 * Checkable list of after-sale goods. Each item's checked field (1 = checked, 0 = not) holds the
 * selection state: a checkbox click writes it and then tells the optional listener. The getters
 * scan mData for checked items and rebuild selectItemList as a snapshot. removeSelectIds and
 * getRefundMostPrice act on that snapshot, so a getter must run first to make it current.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.after.AfterSaleGoodsResult;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleGoodsSelectAdapter extends GoAdapter<AfterSaleGoodsResult> {

    private CartProductAdapterIf cartProductAdapterIf;
    /**
     * Snapshot of the checked items, replaced by each selection getter; removeSelectIds deletes
     * exactly these items, even if the checkboxes have changed since.
     */
    private List<AfterSaleGoodsResult> selectItemList = new ArrayList<>();

    public AfterSaleGoodsSelectAdapter(Context context, List<AfterSaleGoodsResult> data,
                                       int layoutId) {
        super(context, data, layoutId);
    }

    public interface CartProductAdapterIf {
        void productCheckedChange(int id, int checked);  //check并选择
    }

    @Override
    public void convert(GoViewHolder holder, final AfterSaleGoodsResult item, int position) {
        holder.setText(R.id.tv_goods_title, item.getTitle())
                .setText(R.id.tv_goods_price, "￥" + item.getUnitPrice())
                .setText(R.id.tv_goods_info, item.getSpecification())
                .setText(R.id.tv_goods_amount,
                        "X" + item.getAmount()).
                setImageLoader(R.id.niv_goods_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, item.getPicture(), imageView);
                    }
                });

        final CheckBox checkBox = holder.getView(R.id.cb_checked);
        // The checkbox is reset from the item on every bind, so a recycled row never shows the
        // previous item's state.
        checkBox.setChecked(item.getChecked() == 1);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is updated before the callback so that a listener reading the adapter's
                // selection already sees the new state.
                item.setChecked(checkBox.isChecked() ? 1 : 0);
                if (cartProductAdapterIf != null) {
                    cartProductAdapterIf.productCheckedChange(item.getId(),
                            checkBox.isChecked() ? 1 : 0);
                }
            }
        });
    }

    /**
     * Returns row ids as strings in list order and refreshes the snapshot; if nothing is checked
     * it returns an empty list and the snapshot is empty.
     */
    public List<String> getSelectIds() {
        List<String> ids = new ArrayList<>();
        selectItemList = new ArrayList<>();
        for (AfterSaleGoodsResult item : mData) {
            if (item.getChecked() == 1) {
                selectItemList.add(item);
                ids.add(item.getId() + "");
            }
        }
        return ids;
    }

    /**
     * Same scan as getSelectIds, but collects goods ids instead of row ids.
     */
    public List<String> getSelectGoodsIds() {
        List<String> ids = new ArrayList<>();
        selectItemList = new ArrayList<>();
        for (AfterSaleGoodsResult item : mData) {
            if (item.getChecked() == 1) {
                selectItemList.add(item);
                ids.add(item.getGoodsId() + "");
            }
        }
        return ids;
    }

    /**
     * Removes the items from the last snapshot, not from a fresh scan; call a selection getter
     * first.
     */
    public void removeSelectIds() {
        if (mData != null && selectItemList != null) {
            mData.removeAll(selectItemList);
            notifyDataSetChanged();
        }
    }

    /**
     * Calls getSelectIds to refresh the snapshot, then adds up each checked item's total price
     * string: checked items at "12.50" and "7.5" give 20.0. A total price that is not numeric
     * throws NumberFormatException, and a null one throws NullPointerException.
     */
    public double getRefundMostPrice() {
        getSelectIds();
        double price = 0;
        if (selectItemList != null && selectItemList.size() != 0) {
            for (AfterSaleGoodsResult afterSaleGoodsResult : selectItemList) {
                price += Double.parseDouble(afterSaleGoodsResult.getTotalPrice());
            }
            Log.i("afterSaleGoodsResults",price+"");

        }
        return price;
    }

    /**
     * 全选或全不选
     *
     * @param isChecked
     */
    public void isSelectAll(boolean isChecked) {
        // Writes the state into each item and redraws; the listener is not called.
        for (AfterSaleGoodsResult item : mData) {
            item.setChecked(isChecked ? 1 : 0);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the snapshot and returns that same list object, so changes the caller makes to it
     * also change what removeSelectIds removes.
     */
    public List<AfterSaleGoodsResult> getSelectItemList() {
        selectItemList = new ArrayList<>();
        for (AfterSaleGoodsResult item : mData) {
            if (item.getChecked() == 1) {
                selectItemList.add(item);
            }
        }
        return selectItemList;
    }

    public CartProductAdapterIf getCartProductAdapterIf() {
        return cartProductAdapterIf;
    }

    public void setCartProductAdapterIf(CartProductAdapterIf cartProductAdapterIf) {
        this.cartProductAdapterIf = cartProductAdapterIf;
    }

}
