/*
 * Attaches the location detail screen's views and click handlers to a GRFLocationDetailActivity
 * through ButterKnife's Finder-based ViewBinder interface. bind looks up each required view in
 * source, casts it into the matching target field, and gives the four clickable views debounced
 * listeners that forward to the activity's handler methods. unbind clears the six view fields
 * again. findRequiredView fails when a view is absent, and the quoted field or method text is the
 * description it uses.
 */
package com.lanmezo.giraffe.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GRFLocationDetailActivity$$ViewBinder<T extends GRFLocationDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder resolves lookups against. The activity's handlers are not
   * touched until a bound view is clicked.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755235, "field 'llMenu'");
    target.llMenu = finder.castView(view, 2131755235, "field 'llMenu'");
    view = finder.findRequiredView(source, 2131755236, "field 'llButton'");
    target.llButton = finder.castView(view, 2131755236, "field 'llButton'");
    view = finder.findRequiredView(source, 2131755239, "field 'llShedule'");
    target.llShedule = finder.castView(view, 2131755239, "field 'llShedule'");
    view = finder.findRequiredView(source, 2131755233, "field 'txtLocationDetailTitle'");
    target.txtLocationDetailTitle = finder.castView(view, 2131755233, "field 'txtLocationDetailTitle'");
    view = finder.findRequiredView(source, 2131755234, "field 'txtLocationDetailAddress'");
    target.txtLocationDetailAddress = finder.castView(view, 2131755234, "field 'txtLocationDetailAddress'");
    // The book-table view is both a field and a click target, so one lookup serves both the cast
    // and the listener.
    view = finder.findRequiredView(source, 2131755335, "field 'btnBookTable' and method 'onBookTable'");
    target.btnBookTable = finder.castView(view, 2131755335, "field 'btnBookTable'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two web
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookTable();
      }
    });
    // The call, back and map-action views are only looked up to attach listeners and are not
    // stored, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, 2131755381, "method 'onCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall();
      }
    });
    view = finder.findRequiredView(source, 2131755213, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, 2131755238, "method 'onViewAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAction();
      }
    });
  }

  /**
   * Only the view fields are nulled here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.llMenu = null;
    target.llButton = null;
    target.llShedule = null;
    target.txtLocationDetailTitle = null;
    target.txtLocationDetailAddress = null;
    target.btnBookTable = null;
  }
}
