/*
 * Hosts three balance-history tabs, each an ABalanceDetailsFragment shown in fl_container.
 * initView builds the tab titles and the fragments in matching order and hands both lists to the
 * CommonTabLayout. The tab layout then switches the visible fragment when a tab is chosen. The
 * toolbar's left button closes the screen.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.galsalia.go.common.adapter.ViewPagerAdapter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.BalanceListResponse;
import com.galsalia.zh_mall.mvp.contract.ABalanceDetailsContract;
import com.galsalia.zh_mall.mvp.presenter.ABalanceDetailsPresenter;
import com.galsalia.zh_mall.mvp.view.fragment.ABalanceDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class ABalanceDetailsActivity extends BaseMvpActivity<ABalanceDetailsPresenter> implements ABalanceDetailsContract.View {

    Toolbar tlToolbar;
    CommonTabLayout ctlTabLayout;

    /**
     * fragments and titles are parallel lists: entry i of one is the tab for entry i of the other.
     * They must be filled in the same order and have the same length.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> titles = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public ABalanceDetailsPresenter createPresenter() {
        return new ABalanceDetailsPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_abalance_details;
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTab();
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTab() {
        titles.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "充值记录";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        titles.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "佣金收入";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        titles.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "支出明细";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        // title与fragment对应
        fragments.add(ABalanceDetailsFragment.newInstance(0));
        // The type arguments are not in tab order: the second tab gets 2 and the third gets 1.
        // Reordering these calls or the titles above changes which list appears under which title.
        fragments.add(ABalanceDetailsFragment.newInstance(2));
        fragments.add(ABalanceDetailsFragment.newInstance(1));
        // setTabData receives this activity and the container id, so the tab layout itself places
        // the fragments in fl_container. Both lists must be complete before this call.
        ctlTabLayout.setTabData(titles, this, R.id.fl_container, fragments);
    }

    @Override
    public void getABalanceDetailsSuccess(List<BalanceListResponse> list) {

    }

    @Override
    public void complete() {

    }
}
