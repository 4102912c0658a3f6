/*
 * Finds icon_iv and gesture_lock_view by id in a source view and assigns them to a
 * CheckPwdGestureActivity. unbind nulls both fields and releases the target. The one-argument
 * constructor searches the window's decor view.
 */
package com.lornetra.szbcxs.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.wangnan.library.GestureLockView;
import com.lornetra.szbcxs.R;

public class CheckPwdGestureActivity_ViewBinding implements Unbinder {
  private CheckPwdGestureActivity target;

  public CheckPwdGestureActivity_ViewBinding(CheckPwdGestureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckPwdGestureActivity_ViewBinding(CheckPwdGestureActivity target, View source) {
    this.target = target;

    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", RoundedImageView.class);
    target.gesture_lock_view = Utils.findRequiredViewAsType(source, R.id.gesture_lock_view, "field 'gesture_lock_view'", GestureLockView.class);
  }

  @Override
  public void unbind() {
    CheckPwdGestureActivity target = this.target;
    // Because target is nulled after the first unbind, a repeated call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_iv = null;
    target.gesture_lock_view = null;
  }
}
