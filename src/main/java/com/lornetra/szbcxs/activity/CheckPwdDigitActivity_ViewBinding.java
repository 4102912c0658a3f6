/*
 * Looks up icon_iv and digit_lock_view by id in a source view, assigns them to a
 * CheckPwdDigitActivity's fields, and nulls them again on unbind. The one-argument constructor
 * uses the window's decor view as the source.
 */
package com.lornetra.szbcxs.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.widget.DigitLockView;

public class CheckPwdDigitActivity_ViewBinding implements Unbinder {
  private CheckPwdDigitActivity target;

  public CheckPwdDigitActivity_ViewBinding(CheckPwdDigitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckPwdDigitActivity_ViewBinding(CheckPwdDigitActivity target, View source) {
    this.target = target;

    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", RoundedImageView.class);
    target.digit_lock_view = Utils.findRequiredViewAsType(source, R.id.digit_lock_view, "field 'digit_lock_view'", DigitLockView.class);
  }

  @Override
  public void unbind() {
    CheckPwdDigitActivity target = this.target;
    // target is cleared below, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_iv = null;
    target.digit_lock_view = null;
  }
}
