/*
 * Binds the change-password screen through ButterKnife's Unbinder API. The constructor finds the
 * three password fields and the two buttons in source, stores the fields on the target, and
 * attaches debounced listeners that call onClickChange and onBack. The button views are kept so
 * unbind can detach their listeners while it clears the fields and the target. The one-argument
 * constructor uses the activity's decor view as source, so the content view must already be set.
 */
package com.lanmezo.giraffe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.client.android.R;

public class GRFChangePasswordActivity_ViewBinding implements Unbinder {
  private GRFChangePasswordActivity target;

  /**
   * Held so unbind can remove this button's click listener. viewBack below serves the same
   * purpose.
   */
  private View viewChange;

  private View viewBack;

  @UiThread
  public GRFChangePasswordActivity_ViewBinding(GRFChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GRFChangePasswordActivity_ViewBinding(final GRFChangePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edtChangePasswordCurrent, "field 'edtChangePasswordCurrent'");
    // castView checks the found view against EditText and fails with the field description if the
    // type differs.
    target.edtChangePasswordCurrent = Utils.castView(view, R.id.edtChangePasswordCurrent, "field 'edtChangePasswordCurrent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edtChangePasswordNew, "field 'edtChangePasswordNew'");
    target.edtChangePasswordNew = Utils.castView(view, R.id.edtChangePasswordNew, "field 'edtChangePasswordNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edtChangePasswordConfirm, "field 'edtChangePasswordConfirm'");
    target.edtChangePasswordConfirm = Utils.castView(view, R.id.edtChangePasswordConfirm, "field 'edtChangePasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onClickChange'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GRFChangePasswordActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here and makes unbind
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtChangePasswordCurrent = null;
    target.edtChangePasswordNew = null;
    target.edtChangePasswordConfirm = null;

    // The anonymous listeners capture the target, so detaching them and dropping the view
    // references releases the activity.
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
