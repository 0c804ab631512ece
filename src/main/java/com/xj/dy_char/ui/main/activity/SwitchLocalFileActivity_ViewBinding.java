/*
 * Connects a SwitchLocalFileActivity to its layout. The constructor finds the pager and the back
 * button under a source view, stores the pager in the activity's field, and sends back-button
 * clicks to clickBack. unbind undoes this once, clearing the field and the listener so the binding
 * no longer holds the activity.
 */
package com.xj.dy_char.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class SwitchLocalFileActivity_ViewBinding implements Unbinder {
  private SwitchLocalFileActivity target;

  private View backView;

  @UiThread
  public SwitchLocalFileActivity_ViewBinding(SwitchLocalFileActivity target) {
    // Without an explicit source, the activity's window decor view is searched, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchLocalFileActivity_ViewBinding(final SwitchLocalFileActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_switch_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchLocalFileActivity target = this.target;
    // target also marks whether the binding is live, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
