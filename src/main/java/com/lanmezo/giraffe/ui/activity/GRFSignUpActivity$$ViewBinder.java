/*
 * Wires a GRFSignUpActivity's views to its fields and click methods through ButterKnife's Finder
 * API. bind looks up each required view in source and casts it into the matching target field. For
 * three views it also installs a DebouncingOnClickListener that calls a target method, and unbind
 * later clears the fields.
 */
package com.lanmezo.giraffe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class GRFSignUpActivity$$ViewBinder<T extends GRFSignUpActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755211, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131755211, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131755263, "field 'edtSignUpFullname'");
    target.edtSignUpFullname = finder.castView(view, 2131755263, "field 'edtSignUpFullname'");
    view = finder.findRequiredView(source, 2131755264, "field 'edtSignUpEmail'");
    target.edtSignUpEmail = finder.castView(view, 2131755264, "field 'edtSignUpEmail'");
    // One lookup serves both the birthday field and its click handler, so the same view is cast
    // into the field and then given the listener.
    view = finder.findRequiredView(source, 2131755265, "field 'txtSignUpBirthday' and method 'onBirthdayClick'");
    target.txtSignUpBirthday = finder.castView(view, 2131755265, "field 'txtSignUpBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = finder.findRequiredView(source, 2131755266, "field 'edtSignUpPassword'");
    target.edtSignUpPassword = finder.castView(view, 2131755266, "field 'edtSignUpPassword'");
    // This view has no field on the target and only its click is wired, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131755241, "method 'onSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
    view = finder.findRequiredView(source, 2131755267, "method 'onTerm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerm();
      }
    });
  }

  /**
   * Only the five fields are reset here; the click listeners installed in bind are not touched.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.edtSignUpFullname = null;
    target.edtSignUpEmail = null;
    target.txtSignUpBirthday = null;
    target.edtSignUpPassword = null;
  }
}
