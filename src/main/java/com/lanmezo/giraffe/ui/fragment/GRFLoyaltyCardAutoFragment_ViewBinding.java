/*
 * Connects a GRFLoyaltyCardAutoFragment to its inflated layout. The constructor looks up each
 * required view under the given root and stores it in the fragment's fields. It also attaches
 * debounced click listeners that forward taps on the close button, the view button and the
 * expiration row to the fragment's handler methods. Those three clicked views are also kept in
 * this object's own fields so that unbind can detach their listeners later. Binding happens once
 * in the constructor, unbind undoes it once, and a second unbind throws.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.view.GRFButton;

public class GRFLoyaltyCardAutoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private GRFLoyaltyCardAutoFragment target;

  /**
   * Raw views that carry click listeners, held here so unbind can still reach them after it has
   * nulled the fragment's own fields.
   */
  private View btnPromotionCloseView;
  private View btnPromotionViewView;
  private View llExpirationView;

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is absent under source, and
   * each typed lookup or cast throws if the view has another type. A layout missing any of these
   * views therefore fails here instead of leaving a null field. The description strings name the
   * field or method in that error.
   */
  @UiThread
  public GRFLoyaltyCardAutoFragment_ViewBinding(final GRFLoyaltyCardAutoFragment target,
      View source) {
    this.target = target;

    View view;
    target.llPromotion = Utils.findRequiredViewAsType(source, R.id.llPromotion, "field 'llPromotion'", LinearLayout.class);
    // Fetched once as a plain View because it serves two roles: it is cast into the fragment's
    // typed field and it is used as the click target.
    view = Utils.findRequiredView(source, R.id.btnPromotionClose, "field 'btnPromotionClose' and method 'onClosePromotion'");
    target.btnPromotionClose = Utils.castView(view, R.id.btnPromotionClose, "field 'btnPromotionClose'", ImageButton.class);
    btnPromotionCloseView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // re-enables clicks after the current one, so a fast double tap calls onClosePromotion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePromotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPromotionView, "field 'btnPromotionView' and method 'onViewPromotion'");
    // Cast to the app's GRFButton type, so this id must refer to a GRFButton or a subclass of it.
    target.btnPromotionView = Utils.castView(view, R.id.btnPromotionView, "field 'btnPromotionView'", GRFButton.class);
    btnPromotionViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPromotion();
      }
    });
    // These nine are bound as plain View with no type check, so any widget type under these ids
    // satisfies them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.frContent1 = Utils.findRequiredView(source, R.id.frContent1, "field 'frContent1'");
    target.frContent2 = Utils.findRequiredView(source, R.id.frContent2, "field 'frContent2'");
    target.frContent3 = Utils.findRequiredView(source, R.id.frContent3, "field 'frContent3'");
    target.frView1 = Utils.findRequiredView(source, R.id.frView1, "field 'frView1'");
    target.frView2 = Utils.findRequiredView(source, R.id.frView2, "field 'frView2'");
    target.frView3 = Utils.findRequiredView(source, R.id.frView3, "field 'frView3'");
    target.txtUnder1 = Utils.findRequiredViewAsType(source, R.id.txtUnder1, "field 'txtUnder1'", TextView.class);
    target.txtUnder2 = Utils.findRequiredViewAsType(source, R.id.txtUnder2, "field 'txtUnder2'", TextView.class);
    target.txtUnder3 = Utils.findRequiredViewAsType(source, R.id.txtUnder3, "field 'txtUnder3'", TextView.class);
    target.txtSubTitle1 = Utils.findRequiredViewAsType(source, R.id.txtSubTitle1, "field 'txtSubTitle1'", TextView.class);
    target.txtSubTitle2 = Utils.findRequiredViewAsType(source, R.id.txtSubTitle2, "field 'txtSubTitle2'", TextView.class);
    target.txtSubTitle3 = Utils.findRequiredViewAsType(source, R.id.txtSubTitle3, "field 'txtSubTitle3'", TextView.class);
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txtTitle1, "field 'txtTitle1'", TextView.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txtTitle2, "field 'txtTitle2'", TextView.class);
    target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txtTitle3, "field 'txtTitle3'", TextView.class);
    target.txtBody1 = Utils.findRequiredViewAsType(source, R.id.txtBody1, "field 'txtBody1'", TextView.class);
    target.txtBody2 = Utils.findRequiredViewAsType(source, R.id.txtBody2, "field 'txtBody2'", TextView.class);
    target.txtBody3 = Utils.findRequiredViewAsType(source, R.id.txtBody3, "field 'txtBody3'", TextView.class);
    // Same pattern as the two buttons: a typed field on the fragment plus a saved click target for
    // unbind.
    view = Utils.findRequiredView(source, R.id.llExpiration, "field 'llExpiration' and method 'onExpirationClick'");
    target.llExpiration = Utils.castView(view, R.id.llExpiration, "field 'llExpiration'", LinearLayout.class);
    llExpirationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpirationClick();
      }
    });
    target.txtExpirationTitle = Utils.findRequiredViewAsType(source, R.id.txtExpirationTitle, "field 'txtExpirationTitle'", TextView.class);
    target.txtExpirationMessage = Utils.findRequiredViewAsType(source, R.id.txtExpirationMessage, "field 'txtExpirationMessage'", TextView.class);
  }

  /**
   * Nulls every fragment field so the fragment stops holding the view tree, then detaches the
   * three listeners, whose captured target would otherwise keep a reference to the fragment.
   * Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    GRFLoyaltyCardAutoFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPromotion = null;
    target.btnPromotionClose = null;
    target.btnPromotionView = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.frContent1 = null;
    target.frContent2 = null;
    target.frContent3 = null;
    target.frView1 = null;
    target.frView2 = null;
    target.frView3 = null;
    target.txtUnder1 = null;
    target.txtUnder2 = null;
    target.txtUnder3 = null;
    target.txtSubTitle1 = null;
    target.txtSubTitle2 = null;
    target.txtSubTitle3 = null;
    target.txtTitle1 = null;
    target.txtTitle2 = null;
    target.txtTitle3 = null;
    target.txtBody1 = null;
    target.txtBody2 = null;
    target.txtBody3 = null;
    target.llExpiration = null;
    target.txtExpirationTitle = null;
    target.txtExpirationMessage = null;

    // Uses the saved views rather than target.btnPromotionClose and the others, because those
    // fields were set to null just above.
    btnPromotionCloseView.setOnClickListener(null);
    btnPromotionCloseView = null;
    btnPromotionViewView.setOnClickListener(null);
    btnPromotionViewView = null;
    llExpirationView.setOnClickListener(null);
    llExpirationView = null;
  }
}
