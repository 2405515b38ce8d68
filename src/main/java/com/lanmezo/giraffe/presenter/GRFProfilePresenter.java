/*
 * Presenter for the profile screen that loads and updates the user's data through the shared
 * SFAccountManager singleton. getUser receives the user and profile objects and passes them to
 * onGetUser. updateUser reports only completion, through onUpdateCompleted. Both stop loading
 * before their success hook, and both show an error dialog with the error's title and message on
 * failure. The lifecycle hooks do nothing.
 */
package com.lanmezo.giraffe.presenter;

import android.content.Context;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFIProfileView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFUserRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;

public class GRFProfilePresenter extends BasePresenter {

    private GRFIProfileView iView;
    private Context context;
    private SFAccountManager accountManager;

    public GRFProfilePresenter(Context context, GRFIProfileView iView) {
        this.context = context;
        this.iView = iView;
        accountManager = SFAccountManager.getInstance();
    }

    public void getUser() {
        // Sets context and app key on the shared singleton before fetching.
        accountManager.setContext(this.context, this.context.getString(R.string.app_key));
        accountManager.getUserDataWithSuccess(this.getUserCallback);
    }

    public void updateUser(String fullName, String name, String lastName, String email, String birthday, String sex) {
        // Unlike getUser, no setContext call precedes this, so the manager uses whatever context
        // and key it last received. Three null arguments are always passed between birthday and
        // sex.
        accountManager.updateUserDataWithEmail(this.updateUserCallback, fullName, name, lastName, email, birthday, null, null, null, sex);
    }

    @Override
    public GRFIProfileView getBaseView() {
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

    /**
     * Its finish callback receives two objects, the user and the user profile, and forwards both
     * together.
     */
    private SFUserRequestCallback getUserCallback = new SFUserRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished(SFUser user, SFUserProfile userProfile) {
            getBaseView().stopLoading();
            getBaseView().onGetUser(user, userProfile);
        }

        @Override
        public void onError(SFError error) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(error.getTitle(), error.getMessage());
        }
    };

    /**
     * Separate from the fetch callback so a finished update triggers onUpdateCompleted instead of
     * onGetUser.
     */
    private SFRequestCallback updateUserCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onUpdateCompleted();
        }

        @Override
        public void onError(SFError error) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(error.getTitle(), error.getMessage());
        }
    };
}
