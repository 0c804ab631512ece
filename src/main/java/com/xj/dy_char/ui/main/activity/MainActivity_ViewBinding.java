/*
 * Connects MainActivity's bottom-bar views and container to its fields and sends clicks on the
 * three tab rows to changeHomeIcon, changeMineIcon and changePKIcon. It must be built after the
 * activity's layout is set, because every lookup fails on a missing id. unbind undoes all of it
 * and may run only once.
 */
package com.xj.dy_char.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * The clickable tab rows are kept so unbind can remove their listeners.
   */
  private View homeMenuClickView;

  private View mineMenuClickView;

  private View pkMenuClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, so a layout
    // change shows up at bind time rather than as a later null field.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_one, "field 'ivHome'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_three, "field 'ivMine'", ImageView.class);
    target.ivPk = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_pk, "field 'ivPk'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_one, "field 'tvHome'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_three, "field 'tvMine'", TextView.class);
    target.tvPk = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_pk, "field 'tvPk'", TextView.class);
    // The same row view becomes both the rlOne field and the click source for changeHomeIcon.
    view = Utils.findRequiredView(source, R.id.rl_main_menu_one, "field 'rlOne' and method 'changeHomeIcon'");
    target.rlOne = Utils.castView(view, R.id.rl_main_menu_one, "field 'rlOne'", RelativeLayout.class);
    homeMenuClickView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so one tap cannot start two fragment switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHomeIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_three, "field 'rlThree' and method 'changeMineIcon'");
    target.rlThree = Utils.castView(view, R.id.rl_main_menu_three, "field 'rlThree'", RelativeLayout.class);
    mineMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMineIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_pk, "field 'rlPk' and method 'changePKIcon'");
    target.rlPk = Utils.castView(view, R.id.rl_main_menu_pk, "field 'rlPk'", RelativeLayout.class);
    pkMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePKIcon();
      }
    });
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivMine = null;
    target.ivPk = null;
    target.tvHome = null;
    target.tvMine = null;
    target.tvPk = null;
    target.rlOne = null;
    target.rlThree = null;
    target.rlPk = null;
    target.flRoot = null;

    // Listeners are removed so the detached rows can no longer call into the activity.
    homeMenuClickView.setOnClickListener(null);
    homeMenuClickView = null;
    mineMenuClickView.setOnClickListener(null);
    mineMenuClickView = null;
    pkMenuClickView.setOnClickListener(null);
    pkMenuClickView = null;
  }
}
