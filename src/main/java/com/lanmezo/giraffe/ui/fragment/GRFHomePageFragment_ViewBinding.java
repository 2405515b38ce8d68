/*
 * Binds a GRFHomePageFragment to its layout at construction time: the constructor fetches six
 * required views as their field types, assigns them to the fragment, and hooks four clickable
 * views to the fragment's click handlers, keeping each clickable view in a field. unbind reverses
 * this a single time, nulling the fragment's fields and detaching and dropping the stored click
 * views, so the binding holds no view afterwards.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.view.GRFTextView;

public class GRFHomePageFragment_ViewBinding implements Unbinder {
  private GRFHomePageFragment target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener; which id
   * each one holds is set in the constructor.
   */
  private View view2131296427;

  private View view2131296497;

  private View view2131296496;

  private View view2131296317;

  @UiThread
  public GRFHomePageFragment_ViewBinding(final GRFHomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that message.
    target.txtWelcome = Utils.findRequiredViewAsType(source, R.id.txtWelcome, "field 'txtWelcome'", GRFTextView.class);
    target.txtTopMidLabel = Utils.findRequiredViewAsType(source, R.id.txtTopMidLabel, "field 'txtTopMidLabel'", GRFTextView.class);
    target.txtMidLabel = Utils.findRequiredViewAsType(source, R.id.txtMidLabel, "field 'txtMidLabel'", GRFTextView.class);
    target.txtBottomLabel = Utils.findRequiredViewAsType(source, R.id.txtBottomLabel, "field 'txtBottomLabel'", GRFTextView.class);
    target.imgWelcomeHero = Utils.findRequiredViewAsType(source, R.id.imgWelcomeHero, "field 'imgWelcomeHero'", ImageView.class);
    target.btnClaim = Utils.findRequiredViewAsType(source, R.id.btnClaim, "field 'btnClaim'", Button.class);
    view = Utils.findRequiredView(source, R.id.flClaim, "method 'onClaim'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClaim();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrderDelivery, "method 'onOrderDelivery'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderDelivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrderCollection, "method 'onOrderCollection'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBookTable, "method 'onBookTable'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookTable();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GRFHomePageFragment target = this.target;
    // A second unbind call fails here, since the first call nulls target before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWelcome = null;
    target.txtTopMidLabel = null;
    target.txtMidLabel = null;
    target.txtBottomLabel = null;
    target.imgWelcomeHero = null;
    target.btnClaim = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbinding.
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
  }
}
