/*
 * Binds GRFMenuActivity through the ButterKnife Unbinder API. The constructor assigns the
 * activity's four view fields and looks up eight click views. It stores each click view in its own
 * field and attaches a debouncing listener that calls the matching handler. unbind may be called
 * only once: it nulls the target's view fields, then detaches and drops every stored view, so
 * nothing here still refers to the activity.
 */
package com.lanmezo.giraffe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.client.android.R;

public class GRFMenuActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone, and a second unbind throws.
   */
  private GRFMenuActivity target;

  private View view2131755247;

  private View view2131755248;

  private View view2131755250;

  private View view2131755251;

  private View view2131755252;

  private View view2131755253;

  private View view2131755254;

  private View view2131755249;

  @UiThread
  public GRFMenuActivity_ViewBinding(GRFMenuActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GRFMenuActivity_ViewBinding(final GRFMenuActivity target, View source) {
    this.target = target;

    View view;
    target.completeView = Utils.findRequiredView(source, R.id.completeView, "field 'completeView'");
    // findRequiredViewAsType finds and type-checks in one step, failing with the field description
    // when the view is missing or of another type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.onesignal.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // frameLayout is both a bound field and a click target, so its view is found once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onFrameLayout'");
    target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", LinearLayout.class);
    view2131755247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrameLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClose'");
    view2131755248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.frMenu, "method 'onMenu'");
    view2131755250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.frProfile, "method 'onProfile'");
    view2131755251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.frFaq, "method 'onFaq'");
    view2131755252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaq();
      }
    });
    view = Utils.findRequiredView(source, R.id.frContact, "method 'onContact'");
    view2131755253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.frTerms, "method 'onTerms'");
    view2131755254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWallet, "method 'onWallet'");
    view2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, matching the View parameter of onWallet.
        target.onWallet(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be nulled first while the activity's fields are still
    // reached through the copy; a repeated call then fails at the check.
    GRFMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeView = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.frameLayout = null;

    // Detaching each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    view2131755247.setOnClickListener(null);
    view2131755247 = null;
    view2131755248.setOnClickListener(null);
    view2131755248 = null;
    view2131755250.setOnClickListener(null);
    view2131755250 = null;
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755252.setOnClickListener(null);
    view2131755252 = null;
    view2131755253.setOnClickListener(null);
    view2131755253 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
  }
}
