/*
 * Binds GRFMenuFragment through the supplied Finder by numeric id. It stores the three tab labels
 * in the fragment and attaches debounced click listeners on three other views that call
 * onLoyaltyCard, onOffers and onBook. The labels and the click targets are separate lookups, so a
 * tab's tap area and its text need not be the same view. unbind clears only the three label
 * fields.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class GRFMenuFragment$$ViewBinder<T extends com.lanmezo.giraffe.ui.fragment.GRFMenuFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755361, "field 'txtLoyaltyCard'");
    target.txtLoyaltyCard = finder.<TextView>castView(view, 2131755361, "field 'txtLoyaltyCard'");
    view = finder.findRequiredView(source, 2131755243, "field 'txtOffers'");
    target.txtOffers = finder.<TextView>castView(view, 2131755243, "field 'txtOffers'");
    view = finder.findRequiredView(source, 2131755242, "field 'txtBookMenu'");
    target.txtBookMenu = finder.<TextView>castView(view, 2131755242, "field 'txtBookMenu'");
    // Looked up under 'method' only: the view receives a listener but is never stored in the
    // fragment.
    view = finder.findRequiredView(source, 2131755360, "method 'onLoyaltyCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoyaltyCard();
      }
    });
    view = finder.findRequiredView(source, 2131755362, "method 'onOffers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffers();
      }
    });
    view = finder.findRequiredView(source, 2131755363, "method 'onBook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBook();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtLoyaltyCard = null;
    target.txtOffers = null;
    target.txtBookMenu = null;
  }
}
