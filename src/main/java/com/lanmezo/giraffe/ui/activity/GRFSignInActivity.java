/*
 * The sign-in screen uses two presenters: one for login and one for the reset email, each created
 * lazily. Both actions check the typed email first and show a message instead of calling a
 * presenter when the input is invalid. On a successful login it tags the session's user id for
 * push and crash reporting, then opens the menu in a new task.
 */
package com.lanmezo.giraffe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OneSignal;
import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.presenter.GRFForgotPasswordPresenter;
import com.lanmezo.giraffe.presenter.GRFLoginPresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFIForgotPasswordView;
import com.lanmezo.giraffe.ui.viewmodel.GRFILoginView;
import com.lanmezo.giraffe.util.GRFDataUtils;
import com.lanmezo.giraffe.util.MessageDialog;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

/**
 * Sign-in screen: email and password go to the login presenter, which reports success through
 * onLoginCompleted; "Forgot password?" sends a reset email for the address typed in.
 */
public class GRFSignInActivity extends BaseActivity implements GRFILoginView, GRFIForgotPasswordView {

    private GRFLoginPresenter loginPresenter;
    /**
     * Kept apart from the login presenter because BaseActivity's getPresenter returns only one;
     * this one is reached through getForgotPasswordPresenter.
     */
    private GRFForgotPasswordPresenter forgotPasswordPresenter;
    private EditText edtSignInEmail;
    private EditText edtSignInPassword;

    @Override
    protected GRFLoginPresenter getPresenter() {
        if (loginPresenter == null) {
            loginPresenter = new GRFLoginPresenter(this, this);
        }
        return loginPresenter;
    }

    private GRFForgotPasswordPresenter getForgotPasswordPresenter() {
        if (forgotPasswordPresenter == null) {
            forgotPasswordPresenter = new GRFForgotPasswordPresenter(this, this);
        }
        return forgotPasswordPresenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void setupView() {
        // Both presenters report through this activity's loading calls, which do nothing without
        // the dialog set up here.
        setupLoader();
        edtSignInEmail = (EditText) findViewById(R.id.edtSignInEmail);
        edtSignInPassword = (EditText) findViewById(R.id.edtSignInPassword);
        findViewById(R.id.btnSignIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignIn();
            }
        });
        findViewById(R.id.txtForgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForgotPassword();
            }
        });
        closeOnClick(R.id.btnBack);
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        setupView();
    }

    public void onSignIn() {
        String email = edtSignInEmail.getText().toString().trim();
        // The password is trimmed too, so one made only of spaces counts as empty.
        String password = edtSignInPassword.getText().toString().trim();
        // Email is checked before password; a form with both fields empty shows only the email
        // message.
        if (!GRFDataUtils.isValidEmail(email)) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in a valid email address");
        } else if (password.length() == 0) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in your password");
        } else {
            getPresenter().login(email, password);
        }
    }

    public void onForgotPassword() {
        // Uses the same email field as sign-in, so the user types the address there before tapping
        // the link.
        String email = edtSignInEmail.getText().toString().trim();
        if (!GRFDataUtils.isValidEmail(email)) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in your email address first");
        } else {
            getForgotPasswordPresenter().sendEmail(email);
        }
    }

    @Override
    public void onLoginCompleted() {
        // Read after login completes, when the session holds the signed-in user's id.
        SFSession sfSession = SFSessionUtils.getSession(this);
        // The same tag name, "SF_user_ID", is used for both push tagging and crash reporting.
        OneSignal.sendTag("SF_user_ID", sfSession.getUserId());
        Crashlytics.setString("SF_user_ID", sfSession.getUserId());
        Intent intent = new Intent(this, GRFMenuActivity.class);
        // CLEAR_TOP with NEW_TASK removes the screens stacked above the menu, and finish removes
        // this one too, so Back does not return to sign-in.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onEmailSent() {
        MessageDialog.showMessageDialog(this, "Check your inbox", "We've sent you an email to reset your password.");
    }
}
