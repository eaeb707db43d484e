/*
 * Shows the children of every root category in one right-hand list, one entry per root, and keeps
 * it in step with the left root list in both directions. initData asks for the roots.
 * getCategoryResult fills the left list and requests children for each root, and each
 * getChildCategoryResult adds an entry tagged with its root index, re-sorts the entries and hands
 * them to the right adapter. A left tap selects that root and smooth-scrolls the right list to its
 * entry. Scrolling the right list by hand moves the left selection to the entry at the top.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.CategoryLeftAdapter;
import com.galsalia.zh_mall.adapter.CategoryRightLinkageAdapter;
import com.galsalia.zh_mall.entity.CategoryRightResult;
import com.galsalia.zh_mall.entity.response.CategoryResponse;
import com.galsalia.zh_mall.mvp.contract.MCategoryContract;
import com.galsalia.zh_mall.mvp.presenter.MCategoryLinkagePresenter;
import com.galsalia.zh_mall.mvp.view.activity.HSearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Module: 分类（联动版）
 */
public class MCategoryLinkageFragment extends BaseMvpFragment<MCategoryLinkagePresenter> implements MCategoryContract.View
{
    @BindView(R.id.rv_left_recycler_view)
    RecyclerView rvLeftRecyclerView;
    @BindView(R.id.rv_right_recycler_view)
    RecyclerView rvRightRecyclerView;
    @BindView(R.id.ll_search_layout)
    LinearLayout rlSearchLayout;

    @BindView(R.id.msv_left_status_view)
    MultiStatusView msvLeftStatusView;

    @BindView(R.id.msv_right_status_view)
    MultiStatusView msvRightStatusView;

    private CategoryLeftAdapter categoryLeftAdapter;
    private CategoryRightLinkageAdapter categoryRightLinkageAdapter;
    /**
     * The roots as last received; the left adapter is given this same list.
     */
    private List<CategoryResponse> rootCategoryResponses;
    /**
     * Holds one entry per child reply received, sorted by root index, and the right adapter shows
     * it. A right-list position equals a root index only once every earlier root's reply is in.
     */
    private List<CategoryRightResult> childCategoryResponses;
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * False until the user touches the right list, and again after a left tap. While it is false,
     * scrolling the right list (also the scroll a left tap starts) does not move the left selection.
     */
    private boolean isManual = false;
    /**
     * The root index the top of the right list was last mapped to. The left list is only moved
     * when this value changes.
     */
    private int currentIndex = 0;

    public static MCategoryLinkageFragment newInstance()
    {
        MCategoryLinkageFragment fragment = new MCategoryLinkageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_mcategory;
    }

    @Override
    protected MCategoryLinkagePresenter createPresenter()
    {
        return new MCategoryLinkagePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        super.initView(savedInstanceState);
        initLeftRecyclerView();
        initRightRecyclerView();
    }

    @Override
    public void initData()
    {
        super.initData();
        mPresenter.getCategoryResult();
    }

    private void initRightRecyclerView()
    {
        rvRightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRightRecyclerView.setHasFixedSize(true);
        categoryRightLinkageAdapter = new CategoryRightLinkageAdapter(getContext(), new ArrayList<>(), R.layout.item_root_category_eight);
        rvRightRecyclerView.setAdapter(categoryRightLinkageAdapter);
        rvRightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState)
                {
                    mShouldScroll = false;
                    scrollToPosition(rvRightRecyclerView, mToPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll started by a left tap must not feed back into the left selection,
                // because the tap has already set it.
                if (!isManual) return;
                // With two or fewer entries, scrolling the right list never moves the left
                // selection.
                if (null == childCategoryResponses || childCategoryResponses.size() <= 2) return;
                // The first attached child is the top visible row, and its adapter position is
                // taken as the root index at the top.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                int firstVisibleItem = layoutParams.getViewAdapterPosition();
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = linearLayoutManager.getItemCount();
                    int lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // When the last row is fully visible the list cannot scroll further, so the
                    // last entry is selected even though its top has not reached the top. Example:
                    // with 10 entries and rows 7 to 9 on screen, row 9 fully shown,
                    // firstVisibleItem becomes 9 instead of 7.
                    if (itemCount != 0 && lastPosition == itemCount - 1)
                    {
                        firstVisibleItem = childCategoryResponses.size() - 1;
                    }
                    // Only a change of entry touches the left list, so scrolling within entry 3
                    // calls moveToPosition once.
                    if (firstVisibleItem != currentIndex)
                    {
                        currentIndex = firstVisibleItem;
                        moveToPosition(firstVisibleItem);
                    }
                }
            }

        });
        // The listener returns false, which leaves the event to RecyclerView so the list still
        // scrolls. Any touch, not only a drag, switches syncing on.
        rvRightRecyclerView.setOnTouchListener((v, event) ->
        {
            isManual = true;
            return false;
        });
    }

    private void scrollToPosition(RecyclerView recyclerView, int n)
    {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (n < firstItem)
        {
            recyclerView.scrollToPosition(n);
        }
        else if (n <= lastItem)
        {
            int offset = n - firstItem;
            if (offset >= 0 && offset < recyclerView.getChildCount())
            {
                int top = recyclerView.getChildAt(offset).getTop();
                recyclerView.scrollBy(0, top);
            }
        }
        else
        {
            recyclerView.scrollToPosition(n);
            mToPosition = n;
            mShouldScroll = true;
        }
    }

    /**
     * Highlights the root and smooth-scrolls the left list so the highlighted row comes into view.
     */
    private void moveToPosition(int index)
    {
        categoryLeftAdapter.setCurrentIndex(index);
        rvLeftRecyclerView.smoothScrollToPosition(index);
    }

    private void initLeftRecyclerView()
    {
        rvLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryLeftAdapter = new CategoryLeftAdapter(getContext(), new ArrayList<>(), R.layout.item_category_left);
        rvLeftRecyclerView.setAdapter(categoryLeftAdapter);
        // The tapped root index is used directly as the right-list position, because entries are
        // sorted by root index.
        categoryLeftAdapter.setOnItemClickListener((view, data, pos) ->
        {
            categoryLeftAdapter.setCurrentIndex(pos);
            isManual = false;
            rvRightRecyclerView.smoothScrollToPosition(pos);
        });
    }

    /**
     * The left click listener is attached in initLeftRecyclerView, so nothing is added here.
     */
    @Override
    public void initListener()
    {
        super.initListener();
    }

    public void gotoSearchView()
    {
        HSearchActivity.toThisActivity(getActivity(), HSearchActivity.SEARCH);
    }

    @Override
    public void getCategoryResult(List<CategoryResponse> rootCategoryResponses)
    {
        this.rootCategoryResponses = rootCategoryResponses;
        // A fresh list is created for each root result, so entries built from an earlier root list
        // are not carried over.
        childCategoryResponses = new ArrayList<>();
        categoryLeftAdapter.setData(this.rootCategoryResponses);
        for (int i = 0; i < this.rootCategoryResponses.size(); i++)
        {
            CategoryResponse rootCategoryResult = this.rootCategoryResponses.get(i);
            // Each request passes i, which comes back as position and becomes the entry's sort
            // key.
            mPresenter.getChildCategoryResult(rootCategoryResult.getId(), i);
        }
    }

    @Override
    public void getChildCategoryResult(List<CategoryResponse> childCategoryResults, int position)
    {
        CategoryRightResult childCategoryResult = new CategoryRightResult();
        // The id holds the root index the request was made for. Sections are kept in root order,
        // whatever order the responses arrive in.
        childCategoryResult.setId(position);
        childCategoryResult.setResponseList(childCategoryResults);
        childCategoryResponses.add(childCategoryResult);
        // Ascending by root index. For example, replies for roots 2, 0 and 1 end up in the order
        // 0, 1, 2.
        Collections.sort(childCategoryResponses, (a, b) -> a.getId() - b.getId());
        // The full list is handed to the adapter again after every reply, so the right list grows
        // by one entry per reply.
        categoryRightLinkageAdapter.setData(childCategoryResponses);
    }

    @Override
    public void failure(String message)
    {
        // Hides any loading indicator and shows the message as a toast. Entries that have already
        // arrived stay visible.
        dismissLoading();
        toast(message);
    }

    @Override
    public void fetchData()
    {

    }
}
