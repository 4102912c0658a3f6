/*
 * Wires RateAppDialog's cancel and rate buttons to cancelClick and rateAppClick through debouncing
 * click listeners. It keeps the two views so unbind can detach the listeners and drop the
 * references. There are no view fields to fill, only the two click handlers.
 */
package com.lornetra.szbcxs.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornetra.szbcxs.R;

public class RateAppDialog_ViewBinding implements Unbinder {
  private RateAppDialog target;

  private View cancelTvView;

  private View rateTvView;

  @UiThread
  public RateAppDialog_ViewBinding(RateAppDialog target) {
    // Searches from the dialog window's decor view, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateAppDialog_ViewBinding(final RateAppDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancelClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_tv, "method 'rateAppClick'");
    rateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateAppClick();
      }
    });
  }

  @Override
  public void unbind() {
    RateAppDialog target = this.target;
    // A second unbind throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    rateTvView.setOnClickListener(null);
    rateTvView = null;
  }
}
