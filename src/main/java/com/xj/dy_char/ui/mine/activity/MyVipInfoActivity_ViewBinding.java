/*
 * Binds MyVipInfoActivity's two labels and benefit grid to its layout, and routes clicks from the
 * back image and both recharge views to the activity. Lookups are required, so a missing id makes
 * binding fail. unbind reverses all of it and may run only once.
 */
package com.xj.dy_char.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class MyVipInfoActivity_ViewBinding implements Unbinder {
  private MyVipInfoActivity target;

  private View view2131296585;

  private View view2131296666;

  private View view2131296397;

  @UiThread
  public MyVipInfoActivity_ViewBinding(MyVipInfoActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipInfoActivity_ViewBinding(final MyVipInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_username, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_date, "field 'tvDate'", TextView.class);
    target.rvTips = Utils.findRequiredViewAsType(source, R.id.rv_my_vip_recharge_tips, "field 'rvTips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The two recharge views share clickRecharge, but each gets its own debouncing listener and
    // its own stored reference so that unbind can detach both.
    view = Utils.findRequiredView(source, R.id.ll_my_vip_recharge_one, "method 'clickRecharge'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_vip_recharge_one, "method 'clickRecharge'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipInfoActivity target = this.target;
    // Guards against a second unbind; target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views after unbinding.
    target.tvName = null;
    target.tvDate = null;
    target.rvTips = null;

    // Detaching the listeners stops these views from holding the captured activity.
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
