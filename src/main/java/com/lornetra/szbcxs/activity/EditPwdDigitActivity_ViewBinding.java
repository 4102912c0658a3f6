/*
 * Binds EditPwdDigitActivity's views and click handlers to a view tree, and undoes that binding.
 * The constructor finds notify_tv and digit_lock_view by id and stores them in the activity's
 * fields. It also wires back_iv and switch_layout to backClick and switchClick through debouncing
 * listeners. The clicked views are kept in this object so that unbind can detach their listeners
 * later.
 */
package com.lornetra.szbcxs.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.widget.DigitLockView;

public class EditPwdDigitActivity_ViewBinding implements Unbinder {
  private EditPwdDigitActivity target;

  private View backIvView;

  private View switchLayoutView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity layout.
   */
  public EditPwdDigitActivity_ViewBinding(EditPwdDigitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPwdDigitActivity_ViewBinding(final EditPwdDigitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.notify_tv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notify_tv'", TextView.class);
    target.digit_lock_view = Utils.findRequiredViewAsType(source, R.id.digit_lock_view, "field 'digit_lock_view'", DigitLockView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_layout, "method 'switchClick'");
    switchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditPwdDigitActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notify_tv = null;
    target.digit_lock_view = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    switchLayoutView.setOnClickListener(null);
    switchLayoutView = null;
  }
}
