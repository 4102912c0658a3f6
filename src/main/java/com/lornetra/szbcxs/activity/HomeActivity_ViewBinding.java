/*
 * Fills HomeActivity's two RecyclerViews and its app-list card from the activity's view tree. It
 * connects taps on the card and the settings icon to appListClck and settingClick. Both clicked
 * views are kept so that unbind can remove their listeners; unbind also nulls the three fields and
 * throws on a second call.
 */
package com.lornetra.szbcxs.activity;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornetra.szbcxs.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View appListCvView;

  private View settingIvView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.locked_rc = Utils.findRequiredViewAsType(source, R.id.locked_rc, "field 'locked_rc'", RecyclerView.class);
    target.unlock_rc = Utils.findRequiredViewAsType(source, R.id.unlock_rc, "field 'unlock_rc'", RecyclerView.class);
    // The card is both a field and a click target, so it is found once, cast to CardView, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.app_list_cv, "field 'app_list_cv' and method 'appListClck'");
    target.app_list_cv = Utils.castView(view, R.id.app_list_cv, "field 'app_list_cv'", CardView.class);
    appListCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.appListClck();
      }
    });
    // setting_iv has no field on the activity; settingIvView is its only reference, used for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'settingClick'");
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locked_rc = null;
    target.unlock_rc = null;
    target.app_list_cv = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // released activity.
    appListCvView.setOnClickListener(null);
    appListCvView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
  }
}
