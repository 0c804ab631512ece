/*
 * Binds a VideoStudyActivity to its layout. The constructor finds the header image and texts, the
 * title and the list under a source view and writes them into the activity's fields, then sends
 * back-button clicks to clickBack. unbind undoes this by nulling each field and the listener and
 * dropping the activity reference.
 */
package com.xj.dy_char.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class VideoStudyActivity_ViewBinding implements Unbinder {
  private VideoStudyActivity target;

  private View backView;

  @UiThread
  public VideoStudyActivity_ViewBinding(VideoStudyActivity target) {
    // With no explicit source, lookups run against the window decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoStudyActivity_ViewBinding(final VideoStudyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another type.
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_activity_video_study_tip, "field 'ivTip'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_video_study_name, "field 'tvName'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_activity_video_study_user, "field 'tvUser'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_video_study_title, "field 'tvTitle'", TextView.class);
    target.rvVideoStudy = Utils.findRequiredViewAsType(source, R.id.rv_activity_video_study, "field 'rvVideoStudy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    // The debouncing listener ignores a click that follows the previous one too closely, so a
    // quick double tap calls clickBack only once.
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
    VideoStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTip = null;
    target.tvName = null;
    target.tvUser = null;
    target.tvTitle = null;
    target.rvVideoStudy = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
