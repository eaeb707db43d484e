/*
 * Drives a RecyclerView from a list of T, leaving each row's content to a subclass's convert
 * method. Rows come from one fixed layout, or, when a MultipleItemType is given, from the layout
 * id it returns for each item. Two selection modes share the adapter: multi-select flags kept per
 * position, and one single-select index where -1 means none. Every mutator edits mData and then
 * sends the matching RecyclerView change notice. Click handlers are set at bind time and capture
 * the row's position then.
 */
package com.galsalia.go.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalia.go.common.adapter.callback.MultipleItemType;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.adapter.callback.OnItemLongClickListener;
import com.galsalia.go.common.adapter.callback.OnLoadScrollListener;

import java.util.ArrayList;
import java.util.List;

public abstract class GoAdapter<T> extends RecyclerView.Adapter<GoViewHolder> {

    public Context mContext;
    protected List<T> mData;
    private int mLayoutId;
    /**
     * Multi-select flags keyed by adapter position, not by item; a position never set reads as
     * unchecked.
     */
    protected SparseBooleanArray mSelectedPosition = new SparseBooleanArray();
    protected OnMultipleSelectionChangeListener onMultipleSelectionChangeListener;
    /**
     * Null means single-layout mode, where mLayoutId stays fixed.
     */
    private MultipleItemType mMultipleItemType = null;
    /**
     * Single-select index; -1 means nothing selected, and getSingleSelectedItem then returns null.
     */
    protected int mCurrentIndex = -1;

    public abstract void convert(GoViewHolder holder, T t, int position);

    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener = null;

    public GoAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    /**
     * The -1 placeholder is replaced in onCreateViewHolder by each view type, which here is a
     * layout id.
     */
    public GoAdapter(Context context, List<T> data, MultipleItemType multipleItemType) {
        this(context, data, -1);
        mMultipleItemType = multipleItemType;
    }

    @Override
    public GoViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        // The second parameter is the view type from getItemViewType, which in multi-type mode is
        // the layout id itself, so it is inflated directly.
        if (mMultipleItemType != null) {
            mLayoutId = layoutId;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);

        // Hook for subclasses to touch the new item view before it is wrapped in a holder.
        createViewHolder(parent, itemView);
        return new GoViewHolder(itemView);
    }

    public void createViewHolder(ViewGroup parent, View itemView) {
    }

    @Override
    public void onBindViewHolder(final GoViewHolder holder,
                                 final int position) {
        // The subclass hook runs before convert, so convert can override anything it sets.
        myBindViewHolder(holder, position);
        convert(holder, mData.get(position), position);
        // The listener keeps the bind-time position, so a row that moves without being rebound
        // reports its old index; the range notices in insert and removeAt exist for this reason.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, mData.get(position), position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    return mOnItemLongClickListener.onItemLongClick(holder.itemView, mData.get(position), position);
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
        });
    }


    public void myBindViewHolder(GoViewHolder holder,
                                 int position) {

    }


    public void set(int index, T item) {
        mData.set(index, item);
        notifyItemChanged(index);
    }

    public boolean isSelected(int index) {
        return mCurrentIndex == index;
    }

    /**
     * 多选
     */
    public void setItemChecked(int position, boolean isChecked) {
        // The listener fires on every call, even when the flag is unchanged, and before the row is
        // redrawn.
        mSelectedPosition.put(position, isChecked);
        if (onMultipleSelectionChangeListener != null)
            onMultipleSelectionChangeListener.onMultipleChange();
        notifyItemChanged(position);
    }

    /**
     * 单选
     */
    public void setItemChecked(int currentIndex) {
        // A full refresh is used so both the previously selected row and the new one rebind.
        mCurrentIndex = currentIndex;
        notifyDataSetChanged();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * 多选变化回调
     */
    public interface OnMultipleSelectionChangeListener {
        void onMultipleChange();
    }

    public void setOnMultipleSelectionChangeListener(OnMultipleSelectionChangeListener onMultipleSelectionChangeListener) {
        this.onMultipleSelectionChangeListener = onMultipleSelectionChangeListener;
    }

    public boolean isItemChecked(int position) {
        return mSelectedPosition.get(position);
    }


    public List<T> getSelectedItem() {
        List<T> data = new ArrayList<>();

        // Only positions inside the current list are read, so flags left past its end are ignored.
        for (int i = 0; i < mData.size(); i++) {
            if (isItemChecked(i))
                data.add(mData.get(i));
        }

        return data;
    }

    /**
     * 获取选中对象 单选
     */
    public T getSingleSelectedItem() {
        if (mCurrentIndex >= 0) {
            return mData.get(mCurrentIndex);
        } else {
            return null;
        }
    }

    public void setSelectedAll() {
        // Marks every current position checked but does not call the multi-selection listener.
        for (int i = 0; i < mData.size(); i++) {
            mSelectedPosition.put(i, true);
        }
        notifyDataSetChanged();
    }


    // 添加动画
    // 插入
    public void insert(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
        // Rebinds from the insert point to the end, e.g. inserting at 2 into four items gives size
        // 5 and rebinds positions 2 to 4.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void insert(int position, T item, boolean isNotify) {
        // True gives a plain full refresh with no animation; false uses the animated insert.
        if (isNotify) {
            mData.add(position, item);
            notifyDataSetChanged();
        } else {
            insert(position, item);
        }

    }


    // 删除
    public void removeAt(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // E.g. removing position 1 of five leaves four items and rebinds positions 1 to 3 so their
        // listeners hold the shifted indices.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultipleItemType != null) {
            // The value returned here doubles as the layout resource inflated for the row.
            return mMultipleItemType.getLayoutId(mData.get(position), position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows rather than failing.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public void loadMore(RecyclerView recyclerView, OnLoadScrollListener scrollListener) {
        // Only registers the listener; fetching and adding the next page is left to it.
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * @description 设置适配器数据源
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * @description 添加数据
     */
    public void add(T data) {
        // A null list or null item adds nothing, but the full refresh still runs.
        if (mData != null && data != null) {
            mData.add(data);
        }
        notifyDataSetChanged();
    }

    /**
     * @description 添加数据
     */
    public void addAll(List<T> data) {
        // New items start at the old size, e.g. three added to ten occupy positions 10 to 12.
        if (mData != null && data != null && data.size() > 0) {
            int oldSize = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(oldSize, data.size());
        }
    }

    /**
     * 添加位置
     */
    public void addAt(int position, T data) {
        mData.add(position, data);
        notifyDataSetChanged();
    }

    /**
     * 添加位置
     */
    public void addAllAt(int position, List<T> data) {
        mData.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
        // Rebinds the rows from position on so their click listeners capture fresh positions.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * @description 根据位置获取
     */
    public T getItemData(int position) {
        return mData.get(position);
    }

    /**
     * @description 获取所有数据
     */
    public List<T> getDataAll() {
        // Returns the backing list itself, so changes made through it send no change notice.
        return mData;
    }

    /**
     * @description 删除数据
     */
    public void remove(int position) {
        // Returns without change when the list is null or position is at or past its end.
        if (mData == null || mData != null && mData.size() <= position) {
            return;
        }
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * @description 删除所有数据
     */
    public void clear() {
        // A null or empty list returns early, so no refresh is sent.
        if (mData == null || (mData != null && mData.isEmpty())) {
            return;
        }

        mData.clear();
        notifyDataSetChanged();
    }

}
