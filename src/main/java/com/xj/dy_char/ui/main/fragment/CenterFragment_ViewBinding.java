/*
 * Fills CenterFragment's rvCenter from the fragment's inflated view and clears the field again on
 * unbind.
 */
package com.xj.dy_char.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

/**
 * Binds rv_fragment_center into rvCenter. findRequiredViewAsType fails if the layout lacks that id
 * or it is not a RecyclerView.
 */
public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  @UiThread
  public CenterFragment_ViewBinding(CenterFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the failure message.
    target.rvCenter = Utils.findRequiredViewAsType(source, R.id.rv_fragment_center, "field 'rvCenter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind finds null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCenter = null;
  }
}
