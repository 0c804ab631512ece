/*
 * Binds ContactActivity's ivWx by id and wires a debounced click on the back view to back(). The
 * back view is kept so that unbind can remove its listener, and unbind throws if it is called
 * twice.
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

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View view2131296585;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_activity_contact_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // Kept so that unbind can clear this listener.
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
    ContactActivity target = this.target;
    // target is set to null just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWx = null;

    view2131296585.setOnClickListener(null);
    view2131296585 = null;
  }
}
