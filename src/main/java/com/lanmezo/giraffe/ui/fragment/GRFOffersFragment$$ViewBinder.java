/*
 * Binds the recycler list of GRFOffersFragment by numeric id through the supplied Finder and fails
 * if that view is absent; unbind nulls that single field again. No click listeners are attached.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GRFOffersFragment$$ViewBinder<T extends com.lanmezo.giraffe.ui.fragment.GRFOffersFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755225, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, 2131755225, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
