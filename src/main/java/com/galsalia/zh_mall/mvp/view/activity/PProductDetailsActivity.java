/*
 * Shows one product's details. It reads the goods id and type from the launching intent, asks the
 * presenter for the goods detail, and fills the banner, prices, title, freight, sales, team list,
 * comments and a web page of details from the answer. Scroll callbacks cross-fade two toolbars and
 * highlight one of three tabs, and tapping a tab scrolls back to its section. A bottom-bar tap
 * stores an action code and opens the specification dialog, whose completion callback turns that
 * code into a cart add or an order fill through the presenter. Share data is fetched once and
 * cached, and one share target downloads the picture with OkHttp, passing the bytes to the main
 * thread through a Handler.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.PictureLookActivity;
import com.galsalia.go.common.dialog.ShareDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.MyNestedScrollView;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.dialog.ProductSpecificationDialog;
import com.galsalia.zh_mall.entity.GoodsShareResponse;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.entity.response.GoodsPriceResponse;
import com.galsalia.zh_mall.mvp.contract.PProductDetailsContract;
import com.galsalia.zh_mall.mvp.presenter.PProductDetailsPresenter;
import com.galsalia.zh_mall.util.qq.QQUtil;
import com.galsalia.zh_mall.util.sina.SinaUtil;
import com.galsalia.zh_mall.util.wxpay.WxPayUtil;
import com.galsalia.zh_mall.widget.GoodsCommentListView;
import com.galsalia.zh_mall.widget.GoodsDetailsBottomView;
import com.galsalia.zh_mall.widget.GoodsDetailsTopView;
import com.galsalia.zh_mall.widget.ProductBannerView;
import com.galsalia.zh_mall.widget.ProductFightListView;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PProductDetailsActivity extends BaseMvpActivity<PProductDetailsPresenter> implements PProductDetailsContract.View, MyNestedScrollView.TranslucentListener, MyNestedScrollView.TranslucentVideoListener, GoodsDetailsBottomView.GoodsDetailsBottomViewIf, ProductSpecificationDialog.ProductSpecificationDialogIf {
    @BindView(R.id.nested_scroll_view)
    MyNestedScrollView nestedScrollView;
    @BindView(R.id.banner_view)
    ProductBannerView pbvBannerView;
    @BindView(R.id.ctl_tabLayout)
    CommonTabLayout ctlTabLayout;
    @BindView(R.id.tv_production_type)
    TextView tvProductType;
    @BindView(R.id.tv_original_price)
    TextView originalPrice;
    @BindView(R.id.tv_special_price)
    TextView specialPrice;
    @BindView(R.id.tv_goods_title)
    TextView goodsTitle;
    @BindView(R.id.tv_goods_freight)
    TextView goodsFreight;
    @BindView(R.id.tv_sales)
    TextView goodsSales;
    @BindView(R.id.iv_share_goods)
    ImageView ivShareGoods;
    @BindView(R.id.ll_details_top_layout)
    LinearLayout llDetailsTopLayout;
    @BindView(R.id.ll_evaluation_top_layout)
    LinearLayout llEvaluationTopLayout;
    @BindView(R.id.tl_team_root_view)
    ProductFightListView teamRootView;
    @BindView(R.id.goods_comment_list_view)
    GoodsCommentListView goodsCommentListView;
    @BindView(R.id.wv_web_view)
    WebView wvWebView;
    @BindView(R.id.goods_details_top_view)
    GoodsDetailsTopView goodsDetailsTopView;
    @BindView(R.id.goods_details_bottom_view)
    GoodsDetailsBottomView goodsDetailsBottomView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_toolbar2)
    RelativeLayout rlToolbar2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_goto_shopping_cart)
    ImageView ivGotoShoppingCart;
    /**
     * 商品类型
     */
    private int goodsType;
    /**
     * Rebuilt by getGoodsDetail for each detail answer; showSpecificationDialog creates one itself
     * only while this is still null.
     */
    private ProductSpecificationDialog mProductSpecificationDialog;
    /**
     * Last detail from the presenter, null until getGoodsDetail runs; the price callback and the
     * order cases of the dialog callback read its type and activity id.
     */
    private GoodsDetailResponse mGoodsDetails;
    /**
     * Bottom-bar action code (4 to 7), kept from the bottom-bar tap until the dialog completes; -1
     * until a button is tapped.
     */
    private int action = -1;
    /**
     * Alias of the activity for use as listener and context inside anonymous classes and lambdas.
     */
    private PProductDetailsActivity self = this;
    /**
     * Cached share data; once set, later share taps reuse it without another request, and the
     * download handler reads its URL, name and title.
     */
    private GoodsShareResponse goodsShareResponse;
    /**
     * Stays 0 when the intent has no extras and -1 when the key is missing; initData loads nothing
     * unless it is positive.
     */
    private int mGoodsId;
    /**
     * Cleared first in initTabLayout, so calling it again rebuilds the list instead of appending a
     * second set of tabs.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Message codes for the download result sent to handler; SUCCESS carries the image bytes in
     * obj.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;

    @Override
    public PProductDetailsPresenter createPresenter() {
        return new PProductDetailsPresenter();
    }

    /**
     * Hides the loading indicator and shows the message, except for one exact index error text,
     * which is dropped without a toast.
     */
    @Override
    public void failure(String message) {
        dismissLoading();
        if (!message.equals("Invalid index 0, size is 0")) {
            toast(message);
        }
    }

    /**
     * ButterKnife must bind before any view field is used. The second toolbar starts fully
     * transparent and gone, so only the first shows until scrolling reports a fade.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        msvStatusView.showContent();
        rlToolbar2.setAlpha(0F);
        rlToolbar2.setVisibility(View.GONE);

        goodsDetailsBottomView.setGoodsDetailsBottomViewIf(this);

        initTabLayout();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Both extras default to -1 when absent, which initData treats as no goods and no
            // type.
            mGoodsId = bundle.getInt("goods_id", -1);
            goodsType = bundle.getInt("goods_type", -1);
        }
    }

    /**
     * Nothing is loaded unless the id is positive. A type of 0 or less is passed as null, so
     * goods_type -1 asks for the detail with no type.
     */
    @Override
    public void initData() {
        super.initData();
        if (mGoodsId > 0) {
            initWebView();

            mPresenter.getGoodsDetail(mGoodsId, goodsType > 0 ? goodsType : null);
        }
    }

    /**
     * Builds three text-only tabs (icon id 0), titled 商品, 评价 and 详情, and selects the first. Their
     * order 0, 1, 2 must match the switch in onTabSelect and the ranges in onScroller.
     */
    private void initTabLayout() {
        tabEntities.clear();
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "商品";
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
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "评价";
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
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "详情";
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
        ctlTabLayout.setTabData(tabEntities);
        ctlTabLayout.setTextsize(16);
        ctlTabLayout.setCurrentTab(0);
    }


    @Override
    public void initListener() {
        super.initListener();

        nestedScrollView.setListener(self);
        nestedScrollView.setTranslucentVideoListener(self);

        rlToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rlToolbar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Taps are ignored while the second toolbar is under half opaque, for example at
                // alpha 0.3, so tab scrolling only works once that toolbar has mostly faded in.
                if (rlToolbar2.getAlpha() < 0.5) {
                    return;
                }
                switch (position) {
                    case 0:
                        // Posted so the scroll runs after any pending layout pass rather than
                        // during the tap.
                        nestedScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.fullScroll(View.FOCUS_UP);
                            }
                        });
                        break;
                    case 1:
                        //评价
                        scrollerToView(llEvaluationTopLayout);
                        break;
                    case 2:
                        //详情
                        scrollerToView(llDetailsTopLayout);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Opens the team-buy list for this goods id.
     */
    public void gotoAllFightView() {
        // 进入拼团列表
        PFightListActivity.toThisActivity(self, mGoodsId);
    }

    /**
     * Scrolls so the given section's top meets the viewport top. getTop is measured within the
     * view's parent, so this lines up only when the section sits directly in the scroll view's
     * content layout.
     */
    private void scrollerToView(final View view) {
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.scrollTo(0, view.getTop());
            }
        });
    }

    /**
     * Loads the detail page whose URL is the constant prefix followed by the goods id, then sets
     * the clients and settings on the same view.
     */
    private void initWebView() {
        final WebView webView = wvWebView;
        webView.loadUrl(Constants.URL.GOODS_DETAIL + mGoodsId);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient());

        // setMixedContentMode exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 设置是否出现缩放工具
        webSettings.setBuiltInZoomControls(false);
        //  显示缩放 +/-
        webSettings.setDisplayZoomControls(true);

    }

    /**
     * 选择规格
     */
    public void showSpecificationDialog() {
        // Same as the code the bottom bar passes for buttons 4 and 5.
        showSpecificationDialog(-1);
    }

    /**
     * Creates the dialog only if getGoodsDetail has not built one yet, then sets the type on every
     * call so one dialog serves each bottom-bar button; callers pass -1, 1 or 3.
     */
    public void showSpecificationDialog(Integer type) {
        Log.d("++=============", "选择规格啦!");
        if (mProductSpecificationDialog == null) {
            mProductSpecificationDialog = new ProductSpecificationDialog(self, this.mGoodsDetails);
            mProductSpecificationDialog.setProductSpecificationDialogIf(this);
            mProductSpecificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }

        mProductSpecificationDialog.setType(type);

        mProductSpecificationDialog.show();
    }

    /**
     * Cross-fades the toolbars: alpha 0.3 gives the second toolbar 0.3 and the first 0.7, both
     * visible; at 0 the second is gone and at 1 the first is gone.
     */
    @Override
    public void onTransparent(float alpha) {
        rlToolbar2.setAlpha(alpha);
        rlToolbar2.setVisibility(alpha == 0 ? View.GONE : View.VISIBLE);
        rlToolbar.setAlpha(1.0F - alpha);
        rlToolbar.setVisibility((1.0F - alpha) == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps the scroll offset to a tab. With the evaluation section at 1500 and the details at
     * 3000, offset 50 selects tab 0, 1400 selects tab 1 (above 1300 and below 3000), and 3200
     * selects tab 2. Offset 500 matches no range and leaves the current tab as it was.
     */
    @Override
    public void onScroller(int scroller) {
        if (scroller < 100) {
            ctlTabLayout.setCurrentTab(0);
        } else if (scroller > llEvaluationTopLayout.getTop() - 200 &&
                scroller < llDetailsTopLayout.getTop()) {
            ctlTabLayout.setCurrentTab(1);
        } else if (scroller >= llDetailsTopLayout.getTop()) {
            ctlTabLayout.setCurrentTab(2);
        }
    }

    @Override
    public void onTransparentVideo(float alpha) {
        // Above 0.88 the first toolbar is forced fully visible; lower values change nothing here.
        if (alpha > 0.88) {
            rlToolbar.setVisibility(View.VISIBLE);
            rlToolbar.setAlpha(1);
        }
    }

    /**
     * Stores the detail, hands it to both detail bars and a freshly built dialog, then fills the
     * page. It may also start a price request whose answer arrives in getGoodsPriceSuccess.
     */
    @Override
    public void getGoodsDetail(GoodsDetailResponse goodsDetails) {
        mGoodsDetails = goodsDetails;
        goodsDetailsBottomView.setGoodsDetails(goodsDetails);
        goodsDetailsTopView.setGoodsDetails(goodsDetails);
        mProductSpecificationDialog = new ProductSpecificationDialog(self, goodsDetails);
        mProductSpecificationDialog.setGoodsDetails(goodsDetails);
        mProductSpecificationDialog.setProductSpecificationDialogIf(this);
        pbvBannerView.initBannerPager(getSupportFragmentManager(), goodsDetails.getPicList(), 0);

        // compareTo ignores scale, so an activity price of 0.00 counts as zero and the sale price
        // is shown. INVISIBLE hides the original price but keeps its space in the layout.
        if (goodsDetails.getActivityPrice().compareTo(BigDecimal.valueOf(0)) > 0) {
            specialPrice.setText("" + goodsDetails.getActivityPrice());
        } else {
            specialPrice.setText("" + goodsDetails.getSalePrice());

            originalPrice.setVisibility(View.INVISIBLE);
        }

        goodsTitle.setText(goodsDetails.getTitle());
        goodsFreight.setText(goodsDetails.getPostage());
        goodsSales.setText("销量 " + goodsDetails.getSaleAmount());

        // 拼团列表
        if (goodsDetails.getType() == 3 && goodsDetails.getTeambuy() > 1) {
            teamRootView.setVisibility(View.VISIBLE);
            teamRootView.setTeamList(goodsDetails.getTeamList());
        } else {
            teamRootView.setVisibility(View.GONE);
        }

        //评论
        goodsCommentListView.setGoodsCommentList(goodsDetails.getCommentList(),
                goodsDetails.getCommentCount(),
                mGoodsId);

        // 调整价格
        if (goodsDetails.getType() > 1 && goodsDetails.getSpList() != null && goodsDetails.getSpList().size() > 0) {
            GoodsDetailResponse.SpListBean spListBean = goodsDetails.getSpList().get(0);
            if (spListBean != null && spListBean.getSpValueList().size() > 0) {
                GoodsDetailResponse.SpListBean.SpValueListBean valueListBean = spListBean.getSpValueList().get(0);
                if (valueListBean != null) {
                    List<Integer> spList = new ArrayList<>();
                    spList.add(valueListBean.getId());

                    if (goodsDetails.getType() == 3) {
                        this.mPresenter.getGoodsPrice(null, spList, 3);
                    } else  if (goodsDetails.getType() == 2) {
                        this.mPresenter.getGoodsPrice(mGoodsDetails.getActivityId(), spList, 2);
                    }
                }
            }
        }
    }

    @Override
    public void addGoodsCartSuccess() {
        toast("添加成功！");
    }

    /**
     * A null order type becomes 0 before the settlement screen opens; a null response only shows
     * an error toast.
     */
    @Override
    public void fillOrderSuccess(FillOrderResponse fillOrderResponse, Integer orderType) {
        if (orderType == null) {
            orderType = 0;
        }
        if (fillOrderResponse != null) {
            OOrderSettlementActivity.toOOrderSettlementActivity(PProductDetailsActivity.this, fillOrderResponse, orderType);
        } else {
            toast("出错了！");
        }
    }

    /**
     * Dismisses the loading indicator that onViewClicked showed, caches only the first share
     * answer, and shows five targets whose positions 0 to 4 follow the order they are added in.
     */
    @Override
    public void getGoodsShareSuccess(final GoodsShareResponse shareResponse) {
        dismissLoading();
        if (this.goodsShareResponse == null) {
            this.goodsShareResponse = shareResponse;
        }

        ShareDialog.newInstance(self)
                .setShareItem(R.drawable.b2_ic_wa_d, "微信")
                .setShareItem(R.drawable.b2_ic_friend_d, "朋友圈")
                .setShareItem(R.drawable.b2_ic_qq_d, "QQ")
                .setShareItem(R.drawable.b2_ic_qq_d, "QQ空间")
                .setShareItem(R.drawable.b2_ic_sina_d, "微博")
                .setShareItemClickListener((dialog, position) -> {
                    dialog.dismiss();
                    // Positions 0, 2, 3 and 4 share straight away with the passed response.
                    // Position 1 first downloads the picture, and the handler then shares with the
                    // cached field, which holds the same object once the first answer is cached.
                    switch (position) {
                        case 0:
                            WxPayUtil.shareText(shareResponse.toString(), 0);
                            break;
                        case 1:
                            downloadShareImage(shareResponse);
                            break;
                        case 2:
                            QQUtil.shareQQ(self, shareResponse.getName(), shareResponse.getTitle(), shareResponse.getUrl(), shareResponse.getPicture(), new IUiListener() {
                                @Override
                                public void onComplete(Object o) {
                                    Log.d("====", o.toString());
                                }

                                @Override
                                public void onError(UiError uiError) {
                                    PProductDetailsActivity.this.toast("分享失败！" + uiError);
                                }

                                @Override
                                public void onCancel() {
                                    PProductDetailsActivity.this.toast("分享失败！");
                                }
                            });
                            break;
                        case 3:
                            QQUtil.qqQzoneShare(self, shareResponse.getName(), shareResponse.getTitle(), shareResponse.getUrl(), shareResponse.getPicture(), new IUiListener() {
                                @Override
                                public void onComplete(Object o) {
                                    Log.d("=====", o.toString());
                                }

                                @Override
                                public void onError(UiError uiError) {
                                    PProductDetailsActivity.this.toast("分享失败！" + uiError);
                                }

                                @Override
                                public void onCancel() {
                                    PProductDetailsActivity.this.toast("分享失败！");
                                }
                            });
                            break;
                        case 4:
                            SinaUtil.create(self);
                            SinaUtil.shareText(shareResponse.getTitle(), shareResponse.toString());
                            break;
                    }
                })
                .setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(ShareDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Type 2 goods show the plain price from the answer and type 3 goods show the team-buy price,
     * on both detail bars; other types are ignored.
     */
    @Override
    public void getGoodsPriceSuccess(GoodsPriceResponse result) {
        switch (this.mGoodsDetails.getType()) {
            case 2:
                this.goodsDetailsTopView.setSpecialPrice(result.getPrice());
                goodsDetailsBottomView.setSpecialPrice(result.getPrice());
                break;
            case 3:
                this.goodsDetailsTopView.setSpecialPrice(result.getTeambuyPrice());
                goodsDetailsBottomView.setSpecialPrice(result.getTeambuyPrice());
                break;
        }
    }

    /**
     * Latest picture download; each new download replaces it, and onDestroy cancels it.
     */
    private Call imageCall;

    /**
     * Shows loading, then fetches the share picture on OkHttp's own thread. Both callbacks run off
     * the main thread, so they only post a message; the handler dismisses loading and does the
     * share or the toast.
     */
    private void downloadShareImage(final GoodsShareResponse shareResponse) {
        showLoading();
        //创建OkHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(shareResponse.getPicture()).build();
        imageCall = okHttpClient.newCall(request);
        //加入队列 异步操作
        imageCall.enqueue(new okhttp3.Callback() {
            //请求错误回调方法
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = handler.obtainMessage();
                message.what = FAIL;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The whole body is read into memory here, on the background thread, and the bytes
                // travel to the main thread in message.obj.
                byte[] data = response.body().bytes();

                Message message = handler.obtainMessage();
                message.obj = data;
                message.what = SUCCESS;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * Stores the code for the dialog callback before opening the dialog. Codes 4 and 5 open it
     * with type -1, 6 with type 1 and 7 with type 3; any other code is stored but opens nothing.
     */
    @Override
    public void GoodsDetailsBottomOnClick(int action) {
        this.action = action;
        com.tencent.mm.opensdk.utils.Log.i("fillOrderResponse", "" + action);
        switch (action) {
            case 4:
                showSpecificationDialog(-1);
                break;
            case 5:
                showSpecificationDialog(-1);
                break;
            case 6:
                // 立即购买
                showSpecificationDialog(1);
                break;
            case 7:
                // 参与拼团
                showSpecificationDialog(3);
                break;
        }
    }

    @Override
    public void ProductSpecificationDialogCompleteOnClick(long specificationId, int num, int goodsType) {
        // A dialog button code (4 to 7) replaces the action stored by the bottom bar; "确定" reports
        // the goods type (1 to 3) and keeps that action. Each case relies on mGoodsDetails or the
        // presenter being ready.
        if (goodsType > 3) {
            this.action = goodsType;
        }

        // For example, button 6 stores action 6, the dialog reports goods type 1, the action stays
        // 6, and the order is filled as type 1. Under case 5 a type 2 goods sends its activity id
        // as the promotion id, and other types send null.
        switch (this.action) {
            case 4:
                //添加购物车
                mPresenter.addGoodsCart(null, num, specificationId);
                break;
            case 5:
                //立即购买
                Integer promotionId = null;
                if (mGoodsDetails.getType() == 2) {
                    promotionId = mGoodsDetails.getActivityId();
                }
                Log.i("HttpResult", specificationId + "");
                mPresenter.fillOrder(promotionId, num, specificationId, null, mGoodsDetails.getType());
                break;
            case 6:
                // 立即购买下单
                Log.i("HttpResult", specificationId + "");
                mPresenter.fillOrder(null, num, specificationId, null, 1);
                break;
            case 7:
                // 立即参与拼团
                mPresenter.fillOrder(null, num, specificationId, null, 3);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_back_, R.id.iv_goto_shopping_cart, R.id.iv_share_goods})
    public void onViewClicked(View view) {
        // Two back buttons and two share buttons map to the same actions, one per toolbar.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_:
                finish();
                break;
            case R.id.iv_goto_shopping_cart:
                Intent intent = new Intent();
                intent.setClass(PProductDetailsActivity.this, MMyCarActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_share:
            case R.id.iv_share_goods:
                // The first share tap shows loading and requests the data, which returns through
                // getGoodsShareSuccess; later taps reopen the dialog from the cache at once.
                if (goodsShareResponse == null) {
                    showLoading();
                    mPresenter.getGoodsShare(mGoodsId);
                } else {
                    getGoodsShareSuccess(goodsShareResponse);
                }
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pproduct_details;
    }

    /**
     * The extra keys here must match the ones initView reads; a goodsType of 0 or less makes
     * initData request the detail with no type.
     */
    public static void toThisActivity(Activity activity, int goodsId, int goodsType) {
        Intent intent = new Intent(activity, PProductDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id", goodsId);
        bundle.putInt("goods_type", goodsType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Created during activity construction on the main thread, so its messages run on the main
     * looper where views and toasts can be used.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A download that ends after the screen is gone shares and toasts nothing.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case SUCCESS:
                    dismissLoading();
                    byte[] bytes = (byte[]) msg.obj;
                    // Decodes the downloaded bytes into the bitmap passed to the share helper
                    // along with the cached URL, name and title.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    WxPayUtil.shareWeb(goodsShareResponse.getUrl(), goodsShareResponse.getName(), goodsShareResponse.getTitle(), bitmap, 1);
                    break;
                case FAIL:
                    dismissLoading();
                    toast("分享失败！");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a picture download still running for a moments share.
        if (imageCall != null) {
            imageCall.cancel();
        }
    }

    /**
     * The picture viewer returns the index it last showed, and the banner jumps to it; a missing
     * index reads as -1 and is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureLookActivity.PICTURE_LOOK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            int index = data.getIntExtra(PictureLookActivity.PICTURE_IMAGE_INDEX, -1);
            if (index > -1) {
                pbvBannerView.setIndex(index);
            }
        }
    }
}
