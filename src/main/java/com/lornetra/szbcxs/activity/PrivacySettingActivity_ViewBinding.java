/*
 * Wires PrivacySettingActivity to its layout: it looks up the two selection icons and five
 * clickable rows and routes each row's clicks to the matching handler. The View fields keep the
 * rows so unbind() can detach their listeners and clear the activity's fields.
 */
package com.lornetra.szbcxs.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornetra.szbcxs.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  /**
   * Kept only so unbind() can remove this view's listener.
   */
  private View backIvView;

  private View gesturePwdLayoutView;

  private View digitPwdLayoutView;

  private View editPwdLayoutView;

  private View permissionLayoutView;

  /**
   * Uses the window's decor view as the root, so every id below must exist in the activity's
   * layout.
   */
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the string
    // names the field in that error.
    target.digit_select_iv = Utils.findRequiredViewAsType(source, R.id.digit_select_iv, "field 'digit_select_iv'", ImageView.class);
    target.pattern_select_iv = Utils.findRequiredViewAsType(source, R.id.pattern_select_iv, "field 'pattern_select_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    // A debouncing listener drops extra taps while a click is still being handled, so a double tap
    // does not run backClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gesture_pwd_layout, "method 'gesturePwdClick'");
    gesturePwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gesturePwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_pwd_layout, "method 'digitPwdClick'");
    digitPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.digitPwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_pwd_layout, "method 'editPwdClick'");
    editPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_layout, "method 'permissionClick'");
    permissionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.permissionClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the target usable below after the field is set to null.
    PrivacySettingActivity target = this.target;
    // A second unbind throws, because the null target marks bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references so they do not outlive the binding.
    target.digit_select_iv = null;
    target.pattern_select_iv = null;

    // Each listener is detached before its reference is dropped; the anonymous listeners hold the
    // target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    gesturePwdLayoutView.setOnClickListener(null);
    gesturePwdLayoutView = null;
    digitPwdLayoutView.setOnClickListener(null);
    digitPwdLayoutView = null;
    editPwdLayoutView.setOnClickListener(null);
    editPwdLayoutView = null;
    permissionLayoutView.setOnClickListener(null);
    permissionLayoutView = null;
  }
}
