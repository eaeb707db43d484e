/*
 * Shows the details of one product comment: its goods picture, star rating and level text, time,
 * content, the merchant's reply and a three-column grid of attached photos. The comment id arrives
 * in the launching Intent, written by toThisActivity. initView reads it and asks the presenter for
 * the details, and the presenter's callback getCommentDetailsSuccess fills the views. The view
 * fields are assigned by AEvaluationDetailsActivity_ViewBinding, so they are only usable after
 * binding.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.luck.picture.lib.PictureLookActivity;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.ImageGridAdapter;
import com.galsalia.zh_mall.entity.EvaluationDetailsResponse;
import com.galsalia.zh_mall.mvp.contract.AEvaluationDetailsContract;
import com.galsalia.zh_mall.mvp.presenter.AEvaluationDetailsPresenter;
import com.galsalia.zh_mall.util.BaseUtils;

import java.util.ArrayList;

/**
 * 评论详情
 */
public class AEvaluationDetailsActivity extends BaseMvpActivity<AEvaluationDetailsPresenter> implements AEvaluationDetailsContract.View {
    /**
     * Package-private so the generated binding class can assign these views from the layout by id.
     */
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    MultiStatusView msvStatusView;
    CardView cvLeft;
    TextView tvEvaluation;
    RatingBar rbStar;
    TextView tvCommentLevel;
    TextView tvCommentTime;
    TextView tvCommentContent;
    ImageView ivPicture;
    TextView tvReplyComment;

    /**
     * Alias of the activity, used where a Context is needed.
     */
    private AEvaluationDetailsActivity self = this;
    /**
     * Stays 0 when no extras arrive, and initView treats any value not above 0 as missing.
     */
    private int commentId = 0;// 评论id
    private ImageGridAdapter imageGridAdapter;
    /**
     * Keeps the last non-null response. The picture URLs in it are rewritten to absolute form by
     * getCommentDetailsSuccess.
     */
    private EvaluationDetailsResponse evaluationDetailsResponse;
    @Override
    public AEvaluationDetailsPresenter createPresenter() {
        return new AEvaluationDetailsPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_aevaluation_details;
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The key "comment_id" must match the one written by toThisActivity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commentId = bundle.getInt("comment_id");
        }
        if (commentId > 0) {
            mPresenter.getCommentDetails(commentId);
        } else {
            // finish() does not return early, so the grid setup below still runs before the
            // activity closes.
            finish();
        }

        rvRecyclerView.setLayoutManager(new GridLayoutManager(self, 3));
        imageGridAdapter = new ImageGridAdapter(self, new ArrayList<String>(), R.layout.item_image_grid);
        rvRecyclerView.setAdapter(imageGridAdapter);
        // Tapping a grid image opens the picture viewer with all URLs now in the adapter, starting
        // at the tapped position.
        imageGridAdapter.setOnItemClickListener((view, o, position) -> {
            PictureLookActivity.toThis(
                    AEvaluationDetailsActivity.this,
                    imageGridAdapter.getImageUrls(),
                    position);
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());
    }

    @Override
    public void initData() {
        super.initData();

    }

    /**
     * Passes the comment id under "comment_id", the key initView reads back.
     */
    public static void toThisActivity(Activity currentActivity, int commentId) {
        Intent intent = new Intent(currentActivity, AEvaluationDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("comment_id", commentId);
        intent.putExtras(bundle);
        currentActivity.startActivity(intent);
    }

    @Override
    public void commentSuccess() {

    }

    @Override
    public void getCommentDetailsSuccess(EvaluationDetailsResponse evaluationDetailsResponse) {
        // A null response leaves every view as laid out.
        if (evaluationDetailsResponse != null){
            this.evaluationDetailsResponse = evaluationDetailsResponse;
            GlideUtil.load(AEvaluationDetailsActivity.this,evaluationDetailsResponse.getGoodsPicture(),ivPicture);
            rbStar.setRating(evaluationDetailsResponse.getStar());
            // The level text is derived from the same star value shown on the rating bar.
            tvCommentLevel.setText(BaseUtils.getRatingLevel(evaluationDetailsResponse.getStar()));
            tvCommentTime.setText(evaluationDetailsResponse.getCreateTimeDate());
            tvCommentContent.setText(evaluationDetailsResponse.getContent());
            // The merchant's reply shows only when there is one.
            tvReplyComment.setVisibility(evaluationDetailsResponse.getReplyContent() == null ? View.GONE : View.VISIBLE);
            tvReplyComment.setText(String.format("商家回复：%s", evaluationDetailsResponse.getReplyContent()));
            // Relative picture paths get a fixed host prefixed, while any path containing "http"
            // anywhere is kept. For example, "img/a.jpg" becomes host + "img/a.jpg". The rewritten
            // URL is stored back into the bean, and only then added to the grid.
            if (evaluationDetailsResponse.getPicList() != null && evaluationDetailsResponse.getPicList().size() > 0){
                for (EvaluationDetailsResponse.PicListBean p : evaluationDetailsResponse.getPicList()){
                    String tempUrl = p.getPicture();
                    if (!tempUrl.contains("http")){
                        p.setPicture("http://shop.mall.example/"+tempUrl);
                    }
                    imageGridAdapter.add(p.getPicture());
                }
            }
        }
    }
}
