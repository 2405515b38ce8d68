/*
 * Shows a greeting, a random hero image and a stamp and voucher summary for the user's first
 * loyalty plan, and routes taps to wallet, loyalty, offers, booking or delivery screens. initData
 * loads plans from local DAOs, attaches each plan's card and bonuses, fills the labels and sets
 * readyForClaim, which onClaim later reads to choose between the wallet and stamp collection.
 * Navigation goes through the hosting Context, which onAttach requires to implement
 * OnFragmentInteractionListener. initData may also launch an in-app message activity once per
 * pending session flag.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseFragment;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.activity.GRFDeliveryActivity;
import com.lanmezo.giraffe.ui.activity.InAppMessageActivity;
import com.lanmezo.giraffe.ui.view.GRFTextView;
import com.lanmezo.giraffe.util.MessageDialog;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBonusDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFCardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFMessageDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFBonus;
import com.lanmezo.sfnetworkinglib.logic.models.SFCard;
import com.lanmezo.sfnetworkinglib.logic.models.SFInAppMessage;
import com.lanmezo.sfnetworkinglib.logic.models.SFPlan;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import java.util.ArrayList;
import java.util.Random;

public class GRFHomePageFragment extends BaseFragment{

    /**
     * Navigation callbacks the host activity supplies; the fragment does not open these four
     * screens itself.
     */
    public interface OnFragmentInteractionListener {
        void goToWallet();
        void goToLoyalty(boolean redirection);
        void goToOffers();
        void goToBooks(int positionFragment);
    }

    @BindView(R.id.txtWelcome)
    GRFTextView txtWelcome;
    @BindView(R.id.txtTopMidLabel)
    GRFTextView txtTopMidLabel;
    @BindView(R.id.txtMidLabel)
    GRFTextView txtMidLabel;
    @BindView(R.id.txtBottomLabel)
    GRFTextView txtBottomLabel;
    @BindView(R.id.imgWelcomeHero)
    ImageView imgWelcomeHero;
    @BindView(R.id.btnClaim)
    Button btnClaim;

    /**
     * Plans loaded in initData; only index 0 drives the stamp counts, in both initData and
     * onClaim.
     */
    private ArrayList<SFPlan> userPlans;
    private OnFragmentInteractionListener mListener;
    /**
     * True when the first plan had at least one full set of three stamps; set by initData and read
     * by onClaim.
     */
    private boolean readyForClaim;

    /**
     * Abstract Methods from Parent
     */
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_homepage;
    }

    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * @param view
     *          current fragment view set on the ui
     */
    @Override
    protected void setupView(View view) {
        initData();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState){
        initData();
    }

    /**
     * Both setupView and onRestoreView run this, so every call rereads the plans, picks a new hero
     * image and may launch a pending in-app message.
     */
    private void initData(){
        SFPlanDAO planDAO = new SFPlanDAO(getActivity());
        SFCardDAO cardDAO = new SFCardDAO(getActivity());
        SFBonusDAO bonusDAO = new SFBonusDAO(getActivity());

        //bonus and cards are retreaved by plans
        setImageHero();
        userPlans = planDAO.getAllPlans();
        // Each plan's id drives both lookups; bonuses come from getBonusesByLocation called with
        // that same plan id.
        for(SFPlan plan : userPlans){
            SFCard card = cardDAO.getCardByPlan(plan.getId());
            plan.setCard(card);
            ArrayList<SFBonus> bonusList = bonusDAO.getBonusesByLocation(plan.getId());
            plan.setBonuses(bonusList);
        }

        txtWelcome.setText("Hello " + SFSessionUtils.getUser(getActivity()).getName() + ",");

        // Every three stamps make one voucher. Example: 7 stamps gives nVouchers 2 and remainder
        // 1, so nStampsLeft is 2; 3 stamps gives 1 voucher and 3 left. With no plans both counts
        // stay 0 and the else branch shows 0 missing stamps.
        int nVouchers = 0;
        int nStampsLeft = 0;
        if(userPlans.size() > 0){
            nVouchers = userPlans.get(0).getCurrentStamps() / 3;
            int nStamps = userPlans.get(0).getCurrentStamps() % 3;
            nStampsLeft = 3 - nStamps;
        }


        if(nVouchers > 0){
            readyForClaim = true;
            txtTopMidLabel.setText("You have a");
            txtMidLabel.setText("1 main meal");
            txtBottomLabel.setText("voucher and you're " + nStampsLeft + " stamp(s) away from\nthe next one.");
            btnClaim.setText("CLAIM");
        }else{
            readyForClaim = false;
            txtTopMidLabel.setText("You're missing");
            txtMidLabel.setText(nStampsLeft + "");
            txtBottomLabel.setText("more stamp(s) for your next voucher.");
            btnClaim.setText("ADD A STAMP");
        }

        // The session flag marks a pending message; it is cleared only once a message record is
        // found, so the activity opens once per flag and a missing record leaves the flag set for
        // the next call.
        boolean isMessageAvailable = SFSessionUtils.getInAppMessage(getActivity());
        if(isMessageAvailable){
            SFMessageDAO messageDAO = new SFMessageDAO(getActivity());
            SFInAppMessage inAppMessage = messageDAO.getInAppMessage();
            if(inAppMessage != null){
                SFSessionUtils.setInAppMessage(getActivity(),false);
                Bundle extras = new Bundle();
                extras.putSerializable("message", inAppMessage);
                Intent intentMessage = new Intent(getActivity(), InAppMessageActivity.class);
                intentMessage.putExtras(extras);
                startActivity(intentMessage);
            }
        }
    }

    /**
     * Bound to the flClaim container. When a voucher is ready it opens the wallet; otherwise it
     * checks the first plan's voucher limit before sending the user to stamp collection with
     * redirection true.
     */
    @OnClick(R.id.flClaim)
    public void onClaim() {
        if(readyForClaim){
            mListener.goToWallet();
        }else{
            // The limit check recomputes vouchers from the first plan, the same plan the labels
            // were built from. With no plan yet there is no limit to reach.
            int vouchersLimit = userPlans.isEmpty() ? Integer.MAX_VALUE : userPlans.get(0).getVoucherLimit();
            int nVouchers = userPlans.isEmpty() ? 0 : userPlans.get(0).getCurrentStamps() / 3;

            if (nVouchers >= vouchersLimit){
                MessageDialog.showMessageDialog(getActivity(),
                        getString(R.string.app_name),
                        "You have reached the total number of vouchers allowed, please redeem at least one voucher in store before collecting more stamps");
            }else {
                mListener.goToLoyalty(true);
            }
        }
    }

    @OnClick(R.id.llOrderDelivery)
    public void onOrderDelivery() {
        Intent intentDelivery = new Intent(getActivity(), GRFDeliveryActivity.class);
        startActivity(intentDelivery);
    }

    @OnClick(R.id.llOrderCollection)
    public void onOrderCollection() {
        mListener.goToOffers();
    }

    @OnClick(R.id.btnBookTable)
    public void onBookTable() {
        mListener.goToBooks(GRFBookMenuFragment.FILTER_ALL);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the listener fails at once, so mListener is non-null for
        // click handlers once the fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void setImageHero(){
        // nextInt(6) yields 0 to 5, so nHero is 1 to 6 and picks one of the six home_hero
        // drawables with equal chance.
        int nHero = new Random().nextInt(6) + 1;
        switch (nHero){
            case 1:
                imgWelcomeHero.setImageResource(R.drawable.home_hero_1);
                break;
            case 2:
                imgWelcomeHero.setImageResource(R.drawable.home_hero_2);
                break;
            case 3:
                imgWelcomeHero.setImageResource(R.drawable.home_hero_3);
                break;
            case 4:
                imgWelcomeHero.setImageResource(R.drawable.home_hero_4);
                break;
            case 5:
                imgWelcomeHero.setImageResource(R.drawable.home_hero_5);
                break;
            case 6:
                imgWelcomeHero.setImageResource(R.drawable.home_hero_6);
                break;
            default:
                imgWelcomeHero.setImageResource(R.drawable.home_hero_1);
                break;
        }
    }
}
