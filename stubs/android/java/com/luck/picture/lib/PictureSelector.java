// Stand-in for the PictureSelector library (not served): opens the system picker or camera for a
// result, reads the picked pictures back from the result Intent as LocalMedia (content is copied
// into the cache so each has a file path; with crop on, a centred square copy is the cutPath), and
// previews pictures in PictureLookActivity.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static int maxSelectNum = 9;
    static boolean crop;
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored in this stub, which picks only images; the library also offers video and
     * audio.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (LocalMedia m : medias) {
            uris.add(Uri.fromFile(new File(m.isCompressed() ? m.getCompressPath() : m.getPath())));
        }
        activity.startActivity(new Intent(activity, PictureLookActivity.class)
                .putParcelableArrayListExtra("IMAGE_URI_LIST", uris).putExtra("CURRENT_POSITION", position));
    }

    /**
     * The stub reads the system picker's or camera's own result, where the library reads the list
     * its gallery screen put in the Intent.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        try {
            Bitmap shot = data.getParcelableExtra("data");
            if (shot != null) {
                File f = newCacheFile();
                try (OutputStream out = new FileOutputStream(f)) {
                    shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(new LocalMedia(f.getPath()));
            } else if (data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount() && result.size() < maxSelectNum; i++) {
                    result.add(new LocalMedia(path(clip.getItemAt(i).getUri())));
                }
            } else if (data.getData() != null) {
                result.add(new LocalMedia(path(data.getData())));
            }
            // The stub cuts each picture to its centred square without asking; the library opens
            // its crop screen for the user.
            if (crop) {
                for (LocalMedia m : result) cropSquare(m);
            }
        } catch (IOException e) {
            result.clear();
        }
        return result;
    }

    private static void cropSquare(LocalMedia m) throws IOException {
        Bitmap src = BitmapFactory.decodeFile(m.getPath());
        if (src == null) return;
        int side = Math.min(src.getWidth(), src.getHeight());
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
        File f = newCacheFile();
        try (OutputStream out = new FileOutputStream(f)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        m.setCutPath(f.getPath());
        m.setCut(true);
    }

    private static File newCacheFile() {
        return new File(PictureFileUtils.getCacheDir(appContext), "IMG_" + System.nanoTime() + ".jpg");
    }

    private static String path(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File f = newCacheFile();
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(f)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return f.getPath();
    }
}
