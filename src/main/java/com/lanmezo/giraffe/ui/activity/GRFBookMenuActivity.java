/*
 * Opens the hosting layout and puts the restaurants fragment, with its show-all filter, into its
 * content container.
 */
package com.lanmezo.giraffe.ui.activity;

import android.os.Bundle;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.fragment.GRFBookMenuFragment;

/**
 * The restaurants for visitors who are not signed in: hosts GRFBookMenuFragment with every
 * restaurant shown.
 */
public class GRFBookMenuActivity extends BaseActivity {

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
        // replace rather than add, so the container only ever holds this one fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, GRFBookMenuFragment.newInstance(GRFBookMenuFragment.FILTER_ALL))
                .commit();
    }

    /**
     * Left empty because on recreation the fragment manager restores the hosted fragment itself;
     * adding it again would stack a second copy.
     */
    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
    }
}
