/*
 * Binds GRFBookMenuFragment's recycler and three filter buttons in its constructor. Each view is
 * looked up by id in source and cast, and each button also gets a debouncing click listener that
 * calls the matching filter method. References to the three button views are kept so unbind can
 * detach those listeners later. unbind may run only once: it clears the target reference first, so
 * a second call throws IllegalStateException, then nulls the fragment's view fields and removes
 * the listeners.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.client.android.R;

public class GRFBookMenuFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private GRFBookMenuFragment target;

  /**
   * Kept separately from the fragment's fields because unbind nulls those before it clears the
   * listeners.
   */
  private View viewBtnBookMenuAll;

  private View viewBtnBookMenuDelivery;

  private View viewBtnBookMenuCollection;

  /**
   * Annotated for the main thread; the required-view lookups fail with an error naming the field
   * when a view is missing or of the wrong type.
   */
  @UiThread
  public GRFBookMenuFragment_ViewBinding(final GRFBookMenuFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerLocations = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerLocations'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBookMenuAll, "field 'btnBookMenuAll' and method 'onFilterAll'");
    target.btnBookMenuAll = Utils.castView(view, R.id.btnBookMenuAll, "field 'btnBookMenuAll'", Button.class);
    viewBtnBookMenuAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBookMenuDelivery, "field 'btnBookMenuDelivery' and method 'onFilterDelivery'");
    target.btnBookMenuDelivery = Utils.castView(view, R.id.btnBookMenuDelivery, "field 'btnBookMenuDelivery'", Button.class);
    viewBtnBookMenuDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterDelivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBookMenuCollection, "field 'btnBookMenuCollection' and method 'onFilterCollection'");
    target.btnBookMenuCollection = Utils.castView(view, R.id.btnBookMenuCollection, "field 'btnBookMenuCollection'", Button.class);
    viewBtnBookMenuCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterCollection();
      }
    });
  }

  /**
   * Subclasses overriding this must call super so these bindings are released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    GRFBookMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLocations = null;
    target.btnBookMenuAll = null;
    target.btnBookMenuDelivery = null;
    target.btnBookMenuCollection = null;

    // Removing the listeners drops their reference to the fragment, so the button views no longer
    // keep it reachable.
    viewBtnBookMenuAll.setOnClickListener(null);
    viewBtnBookMenuAll = null;
    viewBtnBookMenuDelivery.setOnClickListener(null);
    viewBtnBookMenuDelivery = null;
    viewBtnBookMenuCollection.setOnClickListener(null);
    viewBtnBookMenuCollection = null;
  }
}
