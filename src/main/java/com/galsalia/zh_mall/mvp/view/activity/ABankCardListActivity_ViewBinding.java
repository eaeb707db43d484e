/*
 * Binds the views of ABankCardListActivity's layout to the activity's fields and routes clicks on
 * the edit, add, delete and save text views to onEdit, onAdd, onDelete and onSave. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches a given root. unbind() reverses all of this by nulling the fields and removing the four
 * click listeners, and it may run only once per binding.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ABankCardListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards is what marks the binding as cleared.
   */
  private ABankCardListActivity target;

  /**
   * The clickable views are kept here as plain View references so unbind() can still detach their
   * listeners after the activity's typed fields have been nulled.
   */
  private View tvEditView;

  private View tvAddView;

  private View tvDeleteView;

  private View tvSaveView;

  public ABankCardListActivity_ViewBinding(ABankCardListActivity target) {
    // The decor view is searched, so the activity's content view must already be set when this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ABankCardListActivity_ViewBinding(final ABankCardListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the source or the view has another
    // type, and its message uses the quoted description string.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.llEditorView = Utils.findRequiredViewAsType(source, R.id.ll_editor, "field 'llEditorView'", LinearLayout.class);
    target.llDeleteView = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDeleteView'", LinearLayout.class);
    // Clickable views are looked up once as View, then cast for the field, so the field and the
    // listener use the same instance.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onEdit'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, then calls doClick, which forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onAdd'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDelete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    ABankCardListActivity target = this.target;
    if (target == null) {
      // A second unbind() ends up here because target was nulled by the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding's own reference is cleared before the fields, so a repeated call fails at the
    // null check above and does not reach the listener removal below.
    this.target = null;

    target.tlToolbar = null;
    target.srlRefreshLayout = null;
    target.rvRecyclerView = null;
    target.llEditorView = null;
    target.llDeleteView = null;
    target.tvEdit = null;
    target.tvAdd = null;
    target.tvDelete = null;
    target.tvSave = null;
    target.msvStatusView = null;

    // The anonymous listeners capture the final target, so detaching them stops the views from
    // keeping the activity reachable.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
