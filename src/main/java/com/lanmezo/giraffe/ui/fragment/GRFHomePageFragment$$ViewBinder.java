/*
 * Connects a GRFHomePageFragment to its inflated layout: bind looks up six required views by id,
 * casts each to its field type and stores it on the fragment, then attaches click listeners to
 * four more views that forward to the fragment's onClaim, onOrderDelivery, onOrderCollection and
 * onBookTable handlers. unbind clears the six view fields again, so the fragment's view fields are
 * only usable between a bind and the following unbind.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.view.GRFTextView;

public class GRFHomePageFragment$$ViewBinder<T extends com.lanmezo.giraffe.ui.fragment.GRFHomePageFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and castView fails the same way
    // when the view is not of the field's type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.txtWelcome, "field 'txtWelcome'");
    target.txtWelcome = finder.castView(view, R.id.txtWelcome, "field 'txtWelcome'");
    view = finder.findRequiredView(source, R.id.txtTopMidLabel, "field 'txtTopMidLabel'");
    target.txtTopMidLabel = finder.castView(view, R.id.txtTopMidLabel, "field 'txtTopMidLabel'");
    view = finder.findRequiredView(source, R.id.txtMidLabel, "field 'txtMidLabel'");
    target.txtMidLabel = finder.castView(view, R.id.txtMidLabel, "field 'txtMidLabel'");
    view = finder.findRequiredView(source, R.id.txtBottomLabel, "field 'txtBottomLabel'");
    target.txtBottomLabel = finder.castView(view, R.id.txtBottomLabel, "field 'txtBottomLabel'");
    view = finder.findRequiredView(source, R.id.imgWelcomeHero, "field 'imgWelcomeHero'");
    target.imgWelcomeHero = finder.castView(view, R.id.imgWelcomeHero, "field 'imgWelcomeHero'");
    view = finder.findRequiredView(source, R.id.btnClaim, "field 'btnClaim'");
    target.btnClaim = finder.castView(view, R.id.btnClaim, "field 'btnClaim'");
    view = finder.findRequiredView(source, R.id.flClaim, "method 'onClaim'");
    // Debounced listener, so repeat taps in quick succession are dropped; the flClaim container,
    // not btnClaim, is the tap target for onClaim.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClaim();
      }
    });
    view = finder.findRequiredView(source, R.id.llOrderDelivery, "method 'onOrderDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOrderDelivery();
      }
    });
    view = finder.findRequiredView(source, R.id.llOrderCollection, "method 'onOrderCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOrderCollection();
      }
    });
    view = finder.findRequiredView(source, R.id.btnBookTable, "method 'onBookTable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBookTable();
      }
    });
  }

  /**
   * Only the six fields are reset here; the four click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txtWelcome = null;
    target.txtTopMidLabel = null;
    target.txtMidLabel = null;
    target.txtBottomLabel = null;
    target.imgWelcomeHero = null;
    target.btnClaim = null;
  }
}
