/*
 * Shows a product's review summary: a header with the total review count, one reviewer's avatar,
 * name and text as a preview, and a link that opens the full review list. Every constructor
 * inflates the same layout into this view and binds its child fields through ButterKnife, which
 * must finish before setGoodsCommentList touches those fields. setGoodsCommentList is the only way
 * data comes in: it points the link at the given goods id and fills the header and preview from
 * the list and count.
 */
package com.galsalia.zh_mall.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.GoodsCommentAdapter;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.mvp.view.activity.PAllEvaluationActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GoodsCommentListView extends LinearLayout {
    @BindView(R.id.goodsCommentCount)
    TextView goodsCommentCount;
    @BindView(R.id.goodsAllComment)
    TextView goodsAllComment;
    @BindView(R.id.goodsCommentPrompt)
    TextView goodsCommentPrompt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.goodsCommentUserAvatar)
    CircleImageView goodsCommentUserAvatar;
    @BindView(R.id.goodsCommentUserName)
    TextView goodsCommentUserName;
    @BindView(R.id.goodsCommentUserView)
    LinearLayout goodsCommentUserView;
    @BindView(R.id.goodsCommentContent)
    TextView goodsCommentContent;
    /**
     * Kept from construction so that image loading and the link's click handler can use it later.
     */
    private Context mContext;

    private GoodsCommentAdapter goodsCommentAdapter;
    List<GoodsDetailResponse.CommentListBean> commentListBeanList;

    public GoodsCommentListView(Context context) {
        super(context);
        init(context);
    }

    public GoodsCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsCommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GoodsCommentListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Passing this as the parent attaches the inflated layout to this view, so the returned root
     * is this view itself and the bind call can resolve every bound child; a bound id missing from
     * the layout makes the bind throw.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.layout_goods_comment_list_view, this);
        ButterKnife.bind(this, rootView);
    }


    /**
     * The click listener is replaced on each call and captures goodsId, so the link opens the
     * evaluation screen for the latest id, passed under the key goods_id. The header uses the
     * caller's count, not the list size: with count 5 and a one-item list the header shows 5 in
     * brackets and the link becomes visible. A null list still updates the link target but leaves
     * the header, preview and link visibility untouched.
     */
    public void setGoodsCommentList(List<GoodsDetailResponse.CommentListBean> newCommentListBeanList, int count, int goodsId) {
        goodsAllComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, PAllEvaluationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", goodsId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        if (newCommentListBeanList != null) {
            goodsCommentCount.setText("商品评价（" + count + "）");
            int size = newCommentListBeanList.size();
            // An empty list leaves the preview views and the prompt as they were.
            if (size > 0) {
                // only the first comment is shown as a preview
                GoodsDetailResponse.CommentListBean commentListBean = newCommentListBeanList.get(0);
                // Glide loads the avatar asynchronously; an exception anywhere in this block is
                // printed, and views already updated before it keep their new values.
                try {
                    Glide.with(mContext)
                            .load(commentListBean.getAvatar())
                            .into(goodsCommentUserAvatar);
                    goodsCommentUserName.setText(commentListBean.getNickname());
                    goodsCommentContent.setText(commentListBean.getContent());
                    goodsCommentUserView.setVisibility(View.VISIBLE);
                    goodsCommentContent.setVisibility(View.VISIBLE);
                    goodsCommentPrompt.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With a count of 0 or 1 the link's visibility is left as it is; this method never
            // hides it.
            if (count > 1) {
                goodsAllComment.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
