/*
 * Base for activities. Besides the onCreate sequence, it holds one lazily created loading dialog
 * and offers toast, navigation and keyboard helpers. onDestroy undoes the binding, the AppManager
 * registration and the loading dialog.
 */
package com.galsalia.go.common.mvp.view.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.galsalia.go.common.utils.AppManager;
import com.galsalia.zh_mall.R;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate: register with AppManager, set the content view, bind the committed ViewBinding, apply
 * the default status bar, then initView, initData and initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Paging defaults for subclasses: pages are counted from 1, with 10 items per page. No logic
     * here reads isRefresh.
     */
    protected int pageNumber = 1;
    protected int pageSize = 10;
    protected boolean isRefresh;
    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;

    public abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.get().add(this);
        setContentView(getLayoutResId());
        // Must follow setContentView, since the bound views are looked up in the inflated layout.
        mUnbinder = ButterKnife.bind(this);
        // A subclass returns false from isSetImmersionBar to keep its own status bar handling.
        if (isSetImmersionBar()) {
            ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).fitsSystemWindows(true).init();
        }
        initView(savedInstanceState);
        initData();
        initListener();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public boolean isSetImmersionBar() {
        return true;
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // Built once and then reused, so repeated showLoading calls share one dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.Common_LoadingDialog);
            mLoadingDialog.setContentView(R.layout.dialog_loading);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Skips the show while the dialog is already visible, and also once the activity is
        // finishing, when its window may be going away.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // Null extras start the activity with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void hideInputMethod() {
        // When nothing has focus, the decor view still supplies a window token for hiding the
        // keyboard.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // The binding is released, the activity unregistered and the loading dialog dismissed
        // before super.onDestroy, so the dialog is not left attached to a destroyed window.
        mUnbinder.unbind();
        AppManager.get().remove(this);
        dismissLoading();
        super.onDestroy();
    }
}
