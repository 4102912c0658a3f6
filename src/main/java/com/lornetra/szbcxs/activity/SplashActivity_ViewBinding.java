/*
 * Binds SplashActivity's ad container and progress bar from the window's views; unbind() clears
 * both fields and may run only once.
 */
package com.lornetra.szbcxs.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leon.base.widget.SplashProgressBarView;
import com.lornetra.szbcxs.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Searches the decor view, so the layout has to be set before this runs.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    target.splash_pb_view = Utils.findRequiredViewAsType(source, R.id.splash_pb_view, "field 'splash_pb_view'", SplashProgressBarView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_layout = null;
    target.splash_pb_view = null;
  }
}
