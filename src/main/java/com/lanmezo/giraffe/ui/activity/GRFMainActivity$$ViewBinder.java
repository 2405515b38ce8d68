/*
 * Binds the four click views of GRFMainActivity through the older ButterKnife Finder API. bind
 * looks up each required view in source by its numeric id and attaches a debouncing listener that
 * forwards the click to the matching no-argument method on target. No view is kept in a field, so
 * unbind has nothing to clear.
 */
package com.lanmezo.giraffe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class GRFMainActivity$$ViewBinder<T extends GRFMainActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so the
    // layout must hold all four views before bind is called.
    view = (View) finder.findRequiredView(source, 2131755240, "method 'onSignIn'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a fast double tap starts only one activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onSignIn();
        }
      });
    // The local view is reused for each lookup; every listener captures target rather than view,
    // so reassigning view doesn't affect listeners already attached.
    view = (View) finder.findRequiredView(source, 2131755241, "method 'onSignUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onSignUp();
        }
      });
    view = (View) finder.findRequiredView(source, 2131755242, "method 'onBookMenu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBookMenu();
        }
      });
    view = (View) finder.findRequiredView(source, 2131755243, "method 'onOffers'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onOffers();
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
