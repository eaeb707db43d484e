/*
 * Application subclass that sets up process-wide state once at launch and offers version and
 * apk-install helpers.
 */
package com.galsalia.zh_mall.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.galsalia.go.common.utils.ToastUtil;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.zh_mall.BuildConfig;

import java.io.File;

public class App extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the Application is created.
     */
    private static App sInstance;
    private UserConfig mUserConfig;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ToastUtil.init(this);
        // UserSP must be ready before UserConfig is built, because the UserConfig constructor
        // reads the saved token.
        UserSP.init(this);
        // Only the path is stored here; the directory itself is not created.
        Constants.APP_DOWNLOAD = new File(getFilesDir(), "download").getPath();
        mUserConfig = new UserConfig(this);
    }

    public UserConfig getUserConfig() {
        return mUserConfig;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Opens the system installer on the apk, shared through the FileProvider declared in the
     * manifest.
     */
    public static void installApk(Context context, String apkPath) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK lets a non-Activity
        // context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
