/*
 * setupView wires the name, email and birthday fields and the buttons, then asks the presenter for
 * the user. onGetUser fills the form. Save checks the form and hands the presenter the name, its
 * parts, the email and the birthday in platform form, and onUpdateCompleted confirms the save. The
 * birthday is kept in a UTC calendar that the date picker, the display text and the saved value
 * all share.
 */
package com.lanmezo.giraffe.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.presenter.GRFProfilePresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFIProfileView;
import com.lanmezo.giraffe.util.GRFDataUtils;
import com.lanmezo.giraffe.util.MessageDialog;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The member's profile: loaded from the platform on opening, saved with Save, and the way to
 * change the password.
 */
public class GRFProfileActivity extends BaseActivity implements GRFIProfileView {

    /**
     * Built lazily by getPresenter; other code reaches it only through that method.
     */
    private GRFProfilePresenter presenter;
    private EditText edtProfileFullname;
    private EditText edtProfileEmail;
    private TextView txtProfileBirthday;
    /**
     * The one birthday value for the screen: the date picker starts from it, onGetUser sets it,
     * and onSave sends it.
     */
    private Calendar calendarBirthday;

    @Override
    protected GRFProfilePresenter getPresenter() {
        if (presenter == null) {
            presenter = new GRFProfilePresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_profile;
    }

    @Override
    protected void setupView() {
        // Must come before getUser, otherwise startLoading finds no dialog and the request runs
        // with no loader shown.
        setupLoader();
        edtProfileFullname = (EditText) findViewById(R.id.edtProfileFullname);
        edtProfileEmail = (EditText) findViewById(R.id.edtProfileEmail);
        txtProfileBirthday = (TextView) findViewById(R.id.txtProfileBirthday);
        // UTC matches the time zone used to parse the platform's dates, so a stored birthday reads
        // back as the same calendar day.
        calendarBirthday = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        txtProfileBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBirthdayClick();
            }
        });
        findViewById(R.id.btnProfileSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
        findViewById(R.id.btnProfileChangePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GRFProfileActivity.this, GRFChangePasswordActivity.class));
            }
        });
        closeOnClick(R.id.btnBack);
        // The form is filled later, when the presenter calls onGetUser.
        getPresenter().getUser();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        // Recreation rebuilds everything and fetches the user again, so any unsaved edits are
        // replaced by the stored profile.
        setupView();
    }

    private void onBirthdayClick() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The month is zero-based on both sides. Picking 5 March 1990 gives set(1990, 2,
                // 5), which shows as "05/03/1990" and is saved as "1990-03-05T00:00:00Z".
                calendarBirthday.set(year, monthOfYear, dayOfMonth);
                txtProfileBirthday.setText(GRFDataUtils.parseCalendarToString(calendarBirthday));
            }
        }, calendarBirthday.get(Calendar.YEAR), calendarBirthday.get(Calendar.MONTH), calendarBirthday.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The full name is split as the sign-up screen splits it: first word, second word.
     */
    private void onSave() {
        String fullname = edtProfileFullname.getText().toString().trim();
        String email = edtProfileEmail.getText().toString().trim();
        String[] names = fullname.split(" ");
        // One word such as "Ann" gives names ["Ann"], so the first name is "Ann" and the last name
        // is "".
        String lastName = names.length > 1 ? names[1] : "";
        // The name check comes first, so a form with both a short name and a bad email reports
        // only the name.
        if (fullname.length() < 3) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please use at least 3 characteres to describe your full name");
        } else if (!GRFDataUtils.isValidEmail(email)) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in a valid email address");
        } else {
            // The full text is sent as well as its two parts; the final argument is passed as
            // null.
            getPresenter().updateUser(fullname, names[0], lastName, email,
                    GRFDataUtils.parseCalendarToStringISO8601(calendarBirthday), null);
        }
    }

    @Override
    public void onGetUser(SFUser user, SFUserProfile userProfile) {
        edtProfileFullname.setText(user.getFullName());
        edtProfileEmail.setText(user.getEmail());
        // The birthday is null when the profile has none or when its text does not match the
        // platform's ISO form; in both cases the calendar and label are left unchanged.
        Date birthday = userProfile.getBirthday() != null ? GRFDataUtils.parseStringISO8601ToDate(userProfile.getBirthday()) : null;
        if (birthday != null) {
            // Updating the shared calendar means the date picker then opens on the stored
            // birthday.
            calendarBirthday.setTime(birthday);
            txtProfileBirthday.setText(GRFDataUtils.parseCalendarToString(calendarBirthday));
        }
    }

    @Override
    public void onUpdateCompleted() {
        MessageDialog.showMessageDialog(this, "Great, that's done!", "Your details have been saved.");
    }
}
