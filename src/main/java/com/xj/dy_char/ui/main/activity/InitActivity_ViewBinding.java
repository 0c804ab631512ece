/*
 * Connects InitActivity's two TextView fields to views looked up by id, using the window's decor
 * view when no source view is given. Lookup fails with an exception when a view is missing or has
 * the wrong type. unbind clears the fields and the target reference.
 */
package com.xj.dy_char.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class InitActivity_ViewBinding implements Unbinder {
    private InitActivity target;

    @UiThread
    public InitActivity_ViewBinding(InitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InitActivity_ViewBinding(InitActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_name, "field 'tvName'", TextView.class);
        target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_center_name, "field 'tvCenterName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InitActivity target = this.target;
        // A second unbind call throws here, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvCenterName = null;
    }
}
