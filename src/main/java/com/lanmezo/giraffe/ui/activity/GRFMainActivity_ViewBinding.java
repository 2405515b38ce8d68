/*
 * Binds the four click views of GRFMainActivity through the newer ButterKnife Unbinder API, and
 * keeps each view so it can be released later. Construction finds each required view under the
 * given root, or the window's decor view, then stores it and attaches a debouncing listener that
 * calls the activity's handler. unbind may be called only once; it drops the target, detaches
 * every listener and clears the stored views.
 */
package com.lanmezo.giraffe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.client.android.R;

public class GRFMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared, and
   * unbind checks it first.
   */
  private GRFMainActivity target;

  private View view2131755240;

  private View view2131755241;

  private View view2131755242;

  private View view2131755243;

  @UiThread
  public GRFMainActivity_ViewBinding(GRFMainActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set or
    // findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GRFMainActivity_ViewBinding(final GRFMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSignIn, "method 'onSignIn'");
    // Stored so unbind can detach this listener later; the listener holds the final target, so the
    // activity stays reachable from the view until then.
    view2131755240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'onSignUp'");
    view2131755241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBookMenu, "method 'onBookMenu'");
    view2131755242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOffers, "method 'onOffers'");
    view2131755243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffers();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755240.setOnClickListener(null);
    view2131755240 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755243.setOnClickListener(null);
    view2131755243 = null;
  }
}
