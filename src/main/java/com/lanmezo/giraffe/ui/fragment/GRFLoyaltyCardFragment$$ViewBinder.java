/*
 * Binds GRFLoyaltyCardFragment through the supplied Finder by numeric id. It stores the recycler
 * list and the promotion panel in the fragment and wires a debounced click on a third view to
 * onClose. unbind nulls the two stored fields.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class GRFLoyaltyCardFragment$$ViewBinder<T extends com.lanmezo.giraffe.ui.fragment.GRFLoyaltyCardFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755225, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, 2131755225, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131755336, "field 'llPromotion'");
    target.llPromotion = finder.<LinearLayout>castView(view, 2131755336, "field 'llPromotion'");
    // Looked up only for its listener; this view is not stored anywhere, so unbind does not touch
    // it.
    view = finder.findRequiredView(source, 2131755248, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.llPromotion = null;
  }
}
