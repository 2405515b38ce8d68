/*
 * Gives GRFWalletEmptyFragment's @OnClick methods their click listeners: ButterKnife.bind in
 * BaseFragment reaches this binder for the fragment.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmezo.client.android.R;

/**
 * Binds the book-a-table and view-menu buttons to a GRFWalletEmptyFragment.
 */
public class GRFWalletEmptyFragment$$ViewBinder<T extends GRFWalletEmptyFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Required: a layout without this id fails at bind time, and the text names the method for
    // that error.
    view = finder.findRequiredView(source, R.id.btnBookTable, "method 'onBookTable'");
    // A debouncing listener drops a click that follows another too closely, so one tap calls
    // onBookTable once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookTable();
      }
    });
    // The same view variable is reused, as each listener keeps its own target.
    view = finder.findRequiredView(source, R.id.btnViewMenu, "method 'onViewMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenu();
      }
    });
  }

  /**
   * Left empty because binding set no fields on the target, so there is nothing to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
