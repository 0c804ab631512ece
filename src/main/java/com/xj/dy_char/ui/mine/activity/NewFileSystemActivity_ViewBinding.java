/*
 * Connects NewFileSystemActivity's image field and its back and copy click handlers to the
 * layout's views. Each clickable view gets a debouncing listener and a stored reference that
 * unbind later detaches, and unbind may run only once.
 */
package com.xj.dy_char.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class NewFileSystemActivity_ViewBinding implements Unbinder {
  private NewFileSystemActivity target;

  private View view2131296585;

  private View view2131297233;

  @UiThread
  public NewFileSystemActivity_ViewBinding(NewFileSystemActivity target) {
    // Binds against the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFileSystemActivity_ViewBinding(final NewFileSystemActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so binding fails if the layout has no view with this id.
    target.ivSystem = Utils.findRequiredViewAsType(source, R.id.iv_new_file_down_system, "field 'ivSystem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // This text view is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_new_file_down_system, "method 'downFile'");
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downFile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFileSystemActivity target = this.target;
    // Throws on a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSystem = null;

    // Removing the listeners drops their references to the captured activity.
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
