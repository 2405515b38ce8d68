/*
 * Binds GRFWalletFragment's view. txtWalletTerms is set to the view with that id, checked as a
 * GRFTextView. Debounced listeners send btnClaim and btnTerms clicks to onClaim and onTerms, and
 * both buttons are kept in fields so unbind can remove the listeners. Unbind also clears the
 * fragment's text field and throws if called a second time.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.view.GRFTextView;

public class GRFWalletFragment_ViewBinding implements Unbinder {
  private GRFWalletFragment target;

  private View view2131296320;

  private View view2131296335;

  @UiThread
  public GRFWalletFragment_ViewBinding(final GRFWalletFragment target, View source) {
    this.target = target;

    View view;
    target.txtWalletTerms = Utils.findRequiredViewAsType(source, R.id.txtWalletTerms, "field 'txtWalletTerms'", GRFTextView.class);
    view = Utils.findRequiredView(source, R.id.btnClaim, "method 'onClaim'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClaim();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTerms, "method 'onTerms'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared first while the fragment's
    // txtWalletTerms can still be reached.
    GRFWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWalletTerms = null;

    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
