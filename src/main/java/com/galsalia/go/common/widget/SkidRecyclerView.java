/*
 * Decides in onInterceptTouchEvent whether a gesture is a horizontal drag on a row; once it is,
 * onTouchEvent scrolls that row's content with the finger between hidden and fully shown menu, and
 * on release snaps it open or shut. Touching another row closes the open one, and a row leaving
 * the window is scrolled back.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * RecyclerView whose rows slide left to reveal a menu. A row is a horizontal ViewGroup: its content
 * (match_parent) first and the menu (fixed width, laid out past the right edge) last.
 */
public class SkidRecyclerView extends RecyclerView {

    private final int mTouchSlop;
    /**
     * Row under the current gesture; null unless it is a ViewGroup with at least two children,
     * which disables dragging for it.
     */
    private ViewGroup mTouchItem;
    private ViewGroup mOpenItem;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public SkidRecyclerView(Context context) {
        this(context, null);
    }

    public SkidRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkidRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = e.getX();
            mDownY = e.getY();
            mDragging = false;
            View child = findChildViewUnder(e.getX(), e.getY());
            mTouchItem = child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1 ? (ViewGroup) child : null;
            // Touching any other row, or empty space, closes the menu left open.
            if (mOpenItem != null && mOpenItem != mTouchItem) {
                closeMenu();
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && mTouchItem != null) {
            float dx = Math.abs(e.getX() - mDownX);
            // Steals the gesture only once it passes the touch slop and is more horizontal than
            // vertical; from then on, events come to onTouchEvent.
            if (dx > mTouchSlop && dx > Math.abs(e.getY() - mDownY)) {
                mDragging = true;
                mLastX = e.getX();
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mDragging) {
            return super.onTouchEvent(e);
        }
        // The menu is the row's last child, so its width is how far the row can scroll.
        int menuWidth = mTouchItem.getChildAt(mTouchItem.getChildCount() - 1).getWidth();
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving the finger left scrolls further right, clamped to 0..menuWidth: with
            // menuWidth 200, a scrollX of 190 plus 30px to the left stops at 200.
            int x = (int) (mTouchItem.getScrollX() + mLastX - e.getX());
            mTouchItem.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
            mLastX = e.getX();
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // Snaps at half the menu: with menuWidth 200, a scrollX of 120 opens it fully and 80
            // closes it.
            boolean open = mTouchItem.getScrollX() > menuWidth / 2;
            mTouchItem.scrollTo(open ? menuWidth : 0, 0);
            mOpenItem = open ? mTouchItem : null;
            mDragging = false;
        }
        return true;
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // Rows are recycled, so a detached row is scrolled back to keep a reused holder from
        // appearing with its menu open.
        child.scrollTo(0, 0);
        if (child == mOpenItem) {
            mOpenItem = null;
        }
    }

    /**
     * Closes the open menu, if any.
     */
    public void closeMenu() {
        if (mOpenItem != null) {
            mOpenItem.scrollTo(0, 0);
            mOpenItem = null;
        }
    }
}
