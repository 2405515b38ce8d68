/*
 * Binds GRFBookMenuFragment's recycler and three filter buttons through ButterKnife's Finder,
 * which looks each view up in the given source and casts it to the field's type. Each button also
 * gets a debouncing click listener that calls the matching filter method on the fragment. unbind
 * clears the four fields so the fragment no longer holds the views, while the click listeners stay
 * on the buttons.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class GRFBookMenuFragment$$ViewBinder<T extends GRFBookMenuFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the view is absent, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, 2131755225, "field 'recyclerLocations'");
    target.recyclerLocations = finder.castView(view, 2131755225, "field 'recyclerLocations'");
    view = finder.findRequiredView(source, 2131755322, "field 'btnBookMenuAll' and method 'onFilterAll'");
    target.btnBookMenuAll = finder.castView(view, 2131755322, "field 'btnBookMenuAll'");
    // DebouncingOnClickListener drops further clicks until the main thread has finished with the
    // current one, so near-simultaneous taps run the filter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFilterAll();
      }
    });
    // Same lookup, cast and listener pattern, routed to onFilterDelivery.
    view = finder.findRequiredView(source, 2131755323, "field 'btnBookMenuDelivery' and method 'onFilterDelivery'");
    target.btnBookMenuDelivery = finder.castView(view, 2131755323, "field 'btnBookMenuDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFilterDelivery();
      }
    });
    // Same pattern again, routed to onFilterCollection.
    view = finder.findRequiredView(source, 2131755324, "field 'btnBookMenuCollection' and method 'onFilterCollection'");
    target.btnBookMenuCollection = finder.castView(view, 2131755324, "field 'btnBookMenuCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFilterCollection();
      }
    });
  }

  /**
   * Only the fields are nulled here; the views keep their listeners.
   */
  @Override public void unbind(T target) {
    target.recyclerLocations = null;
    target.btnBookMenuAll = null;
    target.btnBookMenuDelivery = null;
    target.btnBookMenuCollection = null;
  }
}
