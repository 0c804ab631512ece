/*
 * Binds HistoryMineActivity's two RecyclerView fields and routes clicks on the clear and back
 * views to clickClean and back through debouncing listeners. Each clickable view is kept in a view
 * field so unbind can remove its listener. unbind then nulls the fields and throws if it is called
 * a second time.
 */
package com.xj.dy_char.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class HistoryMineActivity_ViewBinding implements Unbinder {
  private HistoryMineActivity target;

  private View view2131297196;

  private View view2131296585;

  @UiThread
  public HistoryMineActivity_ViewBinding(HistoryMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryMineActivity_ViewBinding(final HistoryMineActivity target, View source) {
    this.target = target;

    View view;
    // Both lists are required, so a missing id or a view that is not a RecyclerView throws here
    // rather than at first use in initView.
    target.rvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rvSortRight'", RecyclerView.class);
    target.rvSortCollectRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_collect_right, "field 'rvSortCollectRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fragment_history_collect_clear, "method 'clickClean'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClean();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296585 = view;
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
    HistoryMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.rvSortRight = null;
    target.rvSortCollectRight = null;

    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
  }
}
