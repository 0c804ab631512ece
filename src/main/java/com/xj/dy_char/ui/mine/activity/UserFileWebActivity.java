/*
 * Gives WebPageActivity this screen's layout and the user.html path that it appends to the host.
 */
package com.xj.dy_char.ui.mine.activity;

import com.xj.dy_char.R;

/** Shows the user agreement page from the API host. */
public class UserFileWebActivity extends WebPageActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_file_web;
    }

    @Override
    String page() {
        return "user.html";
    }
}
