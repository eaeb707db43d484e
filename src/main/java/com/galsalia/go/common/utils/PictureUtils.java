/*
 * Starts PictureSelector screens for images only: the camera, the album for a single picture (each
 * with or without cropping), the album for several pictures, and a full-screen preview. Every open
 * call returns at once, and the picked media arrive later in the activity's result for the
 * requestCode passed in.
 */
package com.galsalia.go.common.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

/**
 * Camera, album and preview through PictureSelector. Results come back in onActivityResult and are
 * read with PictureSelector.obtainMultipleResult.
 */
public class PictureUtils {

    public static void openCamera(Activity activity, int requestCode) {
        // Hands back one camera shot uncropped; openCameraAndCrap differs only by
        // enableCrop(true).
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).enableCrop(false).forResult(requestCode);
    }

    public static void openCameraAndCrap(Activity activity, int requestCode) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).enableCrop(true).forResult(requestCode);
    }

    public static void openAlbumOne(Activity activity, int requestCode) {
        // maxSelectNum(1) limits the album to one picture.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).enableCrop(false).forResult(requestCode);
    }

    public static void openAlbumOneAndCrap(Activity activity, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).enableCrop(true).forResult(requestCode);
    }

    public static void openAlbumMore(Activity activity, List<LocalMedia> selected, int requestCode, int maxCount) {
        // selectionMedia ticks the given items when the album opens, and maxCount caps how many
        // can be chosen.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(maxCount)
                .selectionMedia(selected).forResult(requestCode);
    }

    public static void photoPreview(Activity activity, int position, List<LocalMedia> medias) {
        // Pages through medias starting at index position; nothing comes back as a result.
        PictureSelector.create(activity).externalPicturePreview(position, medias);
    }

    public static void clearCache(Context context) {
        // Deletes the files in PictureSelector's cache directory, so any returned path that points
        // there can no longer be read.
        PictureFileUtils.deleteCacheDirFile(context);
    }
}
