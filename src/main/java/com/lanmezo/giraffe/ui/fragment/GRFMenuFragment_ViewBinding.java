/*
 * Binds GRFMenuFragment to its layout. The constructor stores the three tab label TextViews in the
 * fragment and attaches debounced click listeners on the three tab containers, which call
 * onLoyaltyCard, onOffers and onBook. The containers are kept only in this object, so unbind can
 * remove their listeners after nulling the fragment's label fields. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.client.android.R;

public class GRFMenuFragment_ViewBinding implements Unbinder {
  private GRFMenuFragment target;

  private View frLoyaltyCardView;
  private View frOffersView;
  private View frBookView;

  @UiThread
  public GRFMenuFragment_ViewBinding(final GRFMenuFragment target, View source) {
    this.target = target;

    View view;
    // Throws immediately if an id is missing or its view is not a TextView.
    target.txtLoyaltyCard = Utils.findRequiredViewAsType(source, R.id.txtLoyaltyCard, "field 'txtLoyaltyCard'", TextView.class);
    target.txtOffers = Utils.findRequiredViewAsType(source, R.id.txtOffers, "field 'txtOffers'", TextView.class);
    target.txtBookMenu = Utils.findRequiredViewAsType(source, R.id.txtBookMenu, "field 'txtBookMenu'", TextView.class);
    // The containers are saved only here, since the fragment declares no fields for them, and
    // unbind needs them to detach the listeners.
    view = Utils.findRequiredView(source, R.id.frLoyaltyCard, "method 'onLoyaltyCard'");
    frLoyaltyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoyaltyCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.frOffers, "method 'onOffers'");
    frOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffers();
      }
    });
    view = Utils.findRequiredView(source, R.id.frBook, "method 'onBook'");
    frBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBook();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GRFMenuFragment target = this.target;
    // After the first unbind, target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoyaltyCard = null;
    target.txtOffers = null;
    target.txtBookMenu = null;

    // Removing each listener drops its captured reference to the fragment.
    frLoyaltyCardView.setOnClickListener(null);
    frLoyaltyCardView = null;
    frOffersView.setOnClickListener(null);
    frOffersView = null;
    frBookView.setOnClickListener(null);
    frBookView = null;
  }
}
