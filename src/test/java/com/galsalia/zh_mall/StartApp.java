/*
 * Runs the app from its launch screen into the main screen under Robolectric. start builds the
 * launch activity, advances the clock past its countdown, then builds MMainActivity from the
 * intent the launcher asked for. show prints each screen's texts to standard output and draws its
 * decor view into a PNG.
 */
package com.galsalia.zh_mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galsalia.zh_mall.mvp.view.activity.LADPageActivity;
import com.galsalia.zh_mall.mvp.view.activity.MMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): Robolectric hosts the app against the backend replacement. Opens the
 * launcher, lets its countdown run into MMainActivity, and prints what each screen shows; a
 * screenshot of each lands in target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends MallTestBase {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(LADPageActivity.class).setup().get();
        show(splash);
        advance(4);
        // Robolectric records the intent rather than starting it, so the main screen is built from
        // that same intent and gets whatever extras the launcher put in it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MMainActivity.class, next).setup().visible().get();
        idle();
        show(main);
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + texts(root));
        // The decor view is measured and laid out at exactly the bitmap's 1080 x 1920 before
        // drawing, so the picture does not depend on the size the window was given.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
