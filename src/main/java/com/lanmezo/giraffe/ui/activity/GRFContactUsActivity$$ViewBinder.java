/*
 * Binds the contact-us screen through ButterKnife's older ViewBinder API. bind fills the toolbar,
 * the query text and the message field on the target and attaches debounced clicks: the query text
 * calls onQueryClick and the send button calls onSendClick. unbind clears the three fields but
 * leaves the listeners on their views.
 */
package com.lanmezo.giraffe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmezo.giraffe.ui.view.GRFEditText;
import com.lanmezo.giraffe.ui.view.GRFTextView;

public class GRFContactUsActivity$$ViewBinder<T extends GRFContactUsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755211, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131755211, "field 'toolbar'");
    // The query text is both a field and a click target, so one lookup serves both and the same
    // view gets the listener.
    view = finder.findRequiredView(source, 2131755222, "field 'txtContactUsQuery' and method 'onQueryClick'");
    target.txtContactUsQuery = finder.castView(view, 2131755222, "field 'txtContactUsQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick();
      }
    });
    view = finder.findRequiredView(source, 2131755223, "field 'edtContactUsMessage'");
    target.edtContactUsMessage = finder.castView(view, 2131755223, "field 'edtContactUsMessage'");
    // The send button gets only a listener, and no field holds it.
    view = finder.findRequiredView(source, 2131755224, "method 'onSendClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.txtContactUsQuery = null;
    target.edtContactUsMessage = null;
  }
}
