/*
 * Binds CollectMineActivity's views and click handlers by id and undoes that on unbind. The
 * constructor looks up both RecyclerViews, assigns them to the activity's fields and attaches
 * debounced click listeners that call clickClean and back. The clicked views are kept so that
 * unbind can remove their listeners. unbind clears the activity's fields and may run only once.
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

public class CollectMineActivity_ViewBinding implements Unbinder {
  private CollectMineActivity target;

  private View view2131297196;

  private View view2131296585;

  @UiThread
  public CollectMineActivity_ViewBinding(CollectMineActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectMineActivity_ViewBinding(final CollectMineActivity target, View source) {
    this.target = target;

    View view;
    target.rvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rvSortRight'", RecyclerView.class);
    target.rvSortCollectRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_collect_right, "field 'rvSortCollectRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fragment_history_collect_clear, "method 'clickClean'");
    // Kept so that unbind can detach this listener later.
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
    CollectMineActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSortRight = null;
    target.rvSortCollectRight = null;

    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
  }
}
