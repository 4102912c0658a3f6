/*
 * Assigns EditPwdGestureActivity's notify_tv, switch_layout and gesture_lock_view from the
 * activity's view tree. It routes taps on switch_layout and back_iv to switchClick and backClick.
 * unbind reverses both steps and throws if it is called a second time.
 */
package com.lornetra.szbcxs.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wangnan.library.GestureLockView;
import com.lornetra.szbcxs.R;

public class EditPwdGestureActivity_ViewBinding implements Unbinder {
  private EditPwdGestureActivity target;

  private View switchLayoutView;

  private View backIvView;

  public EditPwdGestureActivity_ViewBinding(EditPwdGestureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPwdGestureActivity_ViewBinding(final EditPwdGestureActivity target, View source) {
    this.target = target;

    View view;
    target.notify_tv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notify_tv'", TextView.class);
    // switch_layout is both a bound field and a click target, so it is looked up once as a plain
    // view and then cast; the same view object receives the listener.
    view = Utils.findRequiredView(source, R.id.switch_layout, "field 'switch_layout' and method 'switchClick'");
    target.switch_layout = Utils.castView(view, R.id.switch_layout, "field 'switch_layout'", LinearLayout.class);
    switchLayoutView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap leads to a single
    // switchClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchClick();
      }
    });
    target.gesture_lock_view = Utils.findRequiredViewAsType(source, R.id.gesture_lock_view, "field 'gesture_lock_view'", GestureLockView.class);
    // back_iv has no field on the activity; this object keeps it only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditPwdGestureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notify_tv = null;
    target.switch_layout = null;
    target.gesture_lock_view = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the released activity.
    switchLayoutView.setOnClickListener(null);
    switchLayoutView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
