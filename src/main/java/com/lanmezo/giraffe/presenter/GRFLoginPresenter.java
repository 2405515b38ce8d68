/*
 * Presenter for the login screen that sends email and password to the shared SFAccountManager
 * singleton. On start loading shows. On finish loading stops, then onLoginCompleted runs; on error
 * loading stops and an error dialog shows the error's title and message. The lifecycle hooks do
 * nothing.
 */
package com.lanmezo.giraffe.presenter;

import android.content.Context;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFILoginView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class GRFLoginPresenter extends BasePresenter {

    private GRFILoginView iView;
    private Context context;
    private SFAccountManager accountManager;

    public GRFLoginPresenter(Context context, GRFILoginView iView) {
        this.context = context;
        this.iView = iView;
        accountManager = SFAccountManager.getInstance();
    }

    public void login(String email, String password) {
        // Set each time because the singleton may hold another presenter's context.
        accountManager.setContext(this.context, this.context.getString(R.string.app_key));
        accountManager.loginWithEmail(this.loginCallback, email, password);
    }

    @Override
    public GRFILoginView getBaseView() {
        return this.iView;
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
     * The view is read through getBaseView when each callback fires, not copied here.
     */
    private SFRequestCallback loginCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onLoginCompleted();
        }

        @Override
        public void onError(SFError error) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(error.getTitle(), error.getMessage());
        }
    };
}
