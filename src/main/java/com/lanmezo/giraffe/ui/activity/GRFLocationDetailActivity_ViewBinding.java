/*
 * Binds the same six view fields and four click handlers to GRFLocationDetailActivity through
 * ButterKnife's Unbinder interface. The constructor resolves views with Utils against a source
 * view and keeps a reference to each clickable view so that unbind can detach its listener. unbind
 * works once: it sets target to null, so a second call throws IllegalStateException.
 */
package com.lanmezo.giraffe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.view.GRFButton;
import com.lanmezo.giraffe.ui.view.GRFTextView;

public class GRFLocationDetailActivity_ViewBinding implements Unbinder {
  private GRFLocationDetailActivity target;

  /**
   * Kept so unbind can remove this view's listener; the next three fields do the same for the
   * other clicked views.
   */
  private View view2131296317;

  private View view2131296318;

  private View view2131296312;

  private View view2131296716;

  @UiThread
  public GRFLocationDetailActivity_ViewBinding(GRFLocationDetailActivity target) {
    // When only the activity is given, views are searched under its window's decor view, which
    // contains the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GRFLocationDetailActivity_ViewBinding(final GRFLocationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has a different type, naming the field in the
    // message.
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.llShedule = Utils.findRequiredViewAsType(source, R.id.llShedule, "field 'llShedule'", LinearLayout.class);
    target.txtLocationDetailTitle = Utils.findRequiredViewAsType(source, R.id.txtLocationDetailTitle, "field 'txtLocationDetailTitle'", GRFTextView.class);
    target.txtLocationDetailAddress = Utils.findRequiredViewAsType(source, R.id.txtLocationDetailAddress, "field 'txtLocationDetailAddress'", GRFTextView.class);
    // The view is looked up raw and then cast, because the raw view is also needed for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnBookTable, "field 'btnBookTable' and method 'onBookTable'");
    target.btnBookTable = Utils.castView(view, R.id.btnBookTable, "field 'btnBookTable'", GRFButton.class);
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookTable();
      }
    });
    // Views used only for clicks get no target field, just a stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.btnCall, "method 'onCall'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewAction, "method 'onViewAction'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GRFLocationDetailActivity target = this.target;
    // Guards against a second unbind, since target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMenu = null;
    target.llButton = null;
    target.llShedule = null;
    target.txtLocationDetailTitle = null;
    target.txtLocationDetailAddress = null;
    target.btnBookTable = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
  }
}
