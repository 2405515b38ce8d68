/*
 * Presenter for the forgot-password screen that asks the shared SFAccountManager singleton to send
 * a reset email for the given address. On start loading shows. On finish loading stops and
 * onEmailSent runs; on error loading stops and an error dialog shows the error's title and
 * message. The lifecycle hooks do nothing.
 */
package com.lanmezo.giraffe.presenter;

import android.content.Context;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFIForgotPasswordView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class GRFForgotPasswordPresenter extends BasePresenter {

    private GRFIForgotPasswordView forgotView;
    private Context context;
    private SFAccountManager accountManager;

    public GRFForgotPasswordPresenter(Context context, GRFIForgotPasswordView iView) {
        this.context = context;
        this.forgotView = iView;
        accountManager = SFAccountManager.getInstance();
    }

    public void sendEmail(String email) {
        // Context and app key are reset on the shared singleton before each request.
        accountManager.setContext(this.context, this.context.getString(R.string.app_key));
        accountManager.forgotPasswordForEmail(this.forgotPasswordCallback, email);
    }

    @Override
    public GRFIForgotPasswordView getBaseView() {
        return this.forgotView;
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
     * Built during field initialization, before the constructor body, so it is ready for the first
     * sendEmail.
     */
    private SFRequestCallback forgotPasswordCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onEmailSent();
        }

        @Override
        public void onError(SFError error) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(error.getTitle(), error.getMessage());
        }
    };
}
