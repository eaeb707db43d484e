/*
 * Shopping cart adapter. Each row shows the product, a checkbox and a quantity stepper. Checkbox
 * clicks and stepper changes first write into the item, then report the item id to an optional
 * CartProductAdapterIf listener. The item's checked field (1 or 0) is the selection state. The
 * selection getters rebuild the selectItemList snapshot, and removeSelectIds later removes that
 * snapshot from mData.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.GoodsCartListResponse;
import com.galsalia.zh_mall.widget.AddAndLessView;

import java.util.ArrayList;
import java.util.List;

public class CartProductAdapter extends GoAdapter<GoodsCartListResponse.ListBean> {

    /**
     * Optional listener; while it is null, changes still reach the items but are not reported.
     */
    private CartProductAdapterIf cartProductAdapterIf;
    /**
     * Stays null until getSelectIds or getSelectGoodsIds runs; until then removeSelectIds does
     * nothing.
     */
    private List<GoodsCartListResponse.ListBean> selectItemList;

    public CartProductAdapter(Context context, List<GoodsCartListResponse.ListBean> data,
                              int layoutId) {
        super(context, data, layoutId);
    }

    public interface CartProductAdapterIf {
        void productCheckedChange(int id, int checked);  //check并选择
        void productAmountChange(int id, int amount);      //更改购买数量
    }

    @Override
    public void convert(GoViewHolder holder, final GoodsCartListResponse.ListBean item, int position) {
        // Null entries are skipped and their row views keep whatever was bound before.
        if (item != null) {

            AddAndLessView addAndLessView =
                    holder.getView(R.id.aalv_product_amount);
            // The stepper gets the stored amount on every bind, so a recycled row shows the
            // current item's quantity.
            addAndLessView.setNumber(item.getAmount() + "");
            holder.setText(R.id.tv_product_title, item.getGoodsName())
                    .setText(R.id.tv_product_price, "￥" + item.getPrice().toString())
                    .setText(R.id.tv_params, item.getSpecification().toString())
                    .setImageLoader(R.id.goodsPicture, new GoViewHolder.ImageLoader() {
                        @Override
                        public void loadImage(ImageView imageView) {
                            GlideUtil.load(mContext, item.getGoodsPic(), imageView);
                        }
                    });

            final CheckBox checkBox = holder.getView(R.id.cb_checked);
            holder.setChecked(R.id.cb_checked, item.getChecked() == 1);
            // Sets the checkbox state from the item on every bind, so a recycled row never shows
            // the previous item's check.
            checkBox.setChecked(item.getChecked() == 1);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is updated before the callback so that totals computed in the
                    // listener already include this change.
                    item.setChecked(checkBox.isChecked() ? 1 : 0);
                    if (cartProductAdapterIf != null) {
                        cartProductAdapterIf.productCheckedChange(item.getId(),
                                checkBox.isChecked() ? 1 : 0);
                    }
                }
            });

            addAndLessView.setOnNumberClickListener(new AddAndLessView.OnNumberClickListener() {
                @Override
                public void add(String number) {
                    // The stepper reports its number as a string; a value that is not an integer
                    // throws NumberFormatException.
                    int num = Integer.parseInt(number);
                    item.setAmount(num);
                    if (cartProductAdapterIf != null) {
                        cartProductAdapterIf.productAmountChange(item.getId(), num);
                    }
                }

                @Override
                public void less(String number) {
                    int num = Integer.parseInt(number);
                    item.setAmount(num);
                    if (cartProductAdapterIf != null) {
                        cartProductAdapterIf.productAmountChange(item.getId(), num);
                    }
                }
            });
        }
    }

    public CartProductAdapterIf getCartProductAdapterIf() {
        return cartProductAdapterIf;
    }

    public void setCartProductAdapterIf(CartProductAdapterIf cartProductAdapterIf) {
        this.cartProductAdapterIf = cartProductAdapterIf;
    }

    /**
     * Adds the amounts of checked items only: checked amounts 2 and 3 with an unchecked 5 give 5;
     * with nothing checked it gives 0.
     */
    public int getSelectAllProductAmount() {
        int amount = 0;
        for (GoodsCartListResponse.ListBean item : mData) {
            if (item.getChecked() == 1) {
                amount += item.getAmount();
            }
        }
        return amount;
    }

    /**
     * Returns cart row ids and replaces the snapshot that removeSelectIds acts on.
     */
    public List<String> getSelectIds() {
        List<String> ids = new ArrayList<>();
        selectItemList = new ArrayList<>();
        for (GoodsCartListResponse.ListBean item : mData) {
            if (item.getChecked() == 1) {
                selectItemList.add(item);
                ids.add(item.getId() + "");
            }
        }
        return ids;
    }

    /**
     * Same scan, but returns goods ids; it also replaces the snapshot.
     */
    public List<String> getSelectGoodsIds() {
        List<String> ids = new ArrayList<>();
        selectItemList = new ArrayList<>();
        for (GoodsCartListResponse.ListBean item : mData) {
            if (item.getChecked() == 1) {
                selectItemList.add(item);
                ids.add(item.getGoodsId() + "");
            }
        }
        return ids;
    }

    /**
     * Removes the items from the last snapshot, not from a fresh scan, so a getter must run first.
     */
    public void removeSelectIds() {
        if (mData != null && selectItemList != null) {
            mData.removeAll(selectItemList);
            notifyDataSetChanged();
        }
    }


    /**
     * 全选或全不选
     * @param isChecked
     */
    public void isSelectAll(boolean isChecked) {
        // Changes every item and redraws, but does not notify the listener.
        for (GoodsCartListResponse.ListBean item : mData) {
            item.setChecked(isChecked ? 1 : 0);
        }
        notifyDataSetChanged();
    }

}
