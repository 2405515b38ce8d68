/*
 * Runs the sign-up form: it gathers full name, email, birthday and password, checks them and
 * passes them to GRFSignupPresenter. calendarBirthday is the shared state: setupView seeds it, the
 * date picker overwrites it, and onSignUp formats it for the request. When onSignupCompleted
 * fires, the stored session's user id is tagged in OneSignal and Crashlytics and the menu screen
 * replaces this one.
 */
package com.lanmezo.giraffe.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OneSignal;
import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.presenter.GRFSignupPresenter;
import com.lanmezo.giraffe.ui.view.GRFEditText;
import com.lanmezo.giraffe.ui.view.GRFTextView;
import com.lanmezo.giraffe.ui.viewmodel.GRFISignupView;
import com.lanmezo.giraffe.util.GRFDataUtils;
import com.lanmezo.giraffe.util.MessageDialog;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import java.util.Calendar;

public class GRFSignUpActivity extends BaseActivity implements GRFISignupView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.edtSignUpFullname)
    GRFEditText edtSignUpFullname;

    @BindView(R.id.edtSignUpEmail)
    GRFEditText edtSignUpEmail;

    @BindView(R.id.txtSignUpBirthday)
    GRFTextView txtSignUpBirthday;

    @BindView(R.id.edtSignUpPassword)
    GRFEditText edtSignUpPassword;

    private DatePickerDialog datePickerDialog;
    private Calendar calendarBirthday;

    private GRFSignupPresenter signupPresenter;

    /**
     * Created on first use and reused afterwards, so every caller gets the same presenter; this
     * activity is passed for both constructor arguments.
     */
    @Override
    protected GRFSignupPresenter getPresenter() {
        if (signupPresenter == null) {
            signupPresenter = new GRFSignupPresenter(this, this);
        }

        return signupPresenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void setupView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        setupLoader();

        toolbar.setNavigationIcon(R.drawable.back_small);

        // Only year, month and day are overwritten, so the time fields keep the current time of
        // day; month 0 is January in Calendar, so the default is 1 January 2000.
        calendarBirthday = Calendar.getInstance();
        calendarBirthday.set(Calendar.YEAR, 2000);
        calendarBirthday.set(Calendar.MONTH, 0);
        calendarBirthday.set(Calendar.DAY_OF_MONTH, 1);

        txtSignUpBirthday.setText(GRFDataUtils.parseCalendarToString(calendarBirthday));
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        // Restoring rebuilds the toolbar and puts the birthday back to the default date.
        setupView();
    }

    @OnClick(R.id.txtSignUpBirthday)
    public void onBirthdayClick() {
        // The picker opens on the date already held in calendarBirthday; its zero-based month
        // matches Calendar.MONTH, so it is stored unchanged.
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendarBirthday.set(Calendar.YEAR, year);
                calendarBirthday.set(Calendar.MONTH, monthOfYear);
                calendarBirthday.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                txtSignUpBirthday.setText(GRFDataUtils.parseCalendarToString(calendarBirthday));
            }
        }, calendarBirthday.get(Calendar.YEAR), calendarBirthday.get(Calendar.MONTH), calendarBirthday.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    @OnClick(R.id.btnSignUp)
    public void onSignUp() {
        String fullname = edtSignUpFullname.getText().toString().trim();
        String firstName = "";
        String lastName = "";

        // Splits on single spaces and keeps only the first two words. "Ana Maria Lopez" gives
        // first "Ana" and last "Maria", while one word leaves lastName empty. A double space
        // yields an empty token, so "Ana  Lopez" also gives an empty lastName. The whole fullname
        // is still sent.
        String[] names = fullname.split(" ");
        for (int i = 0; i < names.length; i++) {
            if (i == 0) {
                firstName = names[i];
            }
            if (i == 1) {
                lastName = names[i];
            }
        }

        String email = edtSignUpEmail.getText().toString().trim();
        String password = edtSignUpPassword.getText().toString().trim();
        String birthday = GRFDataUtils.parseCalendarToStringISO8601(calendarBirthday);

        // The generic message appears only when all three checks fail. Otherwise the first failure
        // in the order name, email, password picks the message, so a two-character name with a
        // short password reports the name.
        if (fullname.length() < 3 && !GRFDataUtils.isValidEmail(email) && password.length() < 5) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in all fields");
        } else if (fullname.length() < 3) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please use at least 3 characteres to describe your full name");
        } else if (!GRFDataUtils.isValidEmail(email)) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in a valid email address");

        } else if (password.length() < 5) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Password should have at least 5 characteres");

        } else {
            // Reached only when the name has at least 3 characters, the email passes isValidEmail
            // and the password has at least 5 characters.
            getPresenter().signup(email, password, fullname, firstName, lastName, birthday, null);
        }
    }

    @OnClick(R.id.btnTerm)
    public void onTerm() {
        Intent intent = new Intent(this, GRFWebActivity.class);
        intent.putExtra("title", "LEGAL TERMS");
        intent.putExtra("url", "http://www.meerkat.example/legal");
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, but the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSignupCompleted() {
        SFSession sfSession = SFSessionUtils.getSession(this);
        // With an empty user id, null is sent for the OneSignal tag and the Crashlytics key
        // instead of the id.
        if (!sfSession.getUserId().equalsIgnoreCase("")) {

            OneSignal.sendTag("SF_user_ID", sfSession.getUserId());
            Crashlytics.setString("SF_user_ID", sfSession.getUserId());
        }
        else {
            OneSignal.sendTag("SF_user_ID", null);
            Crashlytics.setString("SF_user_ID", null);

        }

        Intent intent = new Intent(this, GRFMenuActivity.class);
        intent.putExtra("isFirstTime", true);
        // Clear-top plus new-task, together with the finish below, keep sign-up off the back
        // stack; the isFirstTime extra is set to true for the menu screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
