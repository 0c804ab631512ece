/*
 * Connects the views of the home screen's layout to fields of a HomeFragment and sends taps on
 * those views to its handler methods. The constructor looks up each view by id under a root view,
 * stores it on the fragment, and for clickable views attaches a debounced listener that calls one
 * fragment method. Each clickable view is also kept in a field here, so that unbind can detach its
 * listener later. Construction binds everything at once, and unbind must follow exactly once,
 * because a second call throws.
 */
package com.xj.dy_char.ui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and that null also marks the bindings
   * as already cleared.
   */
  private HomeFragment target;

  /**
   * Each of the seventeen view fields below holds a view that got a click listener. It is kept
   * only so unbind can remove that listener, since some of these views (the mosaic icon and
   * several buttons) have no field on the fragment.
   */
  private View llCheckOneView;

  private View llCheckTwoView;

  private View llCheckThreeView;

  private View tvTabCharView;

  private View tvTabPhotoView;

  private View tvTabVideoView;

  private View tvPinyinView;

  private View ivMosaicView;

  private View llUpPhotoView;

  private View tvQuestionView;

  private View tvClearCheckView;

  private View tvStartCheckView;

  private View tvCopyResultView;

  private View tvCopyVideoResultView;

  private View llUpVideoView;

  private View tvAllCheckResultView;

  private View tvUpPhotoView;

  /**
   * The source is the root view to search. Each lookup is required, so a missing id throws an
   * IllegalStateException naming the field or method in the description string. A layout change
   * that drops any of these ids therefore fails at bind time, not at first use.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_fragment_check_char_one, "field 'llCheckOne' and method 'clickCheckOne'");
    // castView checks the found view against the expected class and throws on a mismatch. Swapping
    // this view for another widget type in the layout therefore breaks binding here.
    target.llCheckOne = Utils.castView(view, R.id.ll_fragment_check_char_one, "field 'llCheckOne'", LinearLayout.class);
    llCheckOneView = view;
    // DebouncingOnClickListener swallows a click that arrives before the main thread has processed
    // the previous one. Its enabled flag is shared by all such listeners, so two near-simultaneous
    // taps on different bound views also reach the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter rather than this.target. It
        // keeps calling the fragment until unbind removes it.
        target.clickCheckOne();
      }
    });
    // The icon and label inside each check row are only stored; taps on them reach the row's
    // listener only if they bubble to the parent row.
    target.ivCheckOne = Utils.findRequiredViewAsType(source, R.id.iv_fragment_check_char_one, "field 'ivCheckOne'", ImageView.class);
    target.tvCheckOne = Utils.findRequiredViewAsType(source, R.id.tv_fragment_check_char_one, "field 'tvCheckOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fragment_check_char_two, "field 'llCheckTwo' and method 'clickCheckTwo'");
    target.llCheckTwo = Utils.castView(view, R.id.ll_fragment_check_char_two, "field 'llCheckTwo'", LinearLayout.class);
    llCheckTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckTwo();
      }
    });
    target.ivCheckTwo = Utils.findRequiredViewAsType(source, R.id.iv_fragment_check_char_two, "field 'ivCheckTwo'", ImageView.class);
    target.tvCheckTwo = Utils.findRequiredViewAsType(source, R.id.tv_fragment_check_char_two, "field 'tvCheckTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fragment_check_char_three, "field 'llCheckThree' and method 'clickCheckThree'");
    target.llCheckThree = Utils.castView(view, R.id.ll_fragment_check_char_three, "field 'llCheckThree'", LinearLayout.class);
    llCheckThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckThree();
      }
    });
    target.ivCheckThree = Utils.findRequiredViewAsType(source, R.id.iv_fragment_check_char_three, "field 'ivCheckThree'", ImageView.class);
    target.tvCheckThree = Utils.findRequiredViewAsType(source, R.id.tv_fragment_check_char_three, "field 'tvCheckThree'", TextView.class);
    // These four containers get fields but no listeners. The fragment shows or hides them itself,
    // for example when switching tabs.
    target.llSwitchType = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_switch_type, "field 'llSwitchType'", LinearLayout.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_home_fragment_photo, "field 'llPhoto'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_home_fragment_video, "field 'llVideo'", LinearLayout.class);
    target.llChar = Utils.findRequiredViewAsType(source, R.id.ll_home_fragment_char, "field 'llChar'", LinearLayout.class);
    // The three tab labels are both stored and clickable, each routing to its own tab handler.
    view = Utils.findRequiredView(source, R.id.tv_fragment_home_tab_char, "field 'tvTabChar' and method 'clickTabChar'");
    target.tvTabChar = Utils.castView(view, R.id.tv_fragment_home_tab_char, "field 'tvTabChar'", TextView.class);
    tvTabCharView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTabChar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_home_tab_photo, "field 'tvTabPhoto' and method 'clickTabPhoto'");
    target.tvTabPhoto = Utils.castView(view, R.id.tv_fragment_home_tab_photo, "field 'tvTabPhoto'", TextView.class);
    tvTabPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTabPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_home_tab_video, "field 'tvTabVideo' and method 'clickTabVideo'");
    target.tvTabVideo = Utils.castView(view, R.id.tv_fragment_home_tab_video, "field 'tvTabVideo'", TextView.class);
    tvTabVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTabVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_replace_pinyin, "field 'tvPinyin' and method 'clickReplace'");
    target.tvPinyin = Utils.castView(view, R.id.tv_fragment_replace_pinyin, "field 'tvPinyin'", TextView.class);
    tvPinyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReplace();
      }
    });
    // The tip, count and result text views and the two edit fields are read or written by the
    // fragment but have no click handling here.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_tip, "field 'tvTips'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_fragment_all_char_count, "field 'tvAllCount'", TextView.class);
    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_fragment_check_char_count, "field 'tvCheckCount'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_activity_home_check_result, "field 'tvResult'", TextView.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_activity_home_check, "field 'etCheck'", EditText.class);
    target.etVideoCheck = Utils.findRequiredViewAsType(source, R.id.et_activity_home_video_result, "field 'etVideoCheck'", EditText.class);
    // From here on, views are bound only for their click handler. The fragment gets no field for
    // them, so the local field is the sole reference.
    view = Utils.findRequiredView(source, R.id.iv_fragment_home_mosaic, "method 'clickMosaic'");
    ivMosaicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMosaic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_home_up_photo, "method 'clickUpPhoto'");
    llUpPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_home_question, "method 'clickQuestion'");
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_clear_check, "method 'clickClear'");
    tvClearCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_start_check, "method 'clickStartCheck'");
    tvStartCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_replace_copy, "method 'clickCopyResult'");
    tvCopyResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_video_copy, "method 'clickCopyVideoResult'");
    tvCopyVideoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyVideoResult();
      }
    });
    // The upload-video row is wired to clickChooseFile, not to a method named after video.
    // Renaming either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.ll_fragment_home_up_video, "method 'clickChooseFile'");
    llUpVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_replace_all_check, "method 'clickVisibleResult'");
    tvAllCheckResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVisibleResult();
      }
    });
    // This text view's id differs from the upload-photo row above. The two route to different
    // handlers, clickUpPhoto and clickPhotoOcr.
    view = Utils.findRequiredView(source, R.id.tv_fragment_home_up_photo, "method 'clickPhotoOcr'");
    tvUpPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhotoOcr();
      }
    });
  }

  /**
   * Subclass overrides must call super so these fields and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A second
    // call then hits the null check and throws instead of dereferencing views that are already
    // null.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old view tree. Any fragment
    // code that touches these fields after unbind will see null.
    target.llCheckOne = null;
    target.ivCheckOne = null;
    target.tvCheckOne = null;
    target.llCheckTwo = null;
    target.ivCheckTwo = null;
    target.tvCheckTwo = null;
    target.llCheckThree = null;
    target.ivCheckThree = null;
    target.tvCheckThree = null;
    target.llSwitchType = null;
    target.llPhoto = null;
    target.llVideo = null;
    target.llChar = null;
    target.tvTabChar = null;
    target.tvTabPhoto = null;
    target.tvTabVideo = null;
    target.tvPinyin = null;
    target.tvTips = null;
    target.tvAllCount = null;
    target.tvCheckCount = null;
    target.tvResult = null;
    target.etCheck = null;
    target.etVideoCheck = null;

    // The listeners hold the fragment, so each is detached before the view reference is dropped.
    // These fields are never null here, because the constructor would have thrown if any lookup
    // had failed.
    llCheckOneView.setOnClickListener(null);
    llCheckOneView = null;
    llCheckTwoView.setOnClickListener(null);
    llCheckTwoView = null;
    llCheckThreeView.setOnClickListener(null);
    llCheckThreeView = null;
    tvTabCharView.setOnClickListener(null);
    tvTabCharView = null;
    tvTabPhotoView.setOnClickListener(null);
    tvTabPhotoView = null;
    tvTabVideoView.setOnClickListener(null);
    tvTabVideoView = null;
    tvPinyinView.setOnClickListener(null);
    tvPinyinView = null;
    ivMosaicView.setOnClickListener(null);
    ivMosaicView = null;
    llUpPhotoView.setOnClickListener(null);
    llUpPhotoView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    tvClearCheckView.setOnClickListener(null);
    tvClearCheckView = null;
    tvStartCheckView.setOnClickListener(null);
    tvStartCheckView = null;
    tvCopyResultView.setOnClickListener(null);
    tvCopyResultView = null;
    tvCopyVideoResultView.setOnClickListener(null);
    tvCopyVideoResultView = null;
    llUpVideoView.setOnClickListener(null);
    llUpVideoView = null;
    tvAllCheckResultView.setOnClickListener(null);
    tvAllCheckResultView = null;
    // This is the last clickable view. Any new clickable binding added to the constructor needs a
    // matching detach-and-null pair in this list, or its listener stays attached after unbind.
    tvUpPhotoView.setOnClickListener(null);
    tvUpPhotoView = null;
  }
}
