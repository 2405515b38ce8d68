/*
 * Presenter for the sign-up screen that registers a new account through the shared
 * SFAccountManager singleton. It passes the form fields together with fixed defaults. On start
 * loading shows. On finish loading stops and onSignupCompleted runs; on error loading stops and an
 * error dialog shows the error's title and message. The lifecycle hooks do nothing.
 */
package com.lanmezo.giraffe.presenter;

import android.content.Context;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFISignupView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class GRFSignupPresenter extends BasePresenter {

    private GRFISignupView signupView;
    private Context context;
    private SFAccountManager accountManager;

    public GRFSignupPresenter(Context context, GRFISignupView iView) {
        this.context = context;
        this.signupView = iView;
        accountManager = SFAccountManager.getInstance();
    }

    public void signup(String email, String password, String fullName, String firstName, String lastName, String birthday, String sex) {
        // Set before each sign-up since another presenter may have changed the singleton's
        // context.
        accountManager.setContext(this.context, this.context.getString(R.string.app_key));
        // Besides the form values, fixed strings are always sent: unknown after birthday, GB
        // before sex, and English as the final argument.
        accountManager.signUpWithEmail(this.signUpCallback, email, password, fullName, firstName, lastName, birthday, "unknown", "GB", sex, "English");
    }

    @Override
    public GRFISignupView getBaseView() {
        return signupView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Created during field initialization, before the constructor body runs, so signup can use it
     * right away.
     */
    private SFRequestCallback signUpCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onSignupCompleted();
        }

        @Override
        public void onError(SFError error) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(error.getTitle(), error.getMessage());
        }
    };
}
