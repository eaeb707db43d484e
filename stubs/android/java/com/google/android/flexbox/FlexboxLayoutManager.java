// Stand-in for Google's flexbox-layout library (only an androidx build is served, whose types a
// support RecyclerView can't take): a LayoutManager that lays its items out left to right in rows
// that wrap at the width, scrolling vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item is laid out in one pass and none is recycled when off screen, unlike the library's
 * manager, which fills only the visible area.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /**
     * The direction is stored but layout always runs left to right in rows, whereas the library
     * also lays out columns and reversed directions.
     */
    public void setFlexDirection(@FlexDirection int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(@FlexWrap int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(@JustifyContent int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0, top = getPaddingTop(), lineHeight = 0;
        List<View> line = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = outerWidth(v);
            if (flexWrap == FlexWrap.WRAP && width > 0 && x > 0 && x + w > width) {
                placeLine(line, top - scrollOffset, width - x);
                top += lineHeight;
                x = 0;
                lineHeight = 0;
                line.clear();
            }
            line.add(v);
            x += w;
            lineHeight = Math.max(lineHeight, outerHeight(v));
        }
        placeLine(line, top - scrollOffset, width - x);
        contentHeight = top + lineHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
    }

    private int outerWidth(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }

    private void placeLine(List<View> line, int top, int free) {
        // Any value other than FLEX_END or CENTER places the line at the left, whereas the library
        // spreads the free space for its space-between and space-around modes.
        int left = getPaddingLeft() + (justifyContent == JustifyContent.FLEX_END ? Math.max(0, free)
                : justifyContent == JustifyContent.CENTER ? Math.max(0, free) / 2 : 0);
        for (View v : line) {
            int w = outerWidth(v);
            layoutDecoratedWithMargins(v, left, top, left + w, top + outerHeight(v));
            left += w;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int delta = Math.max(-scrollOffset, Math.min(dy, Math.max(0, contentHeight - getHeight() - scrollOffset)));
        scrollOffset += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
