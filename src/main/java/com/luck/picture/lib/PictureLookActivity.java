/*
 * Full-screen image viewer that receives a URI list and a start index through intent extras and
 * pages through them with PictureLookAdapter. A label shows the page as "n/total", and a bar's
 * width grows in step with it. Page changes update currentPosition. Closing, by button or back,
 * returns that index as the activity result. toThis launches it with the matching extra keys.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.adapter.PictureLookAdapter;
import com.luck.picture.lib.widget.ImageViewPager;

import java.util.ArrayList;
import java.util.List;

public class PictureLookActivity extends Activity {
    private List<Uri> imageUriList;
    private PictureLookAdapter imageAdapter;
    private int currentPosition;

    private ImageView ivClose;
    ImageViewPager imageViewPager;

    private TextView tvPage;
    private View pbPage;
    private int widthPixels;

    /**
     * Result extra key holding the last viewed page index.
     */
    public static String PICTURE_IMAGE_INDEX = "PICTURE_INDEX";

    public static int PICTURE_LOOK_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_look);
        imageViewPager = (ImageViewPager) findViewById(R.id.imageViewPager);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvPage = (TextView) findViewById(R.id.tv_page);
        pbPage = findViewById(R.id.pb_page);
        Intent intent = getIntent();
        // Defaults to the first image when no start index is passed.
        currentPosition = intent.getIntExtra("CURRENT_POSITION", 0);
        imageUriList = intent.getParcelableArrayListExtra("IMAGE_URI_LIST");
        // The adapter is set only when there is at least one image.
        if (imageUriList != null && imageUriList.size() > 0) {
            initData();
        }
        // The width must be read before initView below scales the bar from it.
        widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without a list there is no page to count, so the label and bar keep their layout state.
        if (imageUriList != null)
            initView();
    }

    private void initView() {
        // Shown 1-based, e.g. index 0 of 5 reads "1/5".
        tvPage.setText((currentPosition + 1) + "/" + imageUriList.size());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pbPage.getLayoutParams();
        // Doubles avoid integer division; e.g. index 2 of 5 on a 1080 px screen gives 3/5 of 1080
        // = 648 px.
        layoutParams.width = (int) (((double) (currentPosition + 1) / (double) imageUriList.size()) * (double) widthPixels);
        pbPage.setLayoutParams(layoutParams);
    }

    private void initData() {
        imageAdapter = new PictureLookAdapter(this, imageUriList);
        imageViewPager.setAdapter(imageAdapter);
        // False jumps to the start page without a scroll animation.
        imageViewPager.setCurrentItem(currentPosition, false);
        imageViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the index current so the result reports the page last shown.
                currentPosition = position;
                initView();
            }
        });
    }


    public static void toThis(Activity activity, List<Uri> imageUriList, int currentPosition) {
        Intent intent = new Intent(activity, PictureLookActivity.class);
        // The cast needs an ArrayList; any other List type throws ClassCastException.
        intent.putParcelableArrayListExtra("IMAGE_URI_LIST", (ArrayList<Uri>) imageUriList);
        intent.putExtra("CURRENT_POSITION", currentPosition);
        activity.startActivityForResult(intent, PICTURE_LOOK_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Always RESULT_OK, carrying the current page index.
        intent.putExtra(PICTURE_IMAGE_INDEX, currentPosition);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
