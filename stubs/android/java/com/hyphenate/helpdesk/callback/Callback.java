// Stand-in for the Hyphenate (Easemob) helpdesk SDK (not served): the answer to a helpdesk call.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
