// Stand-in for the EasyPermissions library (not served): a dialog that sends the user to this
// app's system settings page to grant a permanently denied permission.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * Unlike the library, which reads its default title, rationale and button texts from string
 * resources, this stub uses fixed Chinese strings for all of them.
 */
public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;
    private final Activity activity;
    private final String title;
    private final String rationale;

    private AppSettingsDialog(Activity activity, String title, String rationale) {
        this.activity = activity;
        this.title = title;
        this.rationale = rationale;
    }

    public void show() {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(rationale)
                .setPositiveButton("去设置", (d, w) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)),
                        DEFAULT_SETTINGS_REQ_CODE))
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private String title = "需要权限";
        private String rationale = "此功能需要您在设置中开启权限";

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity, title, rationale);
        }
    }
}
