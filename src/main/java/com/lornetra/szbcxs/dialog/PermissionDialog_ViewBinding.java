/*
 * Connects a PermissionDialog to its layout. The constructor looks up both TextViews and the two
 * buttons, stores the TextViews into the dialog's fields, and routes button clicks to confirmClick
 * and cancelClick. unbind reverses that, clearing the dialog's fields and the button listeners so
 * neither side keeps the other referenced.
 */
package com.lornetra.szbcxs.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornetra.szbcxs.R;

public class PermissionDialog_ViewBinding implements Unbinder {
  private PermissionDialog target;

  private View confirmTvView;

  private View cancelTvView;

  @UiThread
  public PermissionDialog_ViewBinding(PermissionDialog target) {
    // With no explicit root, the lookups search the dialog window's decor view, so the content
    // must already be on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
    this.target = target;

    View view;
    target.permission_name_tv = Utils.findRequiredViewAsType(source, R.id.permission_name_tv, "field 'permission_name_tv'", TextView.class);
    target.permission_desc_tv = Utils.findRequiredViewAsType(source, R.id.permission_desc_tv, "field 'permission_desc_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirmClick'");
    confirmTvView = view;
    // The debouncing listener drops a fast repeat tap, so a double tap does not run confirmClick
    // twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancelClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionDialog target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permission_name_tv = null;
    target.permission_desc_tv = null;

    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
