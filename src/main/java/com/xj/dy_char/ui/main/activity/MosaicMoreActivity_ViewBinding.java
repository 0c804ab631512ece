/*
 * Connects MosaicMoreActivity.imageView to the layout and makes the back icon call back(). unbind
 * clears both and throws if it runs a second time.
 */
package com.xj.dy_char.ui.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class MosaicMoreActivity_ViewBinding implements Unbinder {
  private MosaicMoreActivity target;

  private View backClickView;

  @UiThread
  public MosaicMoreActivity_ViewBinding(MosaicMoreActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MosaicMoreActivity_ViewBinding(MosaicMoreActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_activity_contact_wx, "field 'imageView'", ImageView.class);
    // The back icon gets no field, only its debounced click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backClickView = view;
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
    MosaicMoreActivity target = this.target;
    // A cleared binding is detected by the null target and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // The listener is removed so the icon no longer calls back() on a closed activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
