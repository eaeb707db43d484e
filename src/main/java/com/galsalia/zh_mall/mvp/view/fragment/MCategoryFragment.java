/*
 * Shows categories in two panes: root categories on the left and the children of the selected root
 * on the right. initData asks the presenter for the roots. getCategoryResult stores them, selects
 * index 0 and requests children for every root. Each getChildCategoryResult stores its list by
 * root index in childCategoryResultLists, and it only updates the right list when that index is
 * the current selection. A left tap shows the stored children at once, or requests them again when
 * its slot is null or empty.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.CategoryLeftAdapter;
import com.galsalia.zh_mall.adapter.CategoryRightAdapter;
import com.galsalia.zh_mall.entity.response.CategoryResponse;
import com.galsalia.zh_mall.mvp.contract.MCategoryContract;
import com.galsalia.zh_mall.mvp.presenter.MCategoryPresenter;
import com.galsalia.zh_mall.mvp.view.activity.HSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Module:   分类
 */
public class MCategoryFragment extends BaseMvpFragment<MCategoryPresenter> implements MCategoryContract.View
{

    @BindView(R.id.rv_left_recycler_view)
    RecyclerView rvLeftRecyclerView;
    @BindView(R.id.rv_right_recycler_view)
    RecyclerView rvRightRecyclerView;
    /**
     * Taps on this bar reach gotoSearchView through the view binding.
     */
    @BindView(R.id.ll_search_layout)
    LinearLayout rlSearchLayout;

    @BindView(R.id.msv_left_status_view)
    MultiStatusView msvLeftStatusView;

    @BindView(R.id.msv_right_status_view)
    MultiStatusView msvRightStatusView;

    private CategoryLeftAdapter categoryLeftAdapter;
    private CategoryRightAdapter categoryRightAdapter;

    private List<CategoryResponse> rootCategoryResults;
    /**
     * Holds one slot per root, in the same order as rootCategoryResults. A slot stays null until
     * that root's children arrive. The array is rebuilt in getCategoryResult, so its length is
     * always the current root count.
     */
    private List[] childCategoryResultLists;



    public static MCategoryFragment newInstance()
    {
        MCategoryFragment categoryFragment = new MCategoryFragment();
        Bundle args = new Bundle();
        categoryFragment.setArguments(args);
        return categoryFragment;
    }

    @Override
    protected MCategoryPresenter createPresenter()
    {
        return new MCategoryPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        // initListener attaches its listener to categoryLeftAdapter, which is created here, so it
        // depends on this having run first.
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
        // The adapter's data changes do not change the list's own size, so RecyclerView can skip a
        // full re-layout of itself on updates.
        rvRightRecyclerView.setHasFixedSize(true);
        categoryRightAdapter = new CategoryRightAdapter(getContext(), new ArrayList<>(), R.layout.item_category_right);
        rvRightRecyclerView.setAdapter(categoryRightAdapter);
    }


    private void initLeftRecyclerView()
    {
        rvLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryLeftAdapter = new CategoryLeftAdapter(getContext(), new ArrayList<>(), R.layout.item_category_left);
        rvLeftRecyclerView.setAdapter(categoryLeftAdapter);
    }

    @Override
    public void initListener()
    {
        super.initListener();
        categoryLeftAdapter.setOnItemClickListener((view, data, pos) ->
        {
            // The selection moves first, so that a reply to the request below passes the
            // current-index check in getChildCategoryResult and is shown.
            categoryLeftAdapter.setCurrentIndex(pos);
            List list = childCategoryResultLists[pos];
            // An empty cached list counts as missing. For example, a root whose children came back
            // empty is requested again on every tap.
            if (null != list && childCategoryResultLists[pos].size() > 0)
            {
                categoryRightAdapter.setData(list);
            }
            else
            {
                // The reply arrives in getChildCategoryResult with pos as its index.
                mPresenter.getChildCategoryResult(categoryLeftAdapter.getItemData(pos).getId(), pos);
            }
        });
    }

    public void gotoSearchView()
    {
        HSearchActivity.toThisActivity(getActivity(), HSearchActivity.SEARCH);
    }


    @Override
    public void getCategoryResult(List<CategoryResponse> rootCategoryResults)
    {
        this.rootCategoryResults = rootCategoryResults;
        // The whole cache is replaced, so children from an earlier root list are dropped and every
        // slot starts as null.
        childCategoryResultLists = new List[rootCategoryResults.size()];
        categoryLeftAdapter.setData(this.rootCategoryResults);
        // Index 0 is selected before any child request, so the first root's children fill the
        // right list when they arrive.
        categoryLeftAdapter.setCurrentIndex(0);
        for (int i = 0; i < this.rootCategoryResults.size(); i++)
        {
            CategoryResponse rootCategoryResult = this.rootCategoryResults.get(i);
            // Each reply carries its root index, so the cache is filled correctly whatever order
            // the replies come back in.
            mPresenter.getChildCategoryResult(rootCategoryResult.getId(), i);
        }
    }

    @Override
    public void getChildCategoryResult(List<CategoryResponse> childCategoryResults, int index)
    {
        Log.i("categoryLeftAdapter", "" + categoryLeftAdapter.getCurrentIndex());
        int currentIndex = categoryLeftAdapter.getCurrentIndex();
        // A negative current index counts as 0. Example: with root 2 selected, replies for roots 0
        // and 1 are only cached, while the reply for 2 is also shown.
        if (index == (currentIndex < 0 ? 0 : currentIndex))
        {
            categoryRightAdapter.setData(childCategoryResults);
        }
        childCategoryResultLists[index] = childCategoryResults;
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_mcategory;
    }

    @Override
    public void fetchData()
    {

    }

    /**
     * Hides any loading indicator and shows the message as a toast. Both lists keep whatever they
     * were already showing.
     */
    @Override
    public void failure(String message)
    {
        dismissLoading();
        toast(message);
    }

}
