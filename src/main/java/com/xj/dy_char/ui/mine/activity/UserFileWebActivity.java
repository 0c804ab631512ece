package com.xj.dy_char.ui.mine.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.dy_char.R;
import com.xj.dy_char.api.Api;
import com.xj.dy_char.utils.StatusBarUtil;

/** Shows the user agreement page from the API host. */
public class UserFileWebActivity extends BaseActivity {
    @BindView(R.id.webview_activity_mine_user_web)
    WebView wbPrivate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_file_web;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        if (wbPrivate != null) {
            wbPrivate.setWebViewClient(new WebViewClient());
            wbPrivate.getSettings().setJavaScriptEnabled(true);
            wbPrivate.loadUrl(Api.getHost() + "user.html");
        }
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        finish();
    }
}
