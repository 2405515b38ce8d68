/*
 * Fragments get the same loading and error calls as the activities, but here the loader dialog is
 * built on first use from the host activity, so no setup step is needed. A subclass gives the
 * layout, says whether it adds menu items, and supplies its build step for a fresh view and its
 * restore step for a recreated one.
 */
package com.lanmezo.giraffe.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanmezo.giraffe.ui.view.LoaderDialog;
import com.lanmezo.giraffe.util.MessageDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout, binds its views with ButterKnife, then builds
 * the view with setupView, or with onRestoreView when the fragment is recreated. It also serves the
 * IBaseView calls of the presenters.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    private LoaderDialog loaderDialog;

    protected abstract int getFragmentLayout();

    public abstract boolean hasOptionsMenuEnable();

    protected abstract BasePresenter getPresenter();

    protected abstract void setupView(View view);

    protected abstract void onRestoreView(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would make it a child of the container
        // twice.
        View view = inflater.inflate(getFragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        // Asked each time the view is created, so each subclass alone decides whether its
        // options-menu callbacks run.
        setHasOptionsMenu(hasOptionsMenuEnable());
        if (savedInstanceState == null) {
            setupView(view);
        } else {
            onRestoreView(savedInstanceState);
        }
        return view;
    }

    @Override
    public void startLoading() {
        // Without a host activity that is still running there is no window for the dialog, so the
        // call then does nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Built once with the host activity and reused after that; a stopLoading that comes
            // before any start finds null and does nothing.
            if (loaderDialog == null) {
                loaderDialog = new LoaderDialog(getActivity());
            }
            loaderDialog.show();
        }
    }

    @Override
    public void stopLoading() {
        if (loaderDialog != null) {
            loaderDialog.dismiss();
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {
        MessageDialog.showMessageDialog(getActivity(), title, message);
    }
}
