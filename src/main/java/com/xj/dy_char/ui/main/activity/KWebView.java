/*
 * A WebView that turns JavaScript on whichever constructor creates it.
 */
package com.xj.dy_char.ui.main.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** WebView usable from XML, with JavaScript on. */
public class KWebView extends WebView {

    public KWebView(Context context) {
        this(context, null);
    }

    public KWebView(Context context, AttributeSet attrs) {
        // Both shorter constructors chain here with the platform webViewStyle attribute, so views
        // inflated from XML and views built in code get the same default style.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public KWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
    }
}
