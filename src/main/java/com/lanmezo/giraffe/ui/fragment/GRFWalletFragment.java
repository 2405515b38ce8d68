/*
 * Shows a loyalty wallet screen with terms text taken from a stored card, a button that opens the
 * terms page, and a claim button that launches the scanner. If camera permission is missing, the
 * scanner starts only after permission is granted. The scanner returns a pipe-separated string,
 * which is parsed into five fields and passed to the presenter's creditUser. The requestSelected
 * value set before scanning chooses the boolean flag in that call. The presenter's callbacks play
 * a sound and refresh plans, and onUpdateCompleted notifies the host activity through the listener
 * captured in onAttach.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseFragment;
import com.lanmezo.giraffe.presenter.GRFLoyaltyPresenter;
import com.lanmezo.giraffe.ui.activity.GRFScannerActivity;
import com.lanmezo.giraffe.ui.activity.GRFWebActivity;
import com.lanmezo.giraffe.ui.view.GRFTextView;
import com.lanmezo.giraffe.ui.viewmodel.GRFILoyaltyView;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFCardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFCard;

public class GRFWalletFragment extends BaseFragment implements GRFILoyaltyView{

    /**
     * Records which flow started the camera or scanner. It stays 0 until onClaim sets it to
     * REQUEST_REEDEM, and both result callbacks branch on it.
     */
    private int requestSelected = 0;

    /**
     * REQUEST_CAMERA and REQUEST_SCANNER share the value 1, but they arrive in different callbacks
     * (permission result versus activity result), so they do not clash.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_REEDEM = 2;
    private static final int REQUEST_SCANNER = 1;

    private OnFragmentInteractionListener mListener;

    private GRFLoyaltyPresenter presenter;
    private int stampNumber;
    private int businessId;
    private int branchId;
    private int qrScanId;

    @BindView(R.id.txtWalletTerms)
    GRFTextView txtWalletTerms;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_wallet;
    }

    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }

    /**
     * Creates the presenter on the first call and reuses it afterwards, passing this fragment as
     * its GRFILoyaltyView.
     */
    @Override
    protected GRFLoyaltyPresenter getPresenter() {
        if (presenter == null) {
            presenter = new GRFLoyaltyPresenter(getActivity(), this);
        }

        return presenter;
    }

    @Override
    protected void setupView(final View mainView) {
        initData();
    }

    /**
     * Restored views are refilled the same way as fresh ones, so the terms text is set on both
     * paths.
     */
    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        initData();
    }

    /**
     * Expects at least one stored plan; the card of the first plan returned supplies the terms
     * text.
     */
    private void initData() {
        SFPlanDAO planDAO = new SFPlanDAO(getActivity());

        SFCardDAO cardDAO = new SFCardDAO(getActivity());
        SFCard card = cardDAO.getCardByPlan(planDAO.getAllPlans().get(0).getId());

        txtWalletTerms.setText(card.getTerms());

    }

    @OnClick(R.id.btnClaim)
    public void onClaim() {

        requestSelected = REQUEST_REEDEM;

        // When permission is missing, the scanner is not started here; onRequestPermissionsResult
        // starts it after the grant.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            Intent intentScanner = new Intent(getActivity(), GRFScannerActivity.class);
            startActivityForResult(intentScanner, REQUEST_SCANNER);
        }

    }

    @OnClick(R.id.btnTerms)
    public void onTerms() {
        Intent intent = new Intent(getActivity(), GRFWebActivity.class);
        intent.putExtra("title", "TERMS");
        intent.putExtra("url", "https://loyalty.example/webpages/brand/terms.html");
        startActivity(intent);
    }


    private void requestCameraPermission() {
        requestPermissions(new String[] {Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // A denied or cancelled request, with empty grantResults, starts nothing, so the
                // user has to tap claim again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(requestSelected == REQUEST_SCANNER){
                        Intent intentScanner = new Intent(getActivity(), GRFScannerActivity.class);
                        startActivityForResult(intentScanner, REQUEST_SCANNER);
                    } else if(requestSelected == REQUEST_REEDEM){
                        // Results are routed by requestSelected, so the scanner request code is used here too
                        Intent intentReedem = new Intent(getActivity(), GRFScannerActivity.class);
                        startActivityForResult(intentReedem, REQUEST_SCANNER);
                    }
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both flows return under REQUEST_SCANNER. The creditUser flag is false for
        // REQUEST_SCANNER, true for REQUEST_REEDEM, and no call is made for any other
        // requestSelected value.
        if (requestCode == REQUEST_SCANNER) {
            if(requestSelected == REQUEST_SCANNER) {
                if (resultCode == Activity.RESULT_OK) {
                    String scanResult = data.getStringExtra("scanResult");
                    // The pipe is escaped because split takes a regex. For example,
                    // "5|12|3|77|abc" gives stampNumber 5, businessId 12, branchId 3, qrScanId 77,
                    // and "abc" as the third creditUser argument.
                    String[] scanData = scanResult.split("\\|");

                    // Any other field count is ignored. split drops a trailing empty field, so
                    // "3|10|20|400|" has four parts. A non-numeric value in the first four fields
                    // is ignored too.
                    if (scanData.length == 5) {
                        try {
                            stampNumber = Integer.parseInt(scanData[0]);
                            businessId = Integer.parseInt(scanData[1]);
                            branchId = Integer.parseInt(scanData[2]);
                            qrScanId = Integer.parseInt(scanData[3]);

                            // qrScanId is passed as both the first and the fifth argument.
                            getPresenter().creditUser(qrScanId, stampNumber, scanData[4], false, qrScanId, businessId, branchId);
                        } catch (NumberFormatException e) {
                            // not one of our codes
                        }
                    }
                }
            } else if(requestSelected == REQUEST_REEDEM){
                if(resultCode == Activity.RESULT_OK) {
                    String scanResult = data.getStringExtra("scanResult");
                    String[] scanData = scanResult.split("\\|");

                    // Same five-field parse as above; only the flag passed to creditUser differs.
                    if (scanData.length == 5) {
                        try {
                            stampNumber = Integer.parseInt(scanData[0]);
                            businessId = Integer.parseInt(scanData[1]);
                            branchId = Integer.parseInt(scanData[2]);
                            qrScanId = Integer.parseInt(scanData[3]);

                            getPresenter().creditUser(qrScanId, stampNumber, scanData[4], true, qrScanId, businessId, branchId);
                        } catch (NumberFormatException e) {
                            // not one of our codes
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onStampCompleted(int stampId, int currentStamps, int nVouchers, boolean didWonAReward, int stampReceived, int stampGifted) {
        MediaPlayer mediaPlayer;

        if(didWonAReward){
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound_reward);
        } else {
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound_stamp);
        }

        // Each player releases itself when playback ends, because the local reference is lost once
        // this method returns.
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
        mListener.redeemFinished();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails attach with a RuntimeException, so
        // mListener is non-null once the fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Implemented by the host activity; redeemFinished is called from onUpdateCompleted.
     */
    public interface OnFragmentInteractionListener {
        void redeemFinished();
    }
}
