/*
 * Wires the activity's more-options view to clickMore through a debouncing listener that filters
 * rapid repeat taps, and undoes it on unbind. The one-argument constructor searches the window's
 * decor view. unbind clears the listener and the target, and throws IllegalStateException if
 * called twice.
 */
package com.xj.dy_char.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class DeMosaicActivity_ViewBinding implements Unbinder {
    private DeMosaicActivity target;

    private View view7f090130;

    @UiThread
    public DeMosaicActivity_ViewBinding(DeMosaicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeMosaicActivity_ViewBinding(final DeMosaicActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from source, naming clickMore in its
        // message.
        view7f090130 = Utils.findRequiredView(source, R.id.iv_activity_demosaic_more, "method 'clickMore'");
        view7f090130.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeMosaicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f090130.setOnClickListener(null);
        view7f090130 = null;
    }
}
