/*
 * Binds each SearchKeyWordsResponse to one tag by writing its keyword into tv_keyword; nothing
 * else in the row is set here.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.SearchKeyWordsResponse;

import java.util.List;

/**
 * Hot keyword tags.
 */
public class FlexSearchAdapter extends GoAdapter<SearchKeyWordsResponse> {

    public FlexSearchAdapter(Context context, List<SearchKeyWordsResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, SearchKeyWordsResponse item, int position) {
        holder.setText(R.id.tv_keyword, item.getKeyword());
    }
}
