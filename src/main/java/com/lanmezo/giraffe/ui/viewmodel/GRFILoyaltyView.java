package com.lanmezo.giraffe.ui.viewmodel;

import com.lanmezo.giraffe.common.IBaseView;

/**
 * {@link IBaseView} that handles the events of each stamp card
 */
public interface GRFILoyaltyView extends IBaseView {

    /**
     * Listener to track when all information of a stamp card is set
     * @param stampId, id of the stamp the server recorded
     * @param currentStamps, new total stamps value
     * @param nVouchers, vouchers held with that total
     * @param hasNewVouchers, true when this credit won a voucher
     * @param stampsReceived, stamps added by this credit
     * @param stampsGifted, promo stamps added beyond those asked for
     */
    void onStampCompleted(int stampId, int currentStamps,
                          int nVouchers, boolean hasNewVouchers,
                          int stampsReceived, int stampsGifted);

    /**
     * Listener to track when reload information was requested and return new data to the view
     */
    void onUpdateCompleted();
}
