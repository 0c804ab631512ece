/*
 * Connects MineFragment to its layout: the constructor looks up each required view under the given
 * root, stores the ones the fragment has fields for, and attaches click listeners that call the
 * matching fragment methods. Each clickable view is also kept in a field of this binder so that
 * unbind can detach its listener. unbind clears the fragment's view fields and those listeners and
 * may run only once.
 */
package com.xj.dy_char.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;
import com.xj.dy_char.widget.ImageViewPlus;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the binding as already
   * released.
   */
  private MineFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296664;

  private View view2131296658;

  private View view2131297205;

  private View view2131296608;

  private View view2131296662;

  private View view2131296651;

  private View view2131296663;

  private View view2131296665;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_mine_recommend, "field 'llRecommend' and method 'showQuestion'");
    target.llRecommend = Utils.castView(view, R.id.ll_mine_recommend, "field 'llRecommend'", LinearLayout.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_contact_qrcode, "field 'llContact' and method 'showContact'");
    target.llContact = Utils.castView(view, R.id.ll_mine_contact_qrcode, "field 'llContact'", LinearLayout.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_mine_username, "field 'tvUsername' and method 'enterLoginByUsername'");
    target.tvUsername = Utils.castView(view, R.id.tv_fragment_mine_username, "field 'tvUsername'", TextView.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterLoginByUsername();
      }
    });
    // These views have no click handler, so they are fetched already cast and this binder keeps no
    // view field for them.
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_desc, "field 'tvUserDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus_fragment_mine_head_logo, "field 'ivHeadLogo' and method 'enterLogin'");
    target.ivHeadLogo = Utils.castView(view, R.id.iv_plus_fragment_mine_head_logo, "field 'ivHeadLogo'", ImageViewPlus.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterLogin();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_private_vip, "field 'llVip' and method 'showVip'");
    target.llVip = Utils.castView(view, R.id.ll_mine_private_vip, "field 'llVip'", LinearLayout.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVip();
      }
    });
    // The system, privacy and user-agreement rows only carry clicks; the fragment has no field for
    // them, so this binder alone keeps each view for unbind.
    view = Utils.findRequiredView(source, R.id.ll_fragment_mine_system, "method 'showSystem'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSystem();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_private_web, "method 'enterPrivacyPolicy'");
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_user_web, "method 'enterUserAgreement'");
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterUserAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and nulls target before clearing anything, so a second call hits the check and throws
    // instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound view fields are null until a new binding is made.
    target.llRecommend = null;
    target.llContact = null;
    target.tvUsername = null;
    target.tvUserDesc = null;
    target.ivHeadLogo = null;
    target.tvVersion = null;
    target.llVip = null;

    // Removing each listener drops its reference to the fragment, held through the captured
    // target.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
