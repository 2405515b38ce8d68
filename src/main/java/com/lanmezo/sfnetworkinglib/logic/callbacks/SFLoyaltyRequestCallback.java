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
     * @param newPoints points earned on last request
     * @param totalPoints total accumulated points
     * @param newStamps stamps earned on last request
     * @param completed flag returned with the card information
     * @param vouchers total remain vouchers
     * @param totalVouchers total accumulated vouchers
     * */
    void onFinished(int newPoints, int totalPoints,
                    int newStamps, boolean completed,
                    int vouchers, int totalVouchers);

    /**
     * Called on request finish with error
     * @param error error code and message
     * */
    void onError(SFError error);
}
