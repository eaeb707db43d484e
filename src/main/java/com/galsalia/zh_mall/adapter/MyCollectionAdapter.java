/*
 * Binds collected goods rows and keeps a multi-select by goods id in a set that outlives binds.
 * openEditMode shows or hides the check boxes, while checkedAll and cancelAllSelected fill or
 * empty the set and redraw. A check-box tap toggles its id and tells OnIsAllSelectedListener
 * whether every row is now selected. The row's delete view reports position and id to
 * OnDeleteListener.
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
import com.galsalia.zh_mall.entity.MyCollectionResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collected goods. A row slides left to show "删除"; in edit mode each row has a check box. The
 * selection is kept by goods id, so it stays right when the rows change.
 */
public class MyCollectionAdapter extends GoAdapter<MyCollectionResult> {

    /**
     * Controls only check-box visibility; leaving edit mode does not clear the selection.
     */
    private boolean mEditMode;
    /**
     * Holds ids made by String.valueOf(getGoodsId()); every lookup uses the same conversion, or
     * contains would miss.
     */
    private final Set<String> mSelected = new HashSet<>();
    private OnIsAllSelectedListener onIsAllSelectedListener;
    private OnDeleteListener onDeleteListener;

    public MyCollectionAdapter(Context context, List<MyCollectionResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, MyCollectionResult item, final int position) {
        final String id = String.valueOf(item.getGoodsId());
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setImageLoader(R.id.iv_picture, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, item.getPicture(), imageView);
                    }
                });
        CheckBox checkBox = holder.getView(R.id.cb_checked);
        checkBox.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        // Set on every bind because the holder may have been checked for another row.
        checkBox.setChecked(mSelected.contains(id));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the id was absent, so this one line toggles: absent
                // ids are added, present ones removed.
                if (!mSelected.remove(id)) mSelected.add(id);
                // True only when the selected count equals getItemCount: with 3 rows, 3 selected
                // gives true and 2 gives false.
                if (onIsAllSelectedListener != null) onIsAllSelectedListener.onAllSelected(getSelectedAll().size() == getItemCount());
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind; id names the goods whatever its row.
                if (onDeleteListener != null) onDeleteListener.onDelete(v, position, id);
            }
        });
    }

    public void openEditMode(boolean isOpen) {
        mEditMode = isOpen;
        notifyDataSetChanged();
    }

    public void cancelAllSelected() {
        mSelected.clear();
        notifyDataSetChanged();
    }

    public void checkedAll() {
        // Only adds ids, and ids already present stay, so a repeated call changes nothing.
        for (MyCollectionResult item : mData) mSelected.add(String.valueOf(item.getGoodsId()));
        notifyDataSetChanged();
    }

    /**
     * The goods ids of the selected rows.
     */
    public List<String> getSelectedAll() {
        List<String> ids = new ArrayList<>();
        for (MyCollectionResult item : mData) {
            // Walks mData rather than the set, so the result follows row order and leaves out ids
            // of rows no longer present.
            if (mSelected.contains(String.valueOf(item.getGoodsId()))) ids.add(String.valueOf(item.getGoodsId()));
        }
        return ids;
    }

    public void setOnIsAllSelectedListener(OnIsAllSelectedListener onIsAllSelectedListener) {
        this.onIsAllSelectedListener = onIsAllSelectedListener;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnIsAllSelectedListener {
        void onAllSelected(boolean isAllSelected);
    }

    public interface OnDeleteListener {
        void onDelete(View v, int position, String value);
    }
}
