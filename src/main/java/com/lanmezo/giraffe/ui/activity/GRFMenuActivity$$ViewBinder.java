/*
 * Binds GRFMenuActivity through the older ButterKnife Finder API. bind assigns four view fields on
 * the target and attaches debouncing click listeners that forward to eight handler methods. Views
 * are found by numeric id, and castView checks each found view against its field's type. unbind
 * nulls only those four fields.
 */
package com.lanmezo.giraffe.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class GRFMenuActivity$$ViewBinder<T extends GRFMenuActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // completeView needs no cast because the field is declared as a plain View.
    view = (View) finder.findRequiredView(source, 2131755245, "field 'completeView'");
    target.completeView = view;
    view = (View) finder.findRequiredView(source, 2131755244, "field 'drawerLayout'");
    // castView fails with the field description if the found view is not a DrawerLayout, instead
    // of a bare ClassCastException being thrown.
    target.drawerLayout = (DrawerLayout) finder.castView(view, 2131755244, "field 'drawerLayout'");
    view = (View) finder.findRequiredView(source, 2131755211, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, 2131755211, "field 'toolbar'");
    // One view serves both the frameLayout field and the onFrameLayout click, so a single lookup
    // feeds both the cast and the listener.
    view = (View) finder.findRequiredView(source, 2131755247, "field 'frameLayout' and method 'onFrameLayout'");
    target.frameLayout = (LinearLayout) finder.castView(view, 2131755247, "field 'frameLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onFrameLayout();
        }
      });
    // The remaining views are only click targets, so they are found without a cast and are never
    // stored on the target.
    view = (View) finder.findRequiredView(source, 2131755248, "method 'onClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClose();
        }
      });
    view = (View) finder.findRequiredView(source, 2131755250, "method 'onMenu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onMenu();
        }
      });
    view = (View) finder.findRequiredView(source, 2131755251, "method 'onProfile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onProfile();
        }
      });
    view = (View) finder.findRequiredView(source, 2131755252, "method 'onFaq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onFaq();
        }
      });
    view = (View) finder.findRequiredView(source, 2131755253, "method 'onContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onContact();
        }
      });
    view = (View) finder.findRequiredView(source, 2131755254, "method 'onTerms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onTerms();
        }
      });
    view = (View) finder.findRequiredView(source, 2131755249, "method 'onWallet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // onWallet is the only handler here that takes the clicked view, which it receives as
          // p0.
          target.onWallet(p0);
        }
      });
  }

  /**
   * Clears the four fields that bind set on target; the click listeners stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.completeView = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.frameLayout = null;
  }
}
