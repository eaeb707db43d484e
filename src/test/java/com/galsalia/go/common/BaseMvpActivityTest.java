package com.galsalia.go.common;

import android.os.Bundle;

import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.mvp.view.activity.SHelpCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A real screen: the presenter exists when initView runs, and the screen's own initView (which uses
 * its bound RecyclerView) runs without failing; initData's request then fills the list.
 */
public class BaseMvpActivityTest extends MallTestBase {

    public static class Probe extends SHelpCenterActivity {
        Object presenterAtInitView;

        @Override
        public void initView(Bundle savedInstanceState) {
            presenterAtInitView = mPresenter;
            super.initView(savedInstanceState);
        }
    }

    @Test
    public void presenterAndBindingsComeBeforeInitView() {
        Probe screen = Robolectric.buildActivity(Probe.class).setup().visible().get();
        idle();
        assertNotNull(screen.presenterAtInitView);
        assertTrue(texts(screen.getWindow().getDecorView()), texts(screen.getWindow().getDecorView()).contains("如何下单"));
    }
}
