/*
 * Connects RechargeVipActivity's layout to the activity through ButterKnife. The constructor looks
 * up every required view under a root view and stores 22 of them in the activity's fields. It also
 * attaches a debounced click listener to ten views, each of which forwards to one activity method.
 * Those ten views are kept in this object's own fields so that unbind can later detach their
 * listeners. Each id must already exist under the root, or construction throws, and unbind works
 * once; a second call throws.
 */
package com.xj.dy_char.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

/**
 * Holds the activity and the clickable views between construction and unbind.
 */
public class RechargeVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null and uses that null as its
   * already-unbound marker.
   */
  private RechargeVipActivity target;

  /**
   * Each view… field keeps one view that got a click listener, so unbind can clear it; views that
   * are only stored and never clicked get no such field.
   */
  private View view2131296634;

  private View view2131296636;

  private View view2131296635;

  private View view2131296661;

  private View view2131296660;

  private View view2131296610;

  private View view2131296585;

  private View view2131296633;

  private View view2131297108;

  private View view2131296385;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * rather than one subtree.
   */
  @UiThread
  public RechargeVipActivity_ViewBinding(RechargeVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws IllegalStateException naming the quoted field or method when an
   * id is absent, and castView throws when the view is not the expected class; a failure part way
   * leaves the fields bound before it already set.
   */
  @UiThread
  public RechargeVipActivity_ViewBinding(final RechargeVipActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is found once, cast into the activity
    // field, kept in a view… field and given its listener.
    View view;
    target.rvTips = Utils.findRequiredViewAsType(source, R.id.rv_recharge_tips, "field 'rvTips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_recharge_money_one, "field 'llMoneyOne' and method 'clickMoneyOne'");
    target.llMoneyOne = Utils.castView(view, R.id.ll_activity_recharge_money_one, "field 'llMoneyOne'", LinearLayout.class);
    view2131296634 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until the main
    // thread has run the re-enable step posted after the previous click. A quick double tap on a
    // price option therefore calls clickMoneyOne only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_recharge_money_two, "field 'llMoneyTwo' and method 'clickMoneyTwo'");
    target.llMoneyTwo = Utils.castView(view, R.id.ll_activity_recharge_money_two, "field 'llMoneyTwo'", LinearLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_recharge_money_three, "field 'llMoneyThree' and method 'clickMoneyThree'");
    target.llMoneyThree = Utils.castView(view, R.id.ll_activity_recharge_money_three, "field 'llMoneyThree'", LinearLayout.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyThree();
      }
    });
    // Display-only text views get no listener and no view… field; unbind reaches them only through
    // the activity.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyOne = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one, "field 'tvMoneyOne'", TextView.class);
    target.tvMoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two, "field 'tvMoneyTwo'", TextView.class);
    target.tvMoneyThree = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three, "field 'tvMoneyThree'", TextView.class);
    target.tvMoneyOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one_title, "field 'tvMoneyOneTitle'", TextView.class);
    target.tvMoneyTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two_title, "field 'tvMoneyTwoTitle'", TextView.class);
    target.tvMoneyThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three_title, "field 'tvMoneyThreeTitle'", TextView.class);
    target.tvMoneyOneDelete = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one_delete, "field 'tvMoneyOneDelete'", TextView.class);
    target.tvMoneyTwoDelete = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two_delete, "field 'tvMoneyTwoDelete'", TextView.class);
    target.tvMoneyThreeDelete = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three_delete, "field 'tvMoneyThreeDelete'", TextView.class);
    target.tvMoneyOneTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one_tip, "field 'tvMoneyOneTip'", TextView.class);
    target.tvMoneyTwoTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two_tip, "field 'tvMoneyTwoTip'", TextView.class);
    target.tvMoneyThreeTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three_tip, "field 'tvMoneyThreeTip'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_date, "field 'tvDeadline'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_name, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_pay_wx, "field 'llWxPay' and method 'clickWxPay'");
    target.llWxPay = Utils.castView(view, R.id.ll_mine_pay_wx, "field 'llWxPay'", LinearLayout.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWxPay();
      }
    });
    // A click on llAliPay calls clickAliPay.
    view = Utils.findRequiredView(source, R.id.ll_mine_pay_ali, "field 'llAliPay' and method 'clickAliPay'");
    target.llAliPay = Utils.castView(view, R.id.ll_mine_pay_ali, "field 'llAliPay'", LinearLayout.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge_more_tips, "field 'ivTips' and method 'clickMoreTips'");
    target.ivTips = Utils.castView(view, R.id.iv_recharge_more_tips, "field 'ivTips'", ImageView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoreTips();
      }
    });
    // Bound for its click handler only: the activity has no field for this view, so view2131296585
    // is the only reference kept here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_pay_login, "method 'clickLogin'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_enter_vip_web, "method 'enterVipWeb'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterVipWeb();
      }
    });
    // The confirm button is also method-only. It is bound last, so if any earlier id is missing,
    // construction throws before this button gets a listener.
    view = Utils.findRequiredView(source, R.id.btn_activity_recharge_buy_confirm, "method 'clickMoneyConfirm'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyConfirm();
      }
    });
  }

  /**
   * Releases the activity in three steps. It first marks the binding as cleared, so a repeated
   * call throws instead of dereferencing view fields that are already null. Next it drops the 22
   * view references held by the activity. Last it detaches and forgets the ten listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTips = null;
    target.llMoneyOne = null;
    target.llMoneyTwo = null;
    target.llMoneyThree = null;
    target.tvMoney = null;
    target.tvMoneyOne = null;
    target.tvMoneyTwo = null;
    target.tvMoneyThree = null;
    target.tvMoneyOneTitle = null;
    target.tvMoneyTwoTitle = null;
    target.tvMoneyThreeTitle = null;
    target.tvMoneyOneDelete = null;
    target.tvMoneyTwoDelete = null;
    target.tvMoneyThreeDelete = null;
    target.tvMoneyOneTip = null;
    target.tvMoneyTwoTip = null;
    target.tvMoneyThreeTip = null;
    target.tvDeadline = null;
    target.tvUsername = null;
    target.llWxPay = null;
    target.llAliPay = null;
    target.ivTips = null;

    // Each anonymous listener captures target, so a view left holding it would keep the finished
    // activity reachable.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
