/*
 * Binds the change-password screen through ButterKnife's older ViewBinder API. bind looks up each
 * required view in source, casts it into one of the three password fields on the target, and
 * attaches debounced click listeners that call onClickChange and onBack. unbind clears only the
 * three field references, and the click listeners stay on their views.
 */
package com.lanmezo.giraffe.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class GRFChangePasswordActivity$$ViewBinder<T extends GRFChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the view is absent, so a layout
    // missing any of these ids stops the binding.
    view = finder.findRequiredView(source, 2131755214, "field 'edtChangePasswordCurrent'");
    target.edtChangePasswordCurrent = finder.castView(view, 2131755214, "field 'edtChangePasswordCurrent'");
    view = finder.findRequiredView(source, 2131755215, "field 'edtChangePasswordNew'");
    target.edtChangePasswordNew = finder.castView(view, 2131755215, "field 'edtChangePasswordNew'");
    view = finder.findRequiredView(source, 2131755216, "field 'edtChangePasswordConfirm'");
    target.edtChangePasswordConfirm = finder.castView(view, 2131755216, "field 'edtChangePasswordConfirm'");
    view = finder.findRequiredView(source, 2131755217, "method 'onClickChange'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps does not submit
    // the change several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChange();
      }
    });
    view = finder.findRequiredView(source, 2131755213, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled, and the listeners set in bind are left in place.
    target.edtChangePasswordCurrent = null;
    target.edtChangePasswordNew = null;
    target.edtChangePasswordConfirm = null;
  }
}
