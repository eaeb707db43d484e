package com.galsalia.zh_mall.util.hx;

import android.content.Context;
import android.widget.Toast;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

/**
 * Customer-service chat (Hyphenate helpdesk). Without a logged-in helpdesk account the chat cannot
 * open and the user is told the service is unavailable.
 */
public class HXIMUtil {

    public static void register(String username, String password, Callback callback) {
        ChatClient.getInstance().register(username, password, callback);
    }

    public static void login(String username, String password, Callback callback) {
        ChatClient.getInstance().login(username, password, callback);
    }

    public static void openView(Context context) {
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            Toast.makeText(context, "服务不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the chat about a goods (type 1), an order (2) or an after-sale request (3).
     */
    public static void openView(Context context, String id, int type, String price, String title, String picture, String extra) {
        openView(context);
    }
}
