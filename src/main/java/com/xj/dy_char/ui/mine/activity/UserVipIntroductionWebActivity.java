/*
 * Gives WebPageActivity the VIP introduction layout and the vip.html path that it appends to the
 * host.
 */
package com.xj.dy_char.ui.mine.activity;

import com.xj.dy_char.R;

/** Shows the VIP introduction page from the API host. */
public class UserVipIntroductionWebActivity extends WebPageActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_vip_introduction_web;
    }

    @Override
    String page() {
        return "vip.html";
    }
}
