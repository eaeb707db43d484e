// Stand-in for the Hyphenate (Easemob) helpdesk SDK (not served): the customer-service chat is not
// available in this build; register and login answer error 300 (server not reachable) with the
// message "服务不可用".
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    public static final int SERVER_NOT_REACHABLE = 300;
    private static final ChatClient INSTANCE = new ChatClient();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public void register(String username, String password, Callback callback) {
        callback.onError(SERVER_NOT_REACHABLE, "服务不可用");
    }

    public void login(String username, String password, Callback callback) {
        callback.onError(SERVER_NOT_REACHABLE, "服务不可用");
    }

    public boolean isLoggedInBefore() {
        return false;
    }
}
