/*
 * Calls a presenter makes on its screen: report an error, show or hide loading.
 */
package com.galsalia.go.common.mvp.view;

public interface IView {

    void failure(String msg);

    void showLoading();

    void dismissLoading();
}
