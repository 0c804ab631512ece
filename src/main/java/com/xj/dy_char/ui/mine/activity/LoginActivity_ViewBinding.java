/*
 * Connects LoginActivity's annotated fields and click methods to the views of its layout. The
 * constructor finds each view by id, casts it into the activity's field where one exists, and
 * attaches a debouncing click listener that calls the matching activity method. References to the
 * clickable views are kept so that unbind can detach their listeners later. unbind clears the
 * activity's fields and the listeners, and it may run only once per instance.
 */
package com.xj.dy_char.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296380;

  private View view2131296382;

  private View view2131296565;

  private View view2131296887;

  private View view2131296903;

  private View view2131297116;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // This form uses the window's decor view as the root, so the activity's content must already
    // be set or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_activity_login_user_web, "field 'tvUserWeb' and method 'clickUserWeb'");
    target.tvUserWeb = Utils.castView(view, R.id.tv_activity_login_user_web, "field 'tvUserWeb'", TextView.class);
    view2131296903 = view;
    // The debouncing listener ignores a click that comes too soon after one it accepted, so a
    // quick double tap runs clickUserWeb once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_login_private_web, "field 'tvPrivateWeb' and method 'clickPrivateWeb'");
    target.tvPrivateWeb = Utils.castView(view, R.id.tv_activity_login_private_web, "field 'tvPrivateWeb'", TextView.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivateWeb();
      }
    });
    // These three views are only read and never clicked, so no view reference is kept for unbind.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone, "field 'tvPhone'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_login_password, "field 'tvPassword'", TextView.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_activity_login, "field 'cbLogin'", CheckBox.class);
    // The back image and the remaining buttons have no field in the activity; each needs only a
    // listener and a stored reference.
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_login_confirm, "method 'clickLogin'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_login_forget_password, "method 'clickForgetPassword'");
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_login_reg_confirm, "method 'clickEnterReg'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnterReg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views; any later use of them in the
    // activity would hit null.
    target.tvUserWeb = null;
    target.tvPrivateWeb = null;
    target.tvPhone = null;
    target.tvPassword = null;
    target.cbLogin = null;

    // Removing each listener drops its reference to the captured target activity.
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
