/*
 * Change-password screen: it reads three trimmed text fields, checks them locally and, when all
 * checks pass, asks the presenter to change the password using the current and new values.
 * Validation messages and the success message appear through MessageDialog. The success dialog
 * receives this activity as its click listener, so dismissing it finishes the screen.
 */
package com.lanmezo.giraffe.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.presenter.GRFChangePasswordPresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFIChangePasswordView;
import com.lanmezo.giraffe.util.MessageDialog;

public class GRFChangePasswordActivity extends BaseActivity implements GRFIChangePasswordView, DialogInterface.OnClickListener {

    @BindView(R.id.edtChangePasswordCurrent)
    EditText edtChangePasswordCurrent;

    @BindView(R.id.edtChangePasswordNew)
    EditText edtChangePasswordNew;

    @BindView(R.id.edtChangePasswordConfirm)
    EditText edtChangePasswordConfirm;

    private GRFChangePasswordPresenter presenter;
    
    @Override
    protected GRFChangePasswordPresenter getPresenter() {
        // The presenter is built on first use and reused afterwards, so every caller shares one
        // instance.
        if(presenter == null) {
            presenter = new GRFChangePasswordPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void setupView() {
        setupLoader();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        // A restored activity repeats the same setup as a fresh one.
        setupView();
    }
    
    @OnClick(R.id.btnChangePassword)
    public void onClickChange() {

        // Values are trimmed, so surrounding spaces neither count toward the 5-character minimum
        // nor get sent.
        String password = edtChangePasswordCurrent.getText().toString().trim();
        String newPassword = edtChangePasswordNew.getText().toString().trim();
        String confirmNewPassword = edtChangePasswordConfirm.getText().toString().trim();

        // This branch fires only when all three values are shorter than 5. Otherwise the checks
        // run in field order and report the first short field. Example: current "abc" with new and
        // confirm "abcdef" gives the current-password message. The mismatch check comes only after
        // all lengths pass.
        if (password.length() < 5 && newPassword.length() < 5 && confirmNewPassword.length() < 5) {

            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in all fields");

        } else if (password.length() < 5) {

            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Password should have at least 5 characteres");

        } else if (newPassword.length() < 5) {

            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "New password should have at least 5 characteres");

        } else if (confirmNewPassword.length() < 5) {

            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Confirm password should have at least 5 characteres");

        } else if (!newPassword.equals(confirmNewPassword)) {

            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "New password doesn't match, please type again to confirm");

        } else {

            // Reached only when all three values have at least 5 characters and the new one equals
            // the confirmation. The confirmation itself is not passed on.
            getPresenter().changePassword(password, newPassword);

        }

    }

    @OnClick(R.id.btnBack)
    public void onBack() {

        finish();

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // The success dialog in onNewPasswordSent passes this listener, so pressing its button
        // closes the screen.
        finish();

    }

    /* ================================================================ */
    /* INTERFACE METHODS */
    /* ================================================================ */

    @Override
    public void onNewPasswordSent() {

        MessageDialog.showMessageDialog(this, "Great, that's done!", "The new password has been assigned.", this);

    }
}
