/*
 * Connects QuestionDetailsActivity's layout to its title and description fields and wires the back
 * image to clickBack. unbind clears both fields and the listener, and must run at most once.
 */
package com.xj.dy_char.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class QuestionDetailsActivity_ViewBinding implements Unbinder {
    private QuestionDetailsActivity target;
    private View ivBack;

    @UiThread
    public QuestionDetailsActivity_ViewBinding(QuestionDetailsActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionDetailsActivity_ViewBinding(final QuestionDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong view type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_question_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_activity_question_desc, "field 'tvDesc'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'clickBack'");
        ivBack = view;
        // The debouncing listener ignores rapid repeat taps on the back image.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionDetailsActivity target = this.target;
        // Guards against a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;

        // The listener is removed so the back view no longer references the activity.
        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
