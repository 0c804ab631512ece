/*
 * Binds UserFileWebActivity's webView field and back method to its layout, and releases both in
 * unbind. The search root is the given view, or the window's decor view when only the activity is
 * passed. The back arrow gets a debounced listener that calls target.back(). unbind clears the
 * field and the listener, and throws if called a second time.
 */
package com.xj.dy_char.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public final class UserFileWebActivity_ViewBinding implements Unbinder {
  private UserFileWebActivity target;

  private View backView;

  @UiThread
  public UserFileWebActivity_ViewBinding(UserFileWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFileWebActivity_ViewBinding(final UserFileWebActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: if the layout has no such WebView, webView becomes null instead of
    // throwing. The back view below is required.
    target.webView = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_user_web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UserFileWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.webView = null;

    // Detaching the listener drops the activity reference captured by the anonymous class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
