/*
 * Looks up the dialog's two RecyclerViews in its layout and stores them into its fields; unbind
 * clears them again. The lookup throws if either id is missing, and a second unbind throws because
 * the target is already gone.
 */
package com.lornetra.szbcxs.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornetra.szbcxs.R;

public class PermissionGuideDialog_ViewBinding implements Unbinder {
  private PermissionGuideDialog target;

  @UiThread
  public PermissionGuideDialog_ViewBinding(PermissionGuideDialog target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionGuideDialog_ViewBinding(PermissionGuideDialog target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.indicator_rv = Utils.findRequiredViewAsType(source, R.id.indicator_rv, "field 'indicator_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PermissionGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.indicator_rv = null;
  }
}
