/*
 * Drives the evaluation center screen against the test server by seeding eleven comments for the
 * logged-in demo user. It checks that the first page holds ten rows and that a load more appends
 * the eleventh. A second load more is made to fail by emptying the server's session map, and
 * tapping the error view then reloads from page one. An adapter observer records each inserted
 * range so the test can tell the appended page from the retry's refill. The newest row's details
 * are then opened with main-thread Rx work sent to the main looper, and their text and single
 * picture are checked.
 */
package com.galsalia.zh_mall.aftersale;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.view.activity.AEvaluationCenterActivity;
import com.galsalia.zh_mall.mvp.view.activity.AEvaluationDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EvaluationCenterTest extends MallTestBase {

    @Test
    public void commentsArePagedRetriedFromPageOneAndOpenTheirDetails() {
        loginDemoUser();
        // Eleven is one more than the first page of ten, so the second page carries exactly one
        // row.
        for (int i = 1; i <= 11; i++) {
            comment(i);
        }
        AEvaluationCenterActivity center = open(AEvaluationCenterActivity.class, null);
        RecyclerView rows = center.findViewById(R.id.rv_recycler_view);
        assertEquals(10, rows.getAdapter().getItemCount());
        StringBuilder inserted = new StringBuilder();
        // The observer is registered after the first page loaded, so only the load more and the
        // retry are recorded: "10+1" is one row inserted at position 10, "0+10" is the retry's ten
        // rows at position 0.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int start, int count) { inserted.append(start).append('+').append(count).append(' '); }
        });
        center.onLoadMore(null);
        assertEquals(11, rows.getAdapter().getItemCount());
        // a load more fails (the session is gone), then the error view is tapped
        Map<String, Long> sessions = new HashMap<>(server.tokens);
        server.tokens.clear();
        center.onLoadMore(null);
        server.tokens.putAll(sessions);
        // The tap goes to the error text's parent, which is the view that reacts to the tap.
        click((View) center.findViewById(R.id.tv_error).getParent());
        // Ten rather than eleven shows the retry restarts at page one instead of appending the
        // failed page.
        assertEquals(10, rows.getAdapter().getItemCount());
        // the list was told of the rows the page added and of those the retry filled in
        assertEquals("10+1 0+10 ", inserted.toString());
        // Row 0 holds the eleventh comment, the only one with three stars and a picture, which the
        // details checks below rely on.
        assertTrue(texts(rows.getChildAt(0)).contains("第11条评价"));
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(center).getNextStartedActivity();
        // the details ask in their initView and are answered on the main looper, as on a device
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        AEvaluationDetailsActivity details = open(AEvaluationDetailsActivity.class, open);
        String shown = texts(details);
        // Passing the whole screen text as the message shows it when the check fails; the rating
        // text is the one expected for three stars.
        assertTrue(shown, shown.contains("第11条评价") && shown.contains("一般") && shown.contains("商家回复：亲，"));
        RecyclerView pictures = details.findViewById(R.id.rv_recycler_view);
        assertEquals(1, pictures.getAdapter().getItemCount());
        // A width above 100 shows the picture cell was laid out at a real size rather than
        // collapsed.
        assertTrue(row(pictures, 0).findViewById(R.id.iv_image).getWidth() > 100);
    }

    /** A comment of the demo user as the order area stores it; the 11th has 3 stars and a picture. */
    private static void comment(int n) {
        JsonObject c = new JsonObject();
        // Ids come from the server's counter so they cannot clash with its seeded records.
        c.addProperty("id", server.nextId());
        c.addProperty("userId", 1);
        c.addProperty("goodsId", 1);
        c.addProperty("title", "星耀智能手机");
        c.addProperty("picture", "upload/g1.jpg");
        c.addProperty("star", n == 11 ? 3 : 5);
        c.addProperty("content", "第" + n + "条评价");
        JsonArray pics = new JsonArray();
        if (n == 11) pics.add("upload/c1.jpg");
        c.add("pics", pics);
        // n % 9 + 1 keeps the appended digit within 1..9 so the timestamp keeps its fixed width;
        // for example n = 9 gives 1 and n = 11 gives 3.
        c.addProperty("createTime", "2026-05-0" + (n % 9 + 1) + " 10:00:00");
        server.list("comments").add(c);
    }
}
