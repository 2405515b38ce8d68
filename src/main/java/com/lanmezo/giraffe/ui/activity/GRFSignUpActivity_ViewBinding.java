/*
 * Binds GRFSignUpActivity's views with the ButterKnife Unbinder API. The constructor finds each
 * required view under source, casts it into the matching field and attaches debounced click
 * listeners to three views. It keeps those three views in fields so unbind can detach them. unbind
 * empties the activity's fields and listeners, and a second call fails.
 */
package com.lanmezo.giraffe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.onesignal.R;
import com.lanmezo.giraffe.ui.view.GRFEditText;
import com.lanmezo.giraffe.ui.view.GRFTextView;

public class GRFSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats it as the marker that the bindings are
   * still live.
   */
  private GRFSignUpActivity target;

  private View view2131296690;

  private View view2131296333;

  private View view2131296334;

  @UiThread
  public GRFSignUpActivity_ViewBinding(GRFSignUpActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GRFSignUpActivity_ViewBinding(final GRFSignUpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtSignUpFullname = Utils.findRequiredViewAsType(source, com.lanmezo.client.android.R.id.edtSignUpFullname, "field 'edtSignUpFullname'", GRFEditText.class);
    target.edtSignUpEmail = Utils.findRequiredViewAsType(source, com.lanmezo.client.android.R.id.edtSignUpEmail, "field 'edtSignUpEmail'", GRFEditText.class);
    view = Utils.findRequiredView(source, com.lanmezo.client.android.R.id.txtSignUpBirthday, "field 'txtSignUpBirthday' and method 'onBirthdayClick'");
    target.txtSignUpBirthday = Utils.castView(view, com.lanmezo.client.android.R.id.txtSignUpBirthday, "field 'txtSignUpBirthday'", GRFTextView.class);
    // Stored so unbind can remove the listener; the same view is both the birthday field and its
    // click target.
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    target.edtSignUpPassword = Utils.findRequiredViewAsType(source, com.lanmezo.client.android.R.id.edtSignUpPassword, "field 'edtSignUpPassword'", GRFEditText.class);
    view = Utils.findRequiredView(source, com.lanmezo.client.android.R.id.btnSignUp, "method 'onSignUp'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
    view = Utils.findRequiredView(source, com.lanmezo.client.android.R.id.btnTerm, "method 'onTerm'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GRFSignUpActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtSignUpFullname = null;
    target.edtSignUpEmail = null;
    target.txtSignUpBirthday = null;
    target.edtSignUpPassword = null;

    // Each listener is an anonymous class holding target, so removing it lets these views stop
    // referencing the activity.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
