/*
 * Binds GRFWalletFragment through a Finder. The terms view is looked up, cast and stored in
 * txtWalletTerms, and debounced listeners send btnClaim and btnTerms clicks to onClaim and
 * onTerms.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmezo.client.android.R;

public class GRFWalletFragment$$ViewBinder<T extends GRFWalletFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtWalletTerms, "field 'txtWalletTerms'");
    target.txtWalletTerms = finder.castView(view, R.id.txtWalletTerms, "field 'txtWalletTerms'");
    view = finder.findRequiredView(source, R.id.btnClaim, "method 'onClaim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClaim();
      }
    });
    view = finder.findRequiredView(source, R.id.btnTerms, "method 'onTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerms();
      }
    });
  }

  /**
   * Only the text field is cleared here; the click listeners stay attached to the buttons.
   */
  @Override
  public void unbind(T target) {
    target.txtWalletTerms = null;
  }
}
