package com.galsalia.go.common;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** GoAdapter in a real RecyclerView: a refresh replaces the rows, a load-more appends, a click reports. */
@RunWith(RobolectricTestRunner.class)
public class GoAdapterTest {

    private RecyclerView list;
    private GoAdapter<String> adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GoAdapter<String>(activity, new ArrayList<>(), android.R.layout.simple_list_item_1) {
            public void convert(GoViewHolder holder, String s, int position) {
                holder.setText(android.R.id.text1, s);
            }
        };
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    private String shown() {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText()).append(',');
        }
        return out.toString();
    }

    @Test
    public void refreshReplacesAndLoadMoreAppends() {
        adapter.setData(new ArrayList<>(Arrays.asList("a1", "a2")));
        assertEquals("a1,a2,", shown());
        adapter.addAll(Arrays.asList("b1", "b2"));
        assertEquals("a1,a2,b1,b2,", shown());
        adapter.setData(new ArrayList<>(Arrays.asList("c1")));
        assertEquals("c1,", shown());
        adapter.clear();
        adapter.addAll(Arrays.asList("d1", "d2"));
        assertEquals("d1,d2,", shown());
    }

    @Test
    public void clickReportsItemAndPosition() {
        adapter.setData(new ArrayList<>(Arrays.asList("x", "y", "z")));
        shown();
        StringBuilder clicked = new StringBuilder();
        adapter.setOnItemClickListener((v, data, position) -> clicked.append(data).append('@').append(position));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("y@1", clicked.toString());
    }
}
