/*
 * Connects RegisterActivity's six view fields and four click handlers to its layout through
 * ButterKnife. The constructor finds each required view under a root and casts it into the
 * activity field. For clickable views it also attaches a debounced listener that calls the
 * matching activity method, keeping those four views here so unbind can detach them. unbind clears
 * everything once and throws if called again.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131297142;

  private View view2131297141;

  private View view2131296386;

  private View view2131296571;

  /**
   * Searches the whole window by using its decor view as the root.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view type throws IllegalStateException naming the quoted field or
   * method; bindings made before the failure stay set.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_activity_register_user_web, "field 'tvUserWeb' and method 'clickUserWeb'");
    target.tvUserWeb = Utils.castView(view, R.id.tv_activity_register_user_web, "field 'tvUserWeb'", TextView.class);
    view2131297142 = view;
    // Debounced, so a double tap on the terms link opens UserFileWebActivity once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_register_private_web, "field 'tvPrivateWeb' and method 'clickPrivateWeb'");
    target.tvPrivateWeb = Utils.castView(view, R.id.tv_activity_register_private_web, "field 'tvPrivateWeb'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivateWeb();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_register_phone, "field 'tvPhone'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_register_password, "field 'tvPassword'", TextView.class);
    target.tvRePassword = Utils.findRequiredViewAsType(source, R.id.et_activity_register_repassword, "field 'tvRePassword'", TextView.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_activity_login, "field 'cbLogin'", CheckBox.class);
    // The confirm button and back image are clicked but never stored in the activity, so
    // view2131296386 and view2131296571 are their only references.
    view = Utils.findRequiredView(source, R.id.btn_activity_register_confirm, "method 'clickRegister'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_register_back, "method 'back'");
    view2131296571 = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserWeb = null;
    target.tvPrivateWeb = null;
    target.tvPhone = null;
    target.tvPassword = null;
    target.tvRePassword = null;
    target.cbLogin = null;

    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
