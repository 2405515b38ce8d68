/*
 * Connects the two buttons in GRFWalletEmptyFragment's view to its onBookTable and onViewMenu
 * handlers through debounced click listeners. Each button is kept in a field so that unbind can
 * detach its listener later. The constructor needs the inflated view and runs on the UI thread.
 * Unbind works only once: a second call throws.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.client.android.R;

public class GRFWalletEmptyFragment_ViewBinding implements Unbinder {
  private GRFWalletEmptyFragment target;

  private View view2131296317;

  private View view2131296336;

  @UiThread
  public GRFWalletEmptyFragment_ViewBinding(final GRFWalletEmptyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id, and the string names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.btnBookTable, "method 'onBookTable'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookTable();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewMenu, "method 'onViewMenu'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
