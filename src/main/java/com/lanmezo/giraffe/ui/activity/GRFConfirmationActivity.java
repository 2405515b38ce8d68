/*
 * Shows a confirmation message after a stamp or reward action, chosen from the intent extras.
 * onCreate sets up the views and the OK button first, then reads the flags and counts and picks
 * one of four texts: stamps with promo stamps, stamps only, a reward won, or a reward redeemed
 * when isStamp is false. The two stamp cases also read the first saved plan through SFPlanDAO to
 * show how many stamps remain before the next reward. Without extras the layout's texts stay as
 * they are, and OK finishes the activity.
 */
package com.lanmezo.giraffe.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.view.GRFButton;
import com.lanmezo.giraffe.ui.view.GRFTextView;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFPlan;

public class GRFConfirmationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled from the extras keys isStamp and didWonAVoucher, and a missing key reads as false.
     */
    private boolean
        isStamp,
        didWonAVouchers;

    /**
     * Filled from the extras of the same names, and a missing key reads as 0.
     */
    private int
        stampDifference,
        stampGifted,
        businessId,
        stampId,
        branchId;

    private GRFTextView
        txtConfirmationTitle,
        txtConfirmationSubtitle1,
        txtConfirmationSubtitle2;

    private GRFButton btnConfirmOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        setViewIds(null);
        setViewEvents();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {


            isStamp = extras.getBoolean("isStamp");
            didWonAVouchers = extras.getBoolean("didWonAVoucher");
            stampDifference = extras.getInt("stampDifference");
            stampGifted = extras.getInt("stampGifted");
            businessId = extras.getInt("businessId");
            stampId = extras.getInt("stampId");
            branchId = extras.getInt("branchId");

            // A false isStamp means a redemption. A true one splits on whether a voucher was won.
            if (isStamp) {

                if (!didWonAVouchers) {

                    // Special copy
                    if (stampGifted > 0) {

                        // Promo stamps were added on top, so both counts are shown. Example:
                        // stampDifference 2 and stampGifted 1 reads "You added 2 stamps, and 1
                        // promo stamps."
                        txtConfirmationTitle.setText("Fantastic!");
                        txtConfirmationSubtitle1.setText("You added " + stampDifference + " stamps,\nand " + stampGifted + " promo stamps.");

                    } else {

                        txtConfirmationTitle.setText("Excellent!");
                        txtConfirmationSubtitle1.setText("You added " + stampDifference + " new stamps.");

                    }

                    // Stamps left until the next reward, one reward every 3 stamps
                    SFPlanDAO planDAO = new SFPlanDAO(this);
                    // Only the first stored plan is read, so getAllPlans must return at least one
                    // plan here or get(0) throws.
                    SFPlan userPlan = planDAO.getAllPlans().get(0);

                    int totalStamps = userPlan.getCurrentStamps();
                    int stampsNomalized = totalStamps % 3;
                    // Example: 7 stamps gives 7 % 3 = 1, so 3 - 1 = 2 are left. A total divisible
                    // by 3 gives 3, a full cycle.
                    int leftStamps = 3 - stampsNomalized;

                    txtConfirmationSubtitle2.setText("You're just " + leftStamps + " stamps away from a reward.");

                } else {

                    // A won voucher replaces the stamp counts with fixed reward text.
                    txtConfirmationTitle.setText("You\u2019ve won a reward!");
                    txtConfirmationSubtitle1.setText("You can redeem your 1 main meal voucher");
                    txtConfirmationSubtitle2.setText("on your next visit, enjoy!");

                }

            } else {

                // Redemption path: the texts are fixed and ignore every count.
                txtConfirmationTitle.setText("Reward redeemed");
                txtConfirmationSubtitle1.setText("Your voucher has been redeemed and your card");
                txtConfirmationSubtitle2.setText("will be now set to start again. See you soon.");

            }

        }

    }

    /* ================================================================ */
    /* CUSTOM METHODS */
    /* ================================================================ */

    public void setViewIds(View view) {

        // These lookups need setContentView to have run, which onCreate does before calling this.
        txtConfirmationTitle = (GRFTextView) findViewById(R.id.txtConfirmationTitle);
        txtConfirmationSubtitle1 = (GRFTextView) findViewById(R.id.txtConfirmationSubtitle1);
        txtConfirmationSubtitle2 = (GRFTextView) findViewById(R.id.txtConfirmationSubtitle2);
        btnConfirmOk = (GRFButton) findViewById(R.id.btnConfirmOk);

    }

    public void setViewEvents() {

        btnConfirmOk.setOnClickListener(this);

    }

    /* ================================================================ */
    /* LISTENERS */
    /* ================================================================ */

    @Override
    public void onClick(View v) {

        // Only the OK button is handled.
        switch (v.getId()) {

            case R.id.btnConfirmOk:
                finish();
                break;

        }

    }

}
