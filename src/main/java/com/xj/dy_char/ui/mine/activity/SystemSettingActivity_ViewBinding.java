/*
 * Connects SystemSettingActivity's three annotated fields and three click methods to views in its
 * layout, and removes those links in unbind. The constructor looks up each view by id and casts it
 * where a field needs a Button. It stores clickable views for later and attaches a
 * DebouncingOnClickListener that forwards to the matching activity method. unbind clears fields
 * and listeners and may run only once.
 */
package com.xj.dy_char.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  private View btnDeleteView;

  private View btnOutLoginView;

  private View backView;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // With only an activity given, the window's decor view is the search root, so ids are found
    // anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method that needed it; the
    // view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_activity_set_delete_user, "field 'btnDelete' and method 'clickDeleteUser'");
    target.btnDelete = Utils.castView(view, R.id.btn_activity_set_delete_user, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_set_out_login, "field 'btnOutLogin' and method 'clickOutLogin'");
    target.btnOutLogin = Utils.castView(view, R.id.btn_activity_set_out_login, "field 'btnOutLogin'", Button.class);
    btnOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutLogin();
      }
    });
    // The version text has no click handler, so no view reference is kept for unbind.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second call throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
    target.btnOutLogin = null;
    target.tvVersion = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnOutLoginView.setOnClickListener(null);
    btnOutLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
