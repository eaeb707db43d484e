/*
 * Streams a URL to a file on OkHttp's background thread and relays each step to the listener
 * through a main-thread Handler: onStart, then onProgress at each whole-percent change, then one
 * of onFinish or onFail. One instance and one listener field serve every call, so every download
 * in flight reports to whichever listener was set last.
 */
package com.galsalia.go.common.utils.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file on OkHttp's thread into savePath. The listener, set after download() returns,
 * hears every step on the main thread.
 */
public class DownloadUtil {

    private static final DownloadUtil INSTANCE = new DownloadUtil();
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnDownloadProgressListener mListener;

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public DownloadUtil download(String url, final String savePath) {
        // Posted rather than called, so when download() runs on the main thread, a listener set
        // right after it returns is in place before this runs.
        mHandler.post(() -> mListener.onStart());
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> mListener.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(savePath);
                file.getParentFile().mkdirs();
                try (ResponseBody body = response.body(); InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // A non-2xx status is thrown into the catch below, so the listener gets onFail
                    // with a message such as "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // contentLength is -1 when unknown, which leaves progress at 0; with 16384
                        // bytes in total, the first 8192-byte read gives 50.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posts only when the percentage changes, so a known length yields at most
                        // 101 progress callbacks.
                        if (progress != last) {
                            last = progress;
                            mHandler.post(() -> mListener.onProgress(progress));
                        }
                    }
                } catch (IOException e) {
                    mHandler.post(() -> mListener.onFail(e.getMessage()));
                    // Returning here keeps onFinish from following onFail.
                    return;
                }
                mHandler.post(() -> mListener.onFinish(savePath));
            }
        });
        return this;
    }

    public void setDownloadListener(OnDownloadProgressListener listener) {
        mListener = listener;
    }
}
