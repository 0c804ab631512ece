/*
 * Base screen for static pages. initView styles the status bar and, when webView is set, loads the
 * host followed by the subclass's page path. Subclasses supply only the layout and the path, and
 * the back button finishes the activity.
 */
package com.xj.dy_char.ui.mine.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.dy_char.R;
import com.xj.dy_char.api.Api;
import com.xj.dy_char.utils.StatusBarUtil;

/** A page from the API host in the WebView that each subclass's binding sets as webView. */
abstract class WebPageActivity extends BaseActivity {
    /**
     * Nothing here assigns it. If it is still null when initView runs, the screen shows without
     * loading a page.
     */
    WebView webView;

    /** The page's path on the API host. */
    abstract String page();

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        if (webView != null) {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            // The host and the path are joined with no separator, so the host must end with a
            // slash; a host ending in / plus vip.html gives …/vip.html.
            webView.loadUrl(Api.getHost() + page());
        }
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        finish();
    }
}
