/*
 * Presenter for the loyalty screen that issues two requests through the shared SFAccountManager
 * singleton: crediting a user plan, and refreshing the user's plans. Each request has its own
 * callback, and both drive the same view. Every start shows loading and every end stops it, before
 * either a success hook or an error dialog. A credit's result arrives as six values passed
 * unchanged to onStampCompleted; a refresh ends in onUpdateCompleted. The lifecycle hooks do
 * nothing.
 */
package com.lanmezo.giraffe.presenter;

import android.content.Context;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFILoyaltyView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLoyaltyRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class GRFLoyaltyPresenter extends BasePresenter {

    private GRFILoyaltyView iView;
    private Context context;
    private SFAccountManager accountManager;

    public GRFLoyaltyPresenter(Context context, GRFILoyaltyView loyaltyView) {
        this.context = context;
        this.iView = loyaltyView;
        this.accountManager = SFAccountManager.getInstance();
    }

    /**
     * All seven arguments go to the manager in the same order; allowDuplicated is passed through
     * untouched.
     */
    public void creditUser(int stampGiftedId, int userPlanIndex, String loyaltyCode, boolean allowDuplicated, int userId, int businessId, int branchId) {
        // Context and app key are set before each request since the manager instance is shared.
        accountManager.setContext(this.context, this.context.getString(R.string.app_key));
        accountManager.updateUserCreditOfUserPlanIndex(this.loyaltyCallback, stampGiftedId, userPlanIndex, loyaltyCode, allowDuplicated, userId, businessId, branchId);
    }

    public void updatePlans() {
        accountManager.setContext(this.context, this.context.getString(R.string.app_key));
        accountManager.refreshUserPlansWithSuccess(this.updatePlansCallback);
    }

    @Override
    public GRFILoyaltyView getBaseView() {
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
     * Loyalty-specific callback type whose finish carries stamp and voucher counts; these reach
     * the view in the same order they arrive.
     */
    private SFLoyaltyRequestCallback loyaltyCallback = new SFLoyaltyRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished(int stampId, int currentStamps, int nVouchers, boolean hasNewVouchers, int stampsReceived, int stampsGifted) {
            getBaseView().stopLoading();
            getBaseView().onStampCompleted(stampId, currentStamps, nVouchers, hasNewVouchers, stampsReceived, stampsGifted);
        }

        @Override
        public void onError(SFError error) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(error.getTitle(), error.getMessage());
        }
    };

    /**
     * A plain request callback, so a finished refresh carries no data and the view only learns it
     * completed.
     */
    private SFRequestCallback updatePlansCallback = new SFRequestCallback() {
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
