package com.xj.dy_char.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.dy_char.R;

/**
 * Binds rv_fragment_file into rvFile. Binding fails if the layout lacks that id or the view has
 * another type.
 */
public class FileLocalFragment_ViewBinding implements Unbinder {
  private FileLocalFragment target;

  @UiThread
  public FileLocalFragment_ViewBinding(FileLocalFragment target, View source) {
    this.target = target;

    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_fragment_file, "field 'rvFile'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileLocalFragment target = this.target;
    // A second unbind throws. target is nulled first so repeated calls are caught before fields
    // are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFile = null;
  }
}
