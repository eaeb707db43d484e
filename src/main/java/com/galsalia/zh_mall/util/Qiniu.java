package com.galsalia.zh_mall.util;

import android.os.Handler;
import android.os.Looper;

import com.galsalia.zh_mall.app.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a local file with the upload token the backend gives, as a multipart POST to
 * BASE_URL + "upload". The stored key (the url is domain + key) or the failure reaches the listener
 * on the main thread. Each get() is one upload with its own listener.
 */
public class Qiniu {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnUploadListener mListener;

    public static Qiniu get() {
        return new Qiniu();
    }

    public Qiniu upload(String filePath, String token) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        CLIENT.newCall(new Request.Builder().url(Constants.BASE_URL + "upload").post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> mListener.failed("上传失败，请检查网络"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String key = null;
                String msg = "上传失败";
                try {
                    JsonObject result = new Gson().fromJson(response.body().string(), JsonObject.class);
                    if (result.get("code").getAsInt() == 200) {
                        key = result.getAsJsonObject("data").get("key").getAsString();
                    } else {
                        msg = result.get("message").getAsString();
                    }
                } catch (IOException | RuntimeException e) {
                    // the answer is not the backend's envelope: reported as a failed upload
                }
                final String finalKey = key;
                final String finalMsg = msg;
                mHandler.post(() -> {
                    if (finalKey != null) {
                        mListener.success(finalKey);
                    } else {
                        mListener.failed(finalMsg);
                    }
                });
            }
        });
        return this;
    }

    public void setUploadListener(OnUploadListener listener) {
        mListener = listener;
    }

    public interface OnUploadListener {
        void failed(String msg);

        void success(String key);
    }
}
