/*
 * Landing screen that opens the sign-in, sign-up, book-menu and offers screens. ButterKnife binds
 * each of its four click handlers to a view. Each handler starts a new activity without finishing
 * this one, so pressing back returns here.
 */
package com.lanmezo.giraffe.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.common.BasePresenter;

public class GRFMainActivity extends BaseActivity {

    /**
     * Returns no presenter; the screen holds no state of its own, so setupView and onRestoreView
     * are left empty.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupView() {}

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {}

    /**
     * Keep these handler names and their empty parameter lists, because both binder classes call
     * them directly on the activity.
     */
    @OnClick(R.id.btnSignIn)
    public void onSignIn(){
        Intent intent = new Intent(this, GRFSignInActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnSignUp)
    public void onSignUp(){
        Intent intent = new Intent(this, GRFSignUpActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.txtBookMenu)
    public void onBookMenu(){
        Intent intent = new Intent(this, GRFBookMenuActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.txtOffers)
    public void onOffers(){
        Intent intent = new Intent(this, GRFOffersActivity.class);
        startActivity(intent);
    }
}
