/*
 * Connects UserVipIntroductionWebActivity to its layout: an optional WebView field and a required
 * back arrow that triggers back(). A one-argument constructor uses the window's decor view as the
 * lookup root. Clicks on the arrow pass through a DebouncingOnClickListener. unbind reverses the
 * binding once, clearing the field and the listener; a repeated call throws IllegalStateException.
 */
package com.xj.dy_char.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public final class UserVipIntroductionWebActivity_ViewBinding implements Unbinder {
  private UserVipIntroductionWebActivity target;

  private View backView;

  @UiThread
  public UserVipIntroductionWebActivity_ViewBinding(UserVipIntroductionWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVipIntroductionWebActivity_ViewBinding(final UserVipIntroductionWebActivity target,
      View source) {
    this.target = target;

    View view;
    // webView may be left null without an error when the layout lacks the WebView. The required
    // back arrow throws if it is missing.
    target.webView = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_user_web, "field 'webView'", WebView.class);
    // findRequiredView throws with "method 'back'" in its message if the arrow id is missing from
    // the layout.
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
    UserVipIntroductionWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // The listener captures the activity, so it is removed here along with the stored view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
