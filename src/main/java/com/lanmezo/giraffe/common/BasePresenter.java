/*
 * Abstract base that gives each presenter a view accessor and lifecycle hooks.
 */
package com.lanmezo.giraffe.common;

public abstract class BasePresenter {

    public abstract IBaseView getBaseView();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onDestroy();
}
