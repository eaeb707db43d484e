/*
 * Thin wrappers over EasyPermissions: checkPermission is true only when every listed permission is
 * granted, and requestPermission asks for them with the given rationale, the answer reaching the
 * host's callbacks under requestCode.
 */
package com.galsalia.go.common.utils;

import android.app.Activity;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The host implements EasyPermissions.PermissionCallbacks and forwards onRequestPermissionsResult.
 */
public class PermissionUtil {

    public static boolean checkPermission(Context context, String[] perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void requestPermission(Activity host, String rationale, int requestCode, String[] perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }
}
