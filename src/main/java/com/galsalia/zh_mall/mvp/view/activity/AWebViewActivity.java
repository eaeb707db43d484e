/*
 * Shows a web page inside the app under a title bar. toThisActivity starts it with a title and a
 * URL as extras. initView reads them, sets the toolbar title and sets up a WebView that loads the
 * URL with the stored user token as an "authentication" header. When the passed title is empty,
 * the page's own title fills the toolbar once it arrives.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

import java.util.HashMap;
import java.util.Map;

/**
 Description: 浏览器页面
 */
public class AWebViewActivity extends BaseActivity {
    /**
     * Intent extra keys, written by toThisActivity and read by initView.
     */
    public static final String WEB_URL = "url";
    public static final String TITLE = "title";

    WebView wvWebView;
    Toolbar tlToolbar;

    private String system_title;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //获取传入的标题和网址
        system_title = getIntent().getStringExtra(TITLE);
        // Logged through String.valueOf, so a missing extra prints as "null" rather than throwing.
        String url = getIntent().getStringExtra(WEB_URL);
        Log.i(WEB_URL , String.valueOf(url));
        tlToolbar.setTitle(system_title);
        initWebView(url);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initWebView(String url) {
        Map<String, String> map = new HashMap<>();
        // The header is attached to this initial load request.
        map.put("authentication", UserSP.get().getToken());
        wvWebView.loadUrl(url, map);//加载URL地址
        wvWebView.setWebViewClient(new WebViewClient(){
            // Any certificate error cancels the load rather than going on with it.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时停止加载
                handler.cancel();
            }
        });
        wvWebView.setWebChromeClient(new WebChromeClient());//设置一个基本的 WebChromeClient
        WebSettings settings = wvWebView.getSettings();//进行额外设置
        // 增加适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上禁止混合模式加载，HTTPS页面不加载HTTP资源
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wvWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //获取web中的标题
                if (title != null){
                    //根据是否传标题，判断是否设置用网页获取的title标题
                    if (system_title!=null && (system_title.length()) == 0){
                        // The page title replaces the toolbar title only when the passed title is
                        // an empty string; a missing title extra (null) keeps the toolbar as
                        // initView set it.
                        tlToolbar.setTitle(title);
                    }
                }
            }
        });

        // JavaScript is on and caching is off, so each load fetches from the network.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不使用缓存
        settings.setSupportZoom(false);//设置不可以缩放
        settings.setBuiltInZoomControls(false);//设置不使用变焦
        settings.setDisplayZoomControls(true);
    }

    //启动这个Activity的方法
    public static void toThisActivity(Activity activity,String title, String url) {
        Intent intent = new Intent(activity, AWebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(WEB_URL, url);
        activity.startActivity(intent);
    }

}
