package com.lanmezo.sfnetworkinglib.logic.callbacks;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;

/**
 * SFLoyaltyRequestCallback is the interface to handle request events and results
 * when internal SDK call to update stamps, points or vouchers
 * */
public interface SFLoyaltyRequestCallback {

    /**
     * Called on start request
     * */
    void onStarted();

    /**
     * Called on request finish succesfully and return the new card information
     * @param stampId id of the stamp the server recorded
     * @param currentStamps total accumulated stamps
     * @param nVouchers vouchers held with that total
     * @param hasNewVouchers true when this request won a voucher
     * @param stampsReceived stamps earned on last request
     * @param stampsGifted promo stamps earned beyond those requested
     * */
    void onFinished(int stampId, int currentStamps,
                    int nVouchers, boolean hasNewVouchers,
                    int stampsReceived, int stampsGifted);

    /**
     * Called on request finish with error
     * @param error error code and message
     * */
    void onError(SFError error);
}
