/*
 * Main-thread callbacks from DownloadUtil: onStart, progress updates, then one of onFinish or
 * onFail.
 */
package com.galsalia.go.common.utils.download;

public interface OnDownloadProgressListener {

    void onStart();

    /**
     * @param progress 0 to 100
     */
    void onProgress(int progress);

    void onFinish(String path);

    void onFail(String error);
}
