/*
 * Binds a wallet screen's views to its fields: bind finds the pager and page indicator by resource
 * id, casts each into the target's field, and gives a third view a debounced click listener that
 * calls onClose; unbind clears only the two fields.
 */
package com.lanmezo.giraffe.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.CirclePageIndicator;

public class GRFWalletActivity$$ViewBinder<T extends GRFWalletActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is missing, and the quoted text names the field in that
    // error.
    view = (View) finder.findRequiredView(source, 2131755269, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, 2131755269, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, 2131755270, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) finder.castView(view, 2131755270, "field 'mIndicator'");
    view = (View) finder.findRequiredView(source, 2131755248, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.mIndicator = null;
  }
}
