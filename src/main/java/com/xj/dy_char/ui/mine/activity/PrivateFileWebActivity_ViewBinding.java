/*
 * Binds a private-file web activity to its layout: the constructor looks up the web view and wires
 * the back icon's clicks to the activity's back(), and unbind() reverses both so the views and the
 * activity can be released.
 */
package com.xj.dy_char.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public final class PrivateFileWebActivity_ViewBinding implements Unbinder {
  private PrivateFileWebActivity target;

  private View viewBack;

  @UiThread
  public PrivateFileWebActivity_ViewBinding(PrivateFileWebActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateFileWebActivity_ViewBinding(final PrivateFileWebActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: webView stays null when the layout has no view with this id, so the
    // activity must check it before use.
    target.webView = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_private, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PrivateFileWebActivity target = this.target;
    // Clearing target first makes a second unbind() call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Detaching the listener breaks the view-to-activity reference that the anonymous listener
    // holds.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
