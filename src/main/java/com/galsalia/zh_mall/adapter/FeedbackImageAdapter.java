/*
 * A RecyclerView adapter over the caller's LocalMedia list that reports one more item than the
 * list holds; that extra last position is the add cell. onBindViewHolder draws each picture (the
 * compressed path when there is one) or the add icon, and hides the add cell once MAX_COUNT
 * pictures are held. Every cell tap reports the live adapter position to OnItemClickListener, so
 * the owner tells the add cell apart by comparing with getData().size(). The remove button deletes
 * from the list itself before calling OnRemoveClickListener.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Picked pictures with a remove button each, then one "add" cell at the end (hidden once
 * MAX_COUNT pictures are there).
 */
public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.ViewHolder> {

    /**
     * Hiding the add cell at this count is the only limit here; addData itself accepts more.
     */
    public static final int MAX_COUNT = 6;

    private final Context context;
    private final List<LocalMedia> data;
    private OnItemClickListener onItemClickListener;
    private OnRemoveClickListener onRemoveClickListener;

    public FeedbackImageAdapter(Context context, List<LocalMedia> data) {
        this.context = context;
        // The list is stored as given, so getData returns that same list and the owner's changes
        // show after a notify.
        this.data = data;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnRemoveClickListener {
        void onRemove(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    public List<LocalMedia> getData() {
        return data;
    }

    public void addData(LocalMedia media) {
        data.add(media);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra one is the add cell; an empty list still gives one item, the add cell at
        // position 0.
        return data.size() + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the extra last position equals the size: with 3 pictures, positions 0 to 2 are
        // pictures and 3 is the add cell.
        boolean isAdd = position == data.size();
        if (isAdd) {
            holder.ivImage.setImageResource(R.drawable.ic_add_image);
            // At 6 pictures the add cell is GONE but still counted, so getItemCount stays 7.
            holder.itemView.setVisibility(data.size() >= MAX_COUNT ? View.GONE : View.VISIBLE);
        } else {
            LocalMedia media = data.get(position);
            GlideUtil.load(context, media.isCompressed() ? media.getCompressPath() : media.getPath(), holder.ivImage);
            // Set back to VISIBLE because this holder may have been recycled from a hidden add
            // cell.
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // The add cell has nothing to remove, so its remove button is hidden.
        holder.ivRemove.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, not captured at bind, because removals shift
                // the rows.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.ivRemove.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // The list changes before the listener runs, so onRemove gets the index the picture
            // had; the full refresh also rebinds the add cell so it reappears below the limit.
            data.remove(index);
            notifyDataSetChanged();
            if (onRemoveClickListener != null) {
                onRemoveClickListener.onRemove(index);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivRemove;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivRemove = itemView.findViewById(R.id.iv_remove);
        }
    }
}
