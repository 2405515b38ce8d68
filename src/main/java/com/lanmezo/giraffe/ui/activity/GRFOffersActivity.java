/*
 * Opens the hosting layout and puts a new GRFOffersFragment into its content container.
 */
package com.lanmezo.giraffe.ui.activity;

import android.os.Bundle;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.fragment.GRFOffersFragment;

/**
 * The offers for visitors who are not signed in: hosts GRFOffersFragment.
 */
public class GRFOffersActivity extends BaseActivity {

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void setupView() {
        // replace keeps the container down to this one fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new GRFOffersFragment())
                .commit();
    }

    /**
     * Left empty because the fragment manager restores the hosted fragment on recreation; adding
     * another would duplicate it.
     */
    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
    }
}
