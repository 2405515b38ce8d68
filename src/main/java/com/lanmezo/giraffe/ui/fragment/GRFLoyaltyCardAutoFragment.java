/*
 * Shows three stamp cards for the user's first stored plan, together with a promotion banner and a
 * credit-expiry banner, and drives the QR scan that earns stamps. setupView and onUpdateCompleted
 * load plans from local DAOs and attach each plan's card and bonuses. They then call initData to
 * build the card models and view holders, and initView to paint them. Tapping a card checks the
 * voucher limit, asks for the camera if needed and starts the scanner, whose result is parsed and
 * sent to the presenter. onStampCompleted stores the outcome and plays a sound, and
 * onUpdateCompleted redraws and opens the confirmation screen using those stored values.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseFragment;
import com.lanmezo.giraffe.domain.GRFLoyaltyCard;
import com.lanmezo.giraffe.presenter.GRFLoyaltyPresenter;
import com.lanmezo.giraffe.ui.activity.GRFBonusActivity;
import com.lanmezo.giraffe.ui.activity.GRFConfirmationActivity;
import com.lanmezo.giraffe.ui.activity.GRFScannerActivity;
import com.lanmezo.giraffe.ui.adapter.GRFLoyaltyCardAdapter;
import com.lanmezo.giraffe.ui.view.GRFButton;
import com.lanmezo.giraffe.ui.view.GRFLoyaltyCardView;
import com.lanmezo.giraffe.ui.viewmodel.GRFILoyaltyView;
import com.lanmezo.giraffe.util.GRFDataUtils;
import com.lanmezo.giraffe.util.MessageDialog;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBonusDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFCardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFBonus;
import com.lanmezo.sfnetworkinglib.logic.models.SFCard;
import com.lanmezo.sfnetworkinglib.logic.models.SFPlan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class GRFLoyaltyCardAutoFragment extends BaseFragment implements GRFLoyaltyCardAdapter.OnItemRecyclerClickListener, GRFILoyaltyView {

    @BindView(R.id.llPromotion)
    LinearLayout llPromotion;

    @BindView(R.id.btnPromotionClose)
    ImageButton btnPromotionClose;

    @BindView(R.id.btnPromotionView)
    GRFButton btnPromotionView;

    @BindView(R.id.llExpiration)
    LinearLayout llExpiration;

    @BindView(R.id.txtExpirationTitle)
    TextView txtExpirationTitle;

    @BindView(R.id.txtExpirationMessage)
    TextView txtExpirationMessage;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.view3)
    View view3;

    @BindView(R.id.frContent1)
    View frContent1;

    @BindView(R.id.frContent2)
    View frContent2;

    @BindView(R.id.frContent3)
    View frContent3;

    @BindView(R.id.frView1)
    View frView1;

    @BindView(R.id.frView2)
    View frView2;

    @BindView(R.id.frView3)
    View frView3;

    @BindView(R.id.txtUnder1)
    TextView txtUnder1;

    @BindView(R.id.txtUnder2)
    TextView txtUnder2;

    @BindView(R.id.txtUnder3)
    TextView txtUnder3;

    @BindView(R.id.txtSubTitle1)
    TextView txtSubTitle1;

    @BindView(R.id.txtSubTitle2)
    TextView txtSubTitle2;

    @BindView(R.id.txtSubTitle3)
    TextView txtSubTitle3;

    @BindView(R.id.txtTitle1)
    TextView txtTitle1;

    @BindView(R.id.txtTitle2)
    TextView txtTitle2;

    @BindView(R.id.txtTitle3)
    TextView txtTitle3;

    @BindView(R.id.txtBody1)
    TextView txtBody1;

    @BindView(R.id.txtBody2)
    TextView txtBody2;

    @BindView(R.id.txtBody3)
    TextView txtBody3;

    /**
     * items holds the three card models and loyaltyCardViews the three matching view sets.
     * initData rebuilds both together, and initView pairs them by index.
     */
    ArrayList<GRFLoyaltyCard> items;

    ArrayList<GRFLoyaltyCardView> loyaltyCardViews;

    private OnFragmentInteractionListener mListener;

    /**
     * Argument key read back in setupView. When true, the fragment runs the card-tap flow as soon
     * as its view is set up.
     */
    public static final String ARG_ACTIVE_CAMERA = "active_camera";
    private GRFLoyaltyPresenter presenter;

    /**
     * REQUEST_SCANNER and REQUEST_CAMERA share the value 1 without clashing, because one is
     * matched in onActivityResult and the other in onRequestPermissionsResult.
     */
    private static final int REQUEST_SCANNER = 1;
    private static final int REQUEST_CAMERA = 1;

    private static final int REQUEST_REEDEM = 2;

    /**
     * Filled from the last parsed scan result in onActivityResult. businessId and branchId are
     * later passed on to the confirmation screen.
     */
    private int qrScanId, businessId, branchId;
    /**
     * The outcome of the last stamp as given to onStampCompleted. onUpdateCompleted reads stampId,
     * didWonAReward, stampReceived and stampGifted back when it builds the confirmation intent.
     */
    private int stampId, currentStamps, nVouchers, stampReceived, stampGifted;
    private boolean didWonAReward;
    /**
     * Records which scanner launch is in progress. It is set before any permission prompt so that
     * onRequestPermissionsResult can resume the launch, and it is read again to choose the isStamp
     * extra. It starts at 0, which matches neither request.
     */
    private int requestSelected = 0;

    private int stampNumber;

    /**
     * Plans from the local store, each with its card and bonuses attached. Index 0 is the only
     * plan this screen reads.
     */
    ArrayList<SFPlan> userPlans;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_loyalty_card_auto;
    }


    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }


    /**
     * The camera flag travels in the arguments bundle, which the framework keeps across fragment
     * recreation, and setupView reads it back.
     */
    public static GRFLoyaltyCardAutoFragment newInstance(boolean cameraActive) {

        GRFLoyaltyCardAutoFragment fragment = new GRFLoyaltyCardAutoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ACTIVE_CAMERA, cameraActive);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected GRFLoyaltyPresenter getPresenter() {
        // Created on first use and then reused, so every call in this class reaches one presenter
        // instance.
        if (presenter == null) {
            presenter = new GRFLoyaltyPresenter(getActivity(), this);
        }

        return presenter;
    }


    /**
     * Every plan gets its card and bonuses attached before anything reads them. Everything after
     * this reads userPlans.get(0); with no plan stored the cards show unclaimed, with no banners.
     */
    @Override
    protected void setupView(View view) {

        SFPlanDAO planDAO = new SFPlanDAO(getActivity());
        SFCardDAO cardDAO = new SFCardDAO(getActivity());
        SFBonusDAO bonusDAO = new SFBonusDAO(getActivity());

        userPlans = planDAO.getAllPlans();

        for (SFPlan plan : userPlans) {
            SFCard card = cardDAO.getCardByPlan(plan.getId());

            plan.setCard(card);

            ArrayList<SFBonus> bonusList = bonusDAO.getBonusesByLocation(plan.getId());
            plan.setBonuses(bonusList);
        }

        // initData must run first, because initView reads items and loyaltyCardViews.
        initData();
        initView();

        Bundle extras = getArguments();
        if (extras != null) {
            boolean isCameraActive = extras.getBoolean(ARG_ACTIVE_CAMERA, false);
            if (isCameraActive) {
                onItemClickPosition(0);
            }
        }

    }


    @Override
    protected void onRestoreView(Bundle savedInstanceState) {

    }

    private void initData() {
        items = new ArrayList<>();

        // Each group of three stamps is one completed round, so only the remainder colours cards.
        // For example, 7 stamps gives 1 and colours card1, 5 gives 2 and colours card1 and card2,
        // and 6 gives 0 so every card stays unclaimed. With no plans the count is 0.
        int nStamps = userPlans.isEmpty() ? 0 : userPlans.get(0).getCurrentStamps() % 3;

        GRFLoyaltyCard card1 = new GRFLoyaltyCard();
        GRFLoyaltyCard card2 = new GRFLoyaltyCard();
        GRFLoyaltyCard card3 = new GRFLoyaltyCard();

        card1.initCard1();
        card2.initCard2();
        card3.initCard3();

        // nStamps is at most 2, so only i 0 and 1 occur. These map to card1 and card2, and card3
        // is never recoloured here.
        for (int i = 0; i < nStamps; i++) {

            if (i == 0) {

                card1.setCardColor("You have claimed this card", "AUTHENTIC", "#769F63");

            } else if (i == 1) {

                card2.setCardColor("You have claimed this card", "AUTHENTIC", "#B14C56");
            }
        }

        items.add(card1);
        items.add(card2);
        items.add(card3);


        // Each holder groups one card's views by their shared number, so holder i draws
        // items.get(i) in initView.
        loyaltyCardViews = new ArrayList<>();

        loyaltyCardViews.add(new GRFLoyaltyCardView(view1, frContent1, frView1, txtUnder1, txtSubTitle1, txtTitle1, txtBody1));
        loyaltyCardViews.add(new GRFLoyaltyCardView(view2, frContent2, frView2, txtUnder2, txtSubTitle2, txtTitle2, txtBody2));
        loyaltyCardViews.add(new GRFLoyaltyCardView(view3, frContent3, frView3, txtUnder3, txtSubTitle3, txtTitle3, txtBody3));
    }

    public void initView() {


        // The banner shows only when the first plan has at least one bonus. onViewPromotion relies
        // on this condition when it reads bonus 0.
        if (!userPlans.isEmpty() && userPlans.get(0).getBonuses().size() > 0) {
            llPromotion.setVisibility(View.VISIBLE);
        } else {
            llPromotion.setVisibility(View.GONE);
        }

        // Null when there is no plan, which hides the expiry banner in the else branch below.
        String expirationDate = userPlans.isEmpty() ? null : userPlans.get(0).getCard().getExpirationDate();

        if (expirationDate != null) {
            Calendar calendarToday = Calendar.getInstance();
            Calendar calendarExpiration = Calendar.getInstance();

            calendarExpiration.setTime(GRFDataUtils.parseStringISO8601ToDate(expirationDate));

            long daysInMillis = calendarExpiration.getTimeInMillis() - calendarToday.getTimeInMillis();

            // toDays truncates toward zero. An expiry 36 hours away gives 1 and the singular DAY,
            // one 20 hours away gives 0 and hides the banner, and a past date gives a negative
            // count that also hides it.
            long days = TimeUnit.MILLISECONDS.toDays(daysInMillis);


            // The banner shows only for 1 to 30 whole days left, inclusive at both ends.
            if (days >= 1 && days <= 30) {

                llExpiration.setVisibility(View.VISIBLE);

                String daysText = "DAYS";

                if (days == 1) {
                    daysText = "DAY";
                }

                txtExpirationTitle.setText("YOUR CREDIT EXPIRES IN " + days + " " + daysText);
                txtExpirationMessage.setText("Visit before " + GRFDataUtils.parseDateToString(GRFDataUtils.parseStringISO8601ToDate(expirationDate)) + " to keep it.");

            } else {
                llExpiration.setVisibility(View.GONE);
            }


        } else {
            llExpiration.setVisibility(View.GONE);
        }


        // Walks the three fixed view sets by index. A slot with no matching item is hidden instead
        // of painted.
        for (int i = 0; i < 3; i++) {

            GRFLoyaltyCardView holder = loyaltyCardViews.get(i);

            if (i < items.size()) {
                final GRFLoyaltyCard loyaltyCard = items.get(i);

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so every colour from GRFLoyaltyCard must be a valid colour string such as
                // #769F63.
                holder.frContent.setBackgroundColor(Color.parseColor(loyaltyCard.getColorContent()));
                holder.frView.setBackgroundColor(Color.parseColor(loyaltyCard.getColorFrame1()));
                holder.txtUnder.setTextColor(Color.parseColor(loyaltyCard.getColorUnder()));
                holder.txtBody.setTextColor(Color.parseColor(loyaltyCard.getColorBody()));
                holder.txtTitle.setTextColor(Color.parseColor(loyaltyCard.getColorTitle()));
                holder.txtSubTitle.setTextColor(Color.parseColor(loyaltyCard.getColorSubTitle()));

                holder.txtUnder.setText(loyaltyCard.getTextUnder());
                holder.txtBody.setText(loyaltyCard.getTextBody());
                holder.txtTitle.setText(loyaltyCard.getTextTitle());
                holder.txtSubTitle.setText(loyaltyCard.getTextSubTitle());

                // The index is stored as the tag and read back in the listener, so each card
                // reports its own position. onItemClickPosition runs the same limit check and scan
                // for any position.
                holder.frContent.setTag(i);

                holder.frContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int position = (int) v.getTag();
                        onItemClickPosition(position);
                    }
                });

            } else {
                holder.view.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onItemClickPosition(int position) {

        // With no plans, the limit becomes Integer.MAX_VALUE and the count 0, so the scan always
        // proceeds. Otherwise three stamps make one voucher: 9 stamps gives 3, and with a limit of
        // 3 the dialog is shown instead of the scanner.
        int vouchersLimit = userPlans.isEmpty() ? Integer.MAX_VALUE : userPlans.get(0).getVoucherLimit();
        int nVouchers = userPlans.isEmpty() ? 0 : userPlans.get(0).getCurrentStamps() / 3;
        if (nVouchers >= vouchersLimit) {
            MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name),
                    "You have reached the total number of vouchers allowed, please redeem at least one voucher in store before collecting more stamps");

        } else {
            // Set before the permission check, so that a later grant in onRequestPermissionsResult
            // reopens the scanner under the same request code.
            requestSelected = REQUEST_SCANNER;
            if (ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestCameraPermission();
            } else {
                Intent intentScanner = new Intent(getActivity(), GRFScannerActivity.class);
                startActivityForResult(intentScanner, REQUEST_SCANNER);
            }
        }

    }

    /**
     * The fragment's own requestPermissions is used, so the answer is delivered to this fragment's
     * onRequestPermissionsResult and not only to the activity.
     */
    private void requestCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // grantResults can be empty when the request is interrupted. A denial does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Resumes whichever launch requestSelected recorded. Both branches start the
                    // same scanner and differ only in the request code that onActivityResult later
                    // receives.
                    if (requestSelected == REQUEST_SCANNER) {
                        Intent intentScanner = new Intent(getActivity(), GRFScannerActivity.class);
                        startActivityForResult(intentScanner, REQUEST_SCANNER);
                    } else if (requestSelected == REQUEST_REEDEM) {
                        Intent intentReedem = new Intent(getActivity(), GRFScannerActivity.class);
                        startActivityForResult(intentReedem, REQUEST_REEDEM);
                    }
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Cancelled scans are ignored. A result must be five '|'-separated fields: stamp number,
     * business id, branch id, scan id, and a string passed through unchanged. Any other field
     * count is dropped, and so is a non-numeric id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_SCANNER) {

            if (resultCode == Activity.RESULT_OK) {
                // data is read without a null check, so a RESULT_OK from the scanner must carry
                // the scanResult extra.
                String scanData = data.getStringExtra("scanResult");

                // The pipe is escaped because split takes a regular expression. Trailing empty
                // fields are dropped, so 3|12|4|987| yields four tokens and is ignored. By
                // contrast, 3|12|4|987|x yields stampNumber 3, businessId 12, branchId 4 and
                // qrScanId 987, with x passed on.
                String[] tokens = scanData.split("\\|");

                if (tokens.length == 5) {
                    try {
                        // The fields are set one at a time. A non-numeric later token therefore
                        // leaves the earlier fields already overwritten while creditUser is
                        // skipped.
                        stampNumber = Integer.parseInt(tokens[0]);
                        businessId = Integer.parseInt(tokens[1]);
                        branchId = Integer.parseInt(tokens[2]);
                        qrScanId = Integer.parseInt(tokens[3]);
                        // qrScanId fills two of the arguments. false marks this call as a stamp,
                        // while the redeem path below passes true.
                        getPresenter().creditUser(qrScanId, stampNumber, tokens[4], false, qrScanId, businessId, branchId);
                    } catch (NumberFormatException e) {
                        // not one of our codes
                    }
                }
            }
        } else if (requestCode == REQUEST_REEDEM) {
            if (resultCode == Activity.RESULT_OK) {
                String scanData = data.getStringExtra("scanResult");

                String[] tokens = scanData.split("\\|");

                if (tokens.length == 5) {
                    try {
                        stampNumber = Integer.parseInt(tokens[0]);
                        businessId = Integer.parseInt(tokens[1]);
                        branchId = Integer.parseInt(tokens[2]);
                        qrScanId = Integer.parseInt(tokens[3]);
                        // Same parsing as the stamp path, but true marks this call as a redeem.
                        getPresenter().creditUser(qrScanId, stampNumber, tokens[4], true, qrScanId, businessId, branchId);
                    } catch (NumberFormatException e) {
                        // not one of our codes
                    }
                }
            }
        }

    }

    @Override
    public void onStampCompleted(int stampId, int currentStamps, int nVouchers, boolean didWonAReward, int stampReceived, int stampGifted) {

        // Kept for onUpdateCompleted, which builds the confirmation intent from these values.
        this.stampId = stampId;
        this.currentStamps = currentStamps;
        this.nVouchers = nVouchers;
        this.didWonAReward = didWonAReward;
        this.stampReceived = stampReceived;
        this.stampGifted = stampGifted;

        MediaPlayer mediaPlayer;

        // A reward picks the reward sound and tells the host activity to update its wallet option.
        // mListener is the host that onAttach checked.
        if (didWonAReward) {
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound_reward);
            mListener.updateWalletOption();
        } else {
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound_stamp);
        }

        // The player releases itself once playback ends, so no field has to keep a reference to
        // it.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mediaPlayer.start();

        getPresenter().updatePlans();
    }

    @Override
    public void onUpdateCompleted() {


        // Repeats setupView's reload, so that the cards and both banners reflect the stored plans
        // before the confirmation screen opens.
        SFPlanDAO planDAO = new SFPlanDAO(getActivity());
        SFCardDAO cardDAO = new SFCardDAO(getActivity());
        SFBonusDAO bonusDAO = new SFBonusDAO(getActivity());

        userPlans = planDAO.getAllPlans();

        for (SFPlan plan : userPlans) {
            SFCard card = cardDAO.getCardByPlan(plan.getId());

            plan.setCard(card);

            ArrayList<SFBonus> bonusList = bonusDAO.getBonusesByLocation(plan.getId());
            plan.setBonuses(bonusList);
        }

        initData();
        initView();

        Intent intentConfirmation = new Intent(getActivity(), GRFConfirmationActivity.class);

        // isStamp is true after a stamp scan and false after a redeem. If requestSelected is still
        // 0, the extra is left out.
        if (requestSelected == REQUEST_SCANNER) {
            intentConfirmation.putExtra("isStamp", true);
        } else if (requestSelected == REQUEST_REEDEM) {
            intentConfirmation.putExtra("isStamp", false);
        }

        intentConfirmation.putExtra("didWonAVoucher", didWonAReward);
        // stampReceived is sent under the key stampDifference, which is the name the confirmation
        // screen reads it by.
        intentConfirmation.putExtra("stampDifference", stampReceived);
        intentConfirmation.putExtra("stampGifted", stampGifted);
        intentConfirmation.putExtra("businessId", businessId);
        intentConfirmation.putExtra("branchId", branchId);
        intentConfirmation.putExtra("stampId", stampId);

        startActivity(intentConfirmation);
    }

    @OnClick(R.id.btnPromotionClose)
    public void onClosePromotion() {
        llPromotion.setVisibility(View.GONE);
    }

    @OnClick(R.id.llExpiration)
    public void onExpirationClick() {

        // get(0) needs a plan. That holds whenever the banner can be tapped, because initView
        // shows the banner only when the first plan's card has a non-null expiry date.
        String expirationDate = userPlans.get(0).getCard().getExpirationDate();

        MessageDialog.showMessageDialog(getActivity(), "Your credit is valid for as long as you stamp or redeem our loyalty card " +
                "every " + userPlans.get(0).getCard().getCreditExpirationDays() + " days.\n" +
                "Your last visit was recorded on " + GRFDataUtils.parseDateToString(GRFDataUtils.parseStringISO8601ToDate(userPlans.get(0).getCard().getLastVisit())) + " so make sure to come in until " +
                GRFDataUtils.parseDateToString(GRFDataUtils.parseStringISO8601ToDate(expirationDate)) + " to keep your credit.\nSee you again soon!");
    }

    @OnClick(R.id.btnPromotionView)
    public void onViewPromotion() {

        Intent intentPromotion = new Intent(getActivity(), GRFBonusActivity.class);
        // Reads the first bonus of the first plan, which is the same condition initView checks
        // before it shows llPromotion.
        intentPromotion.putExtra("arg_bonus", userPlans.get(0).getBonuses().get(0));
        startActivity(intentPromotion);
    }

    /**
     * Implemented by the host activity. updateWalletOption is called after a stamp that wins a
     * reward.
     */
    public interface OnFragmentInteractionListener {

        public void updateWalletOption();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking the host here makes one that lacks the interface fail on attach, rather than at
        // the first reward.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

}
