package com.lornetra.szbcxs.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornetra.szbcxs.R;

/**
 * Wires ten clickable rows of the settings layout to their handlers; every id must exist in the
 * layout or binding throws.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept per view so unbind can remove each listener; the suffix is the view's resource id.
   */
  private View view2131230845;

  private View view2131231865;

  private View view2131230998;

  private View view2131232187;

  private View view2131232188;

  private View view2131231964;

  private View view2131231889;

  private View view2131230997;

  private View view2131231855;

  private View view2131231030;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    view2131230845 = view;
    // Debounced so a fast double tap on a row does not start the same screen or request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_layout, "method 'privacySettingClick'");
    view2131231865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacySettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_layout, "method 'faqClick'");
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faqClick();
      }
    });
    // The four document rows each start a network request that finishes in the activity's event
    // handler.
    view = Utils.findRequiredView(source, R.id.yinsi_layout, "method 'yinsiClick'");
    view2131232187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yonghu_layout, "method 'yonghuClick'");
    view2131232188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yonghuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sdk_layout, "method 'sdkClick'");
    view2131231964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sdkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qingdan_layout, "method 'qingdanClick'");
    view2131231889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingdanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_layout, "method 'fankuiClick'");
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fankuiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pingjia_layout, "method 'pingjiaClick'");
    view2131231855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pingjiaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.guanyu_layout, "method 'guanyuClick'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guanyuClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Fails on a second unbind instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listeners breaks the view-to-activity link so the activity can be collected
    // after destroy.
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131231865.setOnClickListener(null);
    view2131231865 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131232187.setOnClickListener(null);
    view2131232187 = null;
    view2131232188.setOnClickListener(null);
    view2131232188 = null;
    view2131231964.setOnClickListener(null);
    view2131231964 = null;
    view2131231889.setOnClickListener(null);
    view2131231889 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131231855.setOnClickListener(null);
    view2131231855 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
