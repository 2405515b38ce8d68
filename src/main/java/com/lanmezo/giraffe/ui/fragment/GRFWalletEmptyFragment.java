/*
 * The fragment adds no views or menu of its own, and its binder wires both buttons. onAttach takes
 * the host as the listener and refuses any host that is not one. Each button then calls goToBooks
 * on that host.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;
import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseFragment;
import com.lanmezo.giraffe.common.BasePresenter;

/**
 * The wallet's page when there is no voucher yet: both buttons lead to the restaurants. The host
 * activity must implement OnFragmentInteractionListener.
 */
public class GRFWalletEmptyFragment extends BaseFragment {

    public interface OnFragmentInteractionListener {
        void goToBooks();
    }

    /**
     * Set in onAttach, which runs before the view exists, so a button click always finds it set.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_wallet_empty;
    }

    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void setupView(View view) {
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
    }

    @OnClick(R.id.btnBookTable)
    public void onBookTable() {
        // Both buttons lead to the same place: the host's goToBooks.
        mListener.goToBooks();
    }

    @OnClick(R.id.btnViewMenu)
    public void onViewMenu() {
        mListener.goToBooks();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked when the fragment attaches, so a wrong host fails at once instead of
        // at the first click.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // The message names the host through its toString.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }
}
