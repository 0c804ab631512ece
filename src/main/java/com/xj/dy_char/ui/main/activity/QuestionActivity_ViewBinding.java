/*
 * Connects QuestionActivity's layout to its fields and back handler. The constructor looks up the
 * title TextView and the question RecyclerView by id, assigns them into the activity, and attaches
 * a click listener on the back image that calls clickBack. unbind reverses each step and may be
 * called only once per binding.
 */
package com.xj.dy_char.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;
    private View ivBack;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, naming the quoted field in the
        // message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_web_details_tile, "field 'tvTitle'", TextView.class);
        target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'clickBack'");
        ivBack = view;
        // The debouncing listener drops rapid repeat taps, so clickBack normally runs once per
        // press.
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
        QuestionActivity target = this.target;
        // A second unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvQuestion = null;

        // Removing the listener drops its reference to the activity held by the view.
        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
