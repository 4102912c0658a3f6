/*
 * Connects a DigitLockView to its inflated layout: the constructor looks up each required child,
 * stores the dots and keys into the view's package-visible fields, and installs click listeners
 * that call the matching key methods. Clickable views are also kept in private fields so unbind
 * can detach their listeners and drop every reference, after which the binding cannot be used
 * again.
 */
package com.lornetra.szbcxs.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornetra.szbcxs.R;

public class DigitLockView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private DigitLockView target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View viewPwd0;

  private View viewPwd1;

  private View viewPwd2;

  private View viewPwd3;

  private View viewPwd4;

  private View viewPwd5;

  private View viewPwd6;

  private View viewPwd7;

  private View viewPwd8;

  private View viewPwd9;

  /**
   * The remove layout has a listener but no field on the target, so this is its only reference.
   */
  private View viewRemove;

  /**
   * Uses the view itself as the search root, matching a layout inflated directly into the view.
   */
  public DigitLockView_ViewBinding(DigitLockView target) {
    this(target, target);
  }

  public DigitLockView_ViewBinding(final DigitLockView target, View source) {
    this.target = target;

    View view;
    // Dots need no listener, so they are looked up and cast in one step; a required lookup throws
    // when the id is absent instead of leaving a field null.
    target.pwd_1_top_tv = Utils.findRequiredViewAsType(source, R.id.pwd_1_top_tv, "field 'pwd_1_top_tv'", TextView.class);
    target.pwd_2_top_tv = Utils.findRequiredViewAsType(source, R.id.pwd_2_top_tv, "field 'pwd_2_top_tv'", TextView.class);
    target.pwd_3_top_tv = Utils.findRequiredViewAsType(source, R.id.pwd_3_top_tv, "field 'pwd_3_top_tv'", TextView.class);
    target.pwd_4_top_tv = Utils.findRequiredViewAsType(source, R.id.pwd_4_top_tv, "field 'pwd_4_top_tv'", TextView.class);
    // Keys are found first and cast second, so the same view can also take a listener; the
    // description string names both field and method for the error raised when the view is missing
    // or of the wrong type.
    view = Utils.findRequiredView(source, R.id.pwd_0_tv, "field 'pwd_0_tv' and method 'pwd0Click'");
    target.pwd_0_tv = Utils.castView(view, R.id.pwd_0_tv, "field 'pwd_0_tv'", TextView.class);
    viewPwd0 = view;
    // DebouncingOnClickListener ignores a click that follows another handled click too closely, so
    // a quick double tap does not enter two digits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwd0Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_1_tv, "field 'pwd_1_tv' and method 'pwd1Click'");
    target.pwd_1_tv = Utils.castView(view, R.id.pwd_1_tv, "field 'pwd_1_tv'", TextView.class);
    viewPwd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwd1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_2_tv, "field 'pwd_2_tv' and method 'pwd2Click'");
    target.pwd_2_tv = Utils.castView(view, R.id.pwd_2_tv, "field 'pwd_2_tv'", TextView.class);
    viewPwd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwd2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_3_tv, "field 'pwd_3_tv' and method 'pwd3Click'");
    target.pwd_3_tv = Utils.castView(view, R.id.pwd_3_tv, "field 'pwd_3_tv'", TextView.class);
    viewPwd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwd3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_4_tv, "field 'pwd_4_tv' and method 'pwd4Click'");
    target.pwd_4_tv = Utils.castView(view, R.id.pwd_4_tv, "field 'pwd_4_tv'", TextView.class);
    viewPwd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwd4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_5_tv, "field 'pwd_5_tv' and method 'pwd5Click'");
    target.pwd_5_tv = Utils.castView(view, R.id.pwd_5_tv, "field 'pwd_5_tv'", TextView.class);
    viewPwd5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwd5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_6_tv, "field 'pwd_6_tv' and method 'pwd6Click'");
    target.pwd_6_tv = Utils.castView(view, R.id.pwd_6_tv, "field 'pwd_6_tv'", TextView.class);
    viewPwd6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwd6Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_7_tv, "field 'pwd_7_tv' and method 'pwd7Click'");
    target.pwd_7_tv = Utils.castView(view, R.id.pwd_7_tv, "field 'pwd_7_tv'", TextView.class);
    viewPwd7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwd7Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_8_tv, "field 'pwd_8_tv' and method 'pwd8Click'");
    target.pwd_8_tv = Utils.castView(view, R.id.pwd_8_tv, "field 'pwd_8_tv'", TextView.class);
    viewPwd8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwd8Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_9_tv, "field 'pwd_9_tv' and method 'pwd9Click'");
    target.pwd_9_tv = Utils.castView(view, R.id.pwd_9_tv, "field 'pwd_9_tv'", TextView.class);
    viewPwd9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwd9Click();
      }
    });
    // Only a method is bound here, so the view is not cast and nothing is stored on the target.
    view = Utils.findRequiredView(source, R.id.pwd_remove_layout, "method 'removeClick'");
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeClick();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; the target field is cleared before anything
   * else, so a repeat call fails at once.
   */
  @Override
  public void unbind() {
    DigitLockView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd_1_top_tv = null;
    target.pwd_2_top_tv = null;
    target.pwd_3_top_tv = null;
    target.pwd_4_top_tv = null;
    target.pwd_0_tv = null;
    target.pwd_1_tv = null;
    target.pwd_2_tv = null;
    target.pwd_3_tv = null;
    target.pwd_4_tv = null;
    target.pwd_5_tv = null;
    target.pwd_6_tv = null;
    target.pwd_7_tv = null;
    target.pwd_8_tv = null;
    target.pwd_9_tv = null;

    // Listeners are removed before the stored views are dropped; after this, taps on the keys no
    // longer reach the target's click methods.
    viewPwd0.setOnClickListener(null);
    viewPwd0 = null;
    viewPwd1.setOnClickListener(null);
    viewPwd1 = null;
    viewPwd2.setOnClickListener(null);
    viewPwd2 = null;
    viewPwd3.setOnClickListener(null);
    viewPwd3 = null;
    viewPwd4.setOnClickListener(null);
    viewPwd4 = null;
    viewPwd5.setOnClickListener(null);
    viewPwd5 = null;
    viewPwd6.setOnClickListener(null);
    viewPwd6 = null;
    viewPwd7.setOnClickListener(null);
    viewPwd7 = null;
    viewPwd8.setOnClickListener(null);
    viewPwd8 = null;
    viewPwd9.setOnClickListener(null);
    viewPwd9 = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}
