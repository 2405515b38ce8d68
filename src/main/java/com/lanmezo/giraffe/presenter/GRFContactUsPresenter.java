/*
 * Presenter for the contact-us screen that sends a message through the shared SFAccountManager
 * singleton. It turns the request's start, finish and error callbacks into view calls. On start
 * loading shows; on finish loading stops, then onMessageSent runs. On error loading stops and an
 * error dialog shows the error's title and message. The lifecycle hooks do nothing.
 */
package com.lanmezo.giraffe.presenter;

import android.content.Context;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFIContactUsView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class GRFContactUsPresenter extends BasePresenter {

    private GRFIContactUsView iView;
    private Context context;
    private SFAccountManager accountManager;

    public GRFContactUsPresenter(Context context, GRFIContactUsView iView) {
        this.context = context;
        this.iView = iView;
        accountManager = SFAccountManager.getInstance();
    }

    public void sendMessage(String userName, String message) {
        // Set on each send because the singleton is shared by all presenters.
        accountManager.setContext(this.context, this.context.getString(R.string.app_key));
        // An empty string always fills the argument between the user name and the message.
        accountManager.sendMessageToBusinessWithName(this.sendMessageCallback, userName, "", message);
    }

    @Override
    public GRFIContactUsView getBaseView() {
        return iView;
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

    private SFRequestCallback sendMessageCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onMessageSent();
        }

        @Override
        public void onError(SFError error) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(error.getTitle(), error.getMessage());
        }
    };
}
