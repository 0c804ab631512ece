/*
 * Fills in the two hooks WebPageActivity needs: the layout holding the WebView, and the page path
 * appended to the host.
 */
package com.xj.dy_char.ui.mine.activity;

import com.xj.dy_char.R;

/** Shows the privacy policy page from the API host. */
public class PrivateFileWebActivity extends WebPageActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_private_file_web;
    }

    @Override
    String page() {
        return "privacy.html";
    }
}
