/*
 * Presenter for the change-password screen that passes the request to the shared SFAccountManager
 * singleton and relays its callbacks to the view. On start the view shows loading. On finish
 * loading stops and onNewPasswordSent runs; on error loading stops and an error dialog shows the
 * error's title and message. The lifecycle hooks do nothing.
 */
package com.lanmezo.giraffe.presenter;

import android.content.Context;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFIChangePasswordView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class GRFChangePasswordPresenter extends BasePresenter {
    private GRFIChangePasswordView iView;
    private Context context;
    private SFAccountManager accountManager;

    public GRFChangePasswordPresenter(Context context, GRFIChangePasswordView iView) {
        this.context = context;
        this.iView = iView;
        accountManager = SFAccountManager.getInstance();
    }

    public void changePassword(String currentPass, String newPass) {
        // The manager is a shared singleton, so context and app key are set again before every
        // request rather than trusting whatever another presenter set last.
        accountManager.setContext(this.context, this.context.getString(R.string.app_key));
        accountManager.changePasswordWithCurrentPassword(this.changePasswordCallback, currentPass, newPass);
    }

    @Override
    public GRFIChangePasswordView getBaseView() {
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
     * Field initializers run before the constructor body, so this exists before any request;
     * getBaseView is read when the callback fires.
     */
    private SFRequestCallback changePasswordCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onNewPasswordSent();
        }

        @Override
        public void onError(SFError error) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(error.getTitle(), error.getMessage());
        }
    };
}
