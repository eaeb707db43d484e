// Stand-in for the PictureSelector library (not served): the kinds of media to pick (images only).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
