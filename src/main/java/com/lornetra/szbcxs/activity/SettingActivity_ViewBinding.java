/*
 * Wires SettingActivity's ten clickable rows to their handlers. Each row is found in the decor
 * view, stored in a field and given a debouncing click listener that calls one handler on the
 * activity. unbind() clears that wiring once; a second call throws.
 */
package com.lornetra.szbcxs.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornetra.szbcxs.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each row field below exists only so unbind() can detach that row's listener.
   */
  private View backIvView;

  private View privacySettingLayoutView;

  private View faqLayoutView;

  private View yinsiLayoutView;

  private View yonghuLayoutView;

  private View sdkLayoutView;

  private View qingdanLayoutView;

  private View fankuiLayoutView;

  private View pingjiaLayoutView;

  private View guanyuLayoutView;

  /**
   * Looks up views from the whole window, so setContentView must already have run.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous listeners below capture it.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the text "method 'backClick'" if the layout lacks this id, so a
    // layout change fails at bind time rather than at the first tap.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    // Debouncing stops a fast double tap from calling the handler twice, which for most rows would
    // open the same screen or request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_layout, "method 'privacySettingClick'");
    privacySettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacySettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_layout, "method 'faqClick'");
    faqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faqClick();
      }
    });
    // The next four rows start AppUtils requests that show the loading dialog, so repeat taps are
    // dropped here as well.
    view = Utils.findRequiredView(source, R.id.yinsi_layout, "method 'yinsiClick'");
    yinsiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yonghu_layout, "method 'yonghuClick'");
    yonghuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yonghuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sdk_layout, "method 'sdkClick'");
    sdkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sdkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qingdan_layout, "method 'qingdanClick'");
    qingdanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingdanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_layout, "method 'fankuiClick'");
    fankuiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fankuiClick();
      }
    });
    // Opens the rating dialog built in initDialogs.
    view = Utils.findRequiredView(source, R.id.pingjia_layout, "method 'pingjiaClick'");
    pingjiaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pingjiaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.guanyu_layout, "method 'guanyuClick'");
    guanyuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guanyuClick();
      }
    });
  }

  /**
   * Must be called at most once and only after the constructor has run.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws instead of failing silently when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are cleared, so the views stop holding the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    privacySettingLayoutView.setOnClickListener(null);
    privacySettingLayoutView = null;
    faqLayoutView.setOnClickListener(null);
    faqLayoutView = null;
    yinsiLayoutView.setOnClickListener(null);
    yinsiLayoutView = null;
    yonghuLayoutView.setOnClickListener(null);
    yonghuLayoutView = null;
    sdkLayoutView.setOnClickListener(null);
    sdkLayoutView = null;
    qingdanLayoutView.setOnClickListener(null);
    qingdanLayoutView = null;
    fankuiLayoutView.setOnClickListener(null);
    fankuiLayoutView = null;
    pingjiaLayoutView.setOnClickListener(null);
    pingjiaLayoutView = null;
    guanyuLayoutView.setOnClickListener(null);
    guanyuLayoutView = null;
  }
}
