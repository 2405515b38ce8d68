/*
 * Binds the loyalty card fragment's fields to views in its inflated layout and wires three of
 * those views to click handlers on the fragment. bind looks up each id in source, casts the view
 * when the field has a narrower type than View, and stores it on target. unbind clears the same
 * fields to null. bind has to run after the layout exists, because every lookup here is required.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmezo.client.android.R;

public class GRFLoyaltyCardAutoFragment$$ViewBinder<T extends com.lanmezo.giraffe.ui.fragment.GRFLoyaltyCardAutoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at once if an id is absent from source, so the layout must contain
   * every id listed here. castView fails in the same way when the found view is not of the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field is assigned before the next lookup
    // overwrites view, and each click listener captures target rather than view.
    View view;
    // The quoted description is only used to build the error message when the lookup or the cast
    // fails.
    view = finder.findRequiredView(source, 2131755336, "field 'llPromotion'");
    target.llPromotion = finder.castView(view, 2131755336, "field 'llPromotion'");
    view = finder.findRequiredView(source, 2131755358, "field 'btnPromotionClose' and method 'onClosePromotion'");
    target.btnPromotionClose = finder.castView(view, 2131755358, "field 'btnPromotionClose'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a quick double tap calls onClosePromotion only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePromotion();
      }
    });
    view = finder.findRequiredView(source, 2131755359, "field 'btnPromotionView' and method 'onViewPromotion'");
    target.btnPromotionView = finder.castView(view, 2131755359, "field 'btnPromotionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPromotion();
      }
    });
    // The whole expiration banner is both stored and clickable, so a tap anywhere on it calls
    // onExpirationClick.
    view = finder.findRequiredView(source, R.id.llExpiration, "field 'llExpiration' and method 'onExpirationClick'");
    target.llExpiration = finder.castView(view, R.id.llExpiration, "field 'llExpiration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpirationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txtExpirationTitle, "field 'txtExpirationTitle'");
    target.txtExpirationTitle = finder.castView(view, R.id.txtExpirationTitle, "field 'txtExpirationTitle'");
    view = finder.findRequiredView(source, R.id.txtExpirationMessage, "field 'txtExpirationMessage'");
    target.txtExpirationMessage = finder.castView(view, R.id.txtExpirationMessage, "field 'txtExpirationMessage'");
    // view1 to view3, frContent1 to frContent3 and frView1 to frView3 are plain View fields, so
    // they are stored without castView.
    view = finder.findRequiredView(source, 2131755337, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, 2131755344, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, 2131755351, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, 2131755338, "field 'frContent1'");
    target.frContent1 = view;
    view = finder.findRequiredView(source, 2131755345, "field 'frContent2'");
    target.frContent2 = view;
    view = finder.findRequiredView(source, 2131755352, "field 'frContent3'");
    target.frContent3 = view;
    view = finder.findRequiredView(source, 2131755339, "field 'frView1'");
    target.frView1 = view;
    view = finder.findRequiredView(source, 2131755346, "field 'frView2'");
    target.frView2 = view;
    view = finder.findRequiredView(source, 2131755353, "field 'frView3'");
    target.frView3 = view;
    // The numbered views form three sets, one per card. txtUnderN, txtSubTitleN, txtTitleN and
    // txtBodyN belong with viewN, frContentN and frViewN, which is how the fragment groups them
    // into holders.
    view = finder.findRequiredView(source, 2131755340, "field 'txtUnder1'");
    target.txtUnder1 = finder.castView(view, 2131755340, "field 'txtUnder1'");
    view = finder.findRequiredView(source, 2131755347, "field 'txtUnder2'");
    target.txtUnder2 = finder.castView(view, 2131755347, "field 'txtUnder2'");
    view = finder.findRequiredView(source, 2131755354, "field 'txtUnder3'");
    target.txtUnder3 = finder.castView(view, 2131755354, "field 'txtUnder3'");
    view = finder.findRequiredView(source, 2131755341, "field 'txtSubTitle1'");
    target.txtSubTitle1 = finder.castView(view, 2131755341, "field 'txtSubTitle1'");
    view = finder.findRequiredView(source, 2131755348, "field 'txtSubTitle2'");
    target.txtSubTitle2 = finder.castView(view, 2131755348, "field 'txtSubTitle2'");
    view = finder.findRequiredView(source, 2131755355, "field 'txtSubTitle3'");
    target.txtSubTitle3 = finder.castView(view, 2131755355, "field 'txtSubTitle3'");
    view = finder.findRequiredView(source, 2131755342, "field 'txtTitle1'");
    target.txtTitle1 = finder.castView(view, 2131755342, "field 'txtTitle1'");
    view = finder.findRequiredView(source, 2131755349, "field 'txtTitle2'");
    target.txtTitle2 = finder.castView(view, 2131755349, "field 'txtTitle2'");
    view = finder.findRequiredView(source, 2131755356, "field 'txtTitle3'");
    target.txtTitle3 = finder.castView(view, 2131755356, "field 'txtTitle3'");
    view = finder.findRequiredView(source, 2131755343, "field 'txtBody1'");
    target.txtBody1 = finder.castView(view, 2131755343, "field 'txtBody1'");
    view = finder.findRequiredView(source, 2131755350, "field 'txtBody2'");
    target.txtBody2 = finder.castView(view, 2131755350, "field 'txtBody2'");
    view = finder.findRequiredView(source, 2131755357, "field 'txtBody3'");
    target.txtBody3 = finder.castView(view, 2131755357, "field 'txtBody3'");
  }

  /**
   * Nulls every field that bind set, so the fragment stops holding view references. The click
   * listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.llPromotion = null;
    target.btnPromotionClose = null;
    target.btnPromotionView = null;
    target.llExpiration = null;
    target.txtExpirationTitle = null;
    target.txtExpirationMessage = null;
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
  }
}
