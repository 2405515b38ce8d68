package com.lanmezo.giraffe.ui.viewmodel;

import com.lanmezo.giraffe.common.IBaseView;

/**
 * {@link IBaseView} that handles the events of each stamp card
 */
public interface GRFILoyaltyView extends IBaseView {

    /**
     * Listener to track when all information of a stamp card is set
     * @param newPoints, new points value
     * @param totalPoints, new total points value
     * @param newStamps, new stamps value
     * @param completed, flag returned with the card information
     * @param vouchers, new vouchers value
     * @param totalVouchers, new total vouchers value
     */
    void onStampCompleted(int newPoints, int totalPoints,
                          int newStamps, boolean completed,
                          int vouchers, int totalVouchers);

    /**
     * Listener to track when reload information was requested and return new data to the view
     */
    void onUpdateCompleted();
}
