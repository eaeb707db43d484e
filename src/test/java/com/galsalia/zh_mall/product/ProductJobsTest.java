package com.galsalia.zh_mall.product;

import android.content.Intent;

import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.mvp.view.activity.PProductDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductJobsTest extends MallTestBase {

    @Test
    public void smoke() {
        loginDemoUser();
        Intent i = new Intent().putExtra("goods_id", 1).putExtra("goods_type", -1);
        PProductDetailsActivity a = Robolectric.buildActivity(PProductDetailsActivity.class, i).setup().get();
        idle();
        System.out.println("TEXTS " + texts(a.getWindow().getDecorView()));
    }
}
