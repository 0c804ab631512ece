/*
 * Connects ForgetPasswordActivity's annotated fields and click methods to views in its layout
 * through ButterKnife helpers. The constructor looks up each id under source and stores the views
 * in the activity's fields. It also attaches debouncing listeners that call clickGetVerifyCode,
 * back, clickPrivateWeb, clickUserWeb and clickConfirm. Each view that gets a listener is also
 * kept in one of the view fields so unbind can detach it, and unbind then nulls everything and may
 * run only once.
 */
package com.xj.dy_char.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131296379;

  private View view2131297111;

  private View view2131297112;

  private View view2131296378;

  private View view2131296563;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // This form searches the whole window from its decor view, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, since the same View is cast into
    // btnGetVerifyCode and kept in view2131296379. A missing id throws, and the description string
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_activity_forget_get_verify_code, "field 'btnGetVerifyCode' and method 'clickGetVerifyCode'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_activity_forget_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
    view2131296379 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetVerifyCode();
      }
    });
    // These views have no click method, so they are only looked up and cast. A wrong view type
    // throws here instead of failing later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_password, "field 'etPassword'", EditText.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_activity_login, "field 'cbLogin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_forget_back, "method 'back'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_private_web, "method 'clickPrivateWeb'");
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivateWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_user_web, "method 'clickUserWeb'");
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_forget_confirm, "method 'clickConfirm'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above instead of touching
    // fields that are already null.
    this.target = null;

    target.btnGetVerifyCode = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.etPassword = null;
    target.cbLogin = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}
