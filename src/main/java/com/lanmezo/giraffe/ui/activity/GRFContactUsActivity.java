/*
 * Contact form: the user picks a query topic from a fixed list in a dialog and types a message.
 * Send passes the chosen topic text and the message to the presenter once both are present.
 * setupView prepares the toolbar, the loader and the topic list. onQueryClick opens
 * ListCustomDialog with this activity as listener, and actionItemClick records the pick.
 * onMessageSent resets the form and shows a thank-you dialog.
 */
package com.lanmezo.giraffe.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.interfaces.OnDialogNotificationList;
import com.lanmezo.giraffe.presenter.GRFContactUsPresenter;
import com.lanmezo.giraffe.ui.dialogs.ListCustomDialog;
import com.lanmezo.giraffe.ui.view.GRFEditText;
import com.lanmezo.giraffe.ui.view.GRFTextView;
import com.lanmezo.giraffe.ui.viewmodel.GRFIContactUsView;
import com.lanmezo.giraffe.util.MessageDialog;

import java.util.ArrayList;

public class GRFContactUsActivity extends BaseActivity implements GRFIContactUsView, OnDialogNotificationList {

    /**
     * Tag stored in dialogSelected so actionItemClick knows which dialog produced the pick. Only
     * the query dialog exists here.
     */
    public static final int DIALOG_QUERY = 0;

    /**
     * Stays -1 until a dialog is opened.
     */
    private int dialogSelected = -1;
    // -1 while no query has been chosen
    private int iPositionQuery = -1;
    /**
     * Topic texts shown in the dialog. A position chosen there indexes this list.
     */
    private ArrayList<String> listQuery;
    /**
     * The text of the chosen topic is what gets sent, not its position.
     */
    private String sQuerySelected;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtContactUsQuery)
    GRFTextView txtContactUsQuery;

    @BindView(R.id.edtContactUsMessage)
    GRFEditText edtContactUsMessage;

    private GRFContactUsPresenter presenter;

    @Override
    protected GRFContactUsPresenter getPresenter() {
        if(presenter == null) {
            presenter = new GRFContactUsPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void setupView() {
        // getSupportActionBar returns this toolbar only after this call, which the next lines rely
        // on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setupLoader();
        toolbar.setNavigationIcon(R.drawable.back_small);
        // Builds the topic list. onRestoreView repeats setupView, so the list is rebuilt on
        // restore as well.
        initData();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        setupView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen, and the call still falls through to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /* ================================================================ */
    /* CUSTOM METHODS */
    /* ================================================================ */

    private void viewInitialConfig() {

        // Returning to -1 makes onSendClick ask for a topic again.
        iPositionQuery = -1;
        txtContactUsQuery.setText("Tap to choose...");
        edtContactUsMessage.setText("");

    }

    private void initData() {

        listQuery = new ArrayList<String>();
        listQuery.add("My credit hasn't updated");
        listQuery.add("Customer experience");
        listQuery.add("Information request");
        listQuery.add("I'm having an issue with the app");

    }

    @OnClick(R.id.txtContactUsQuery)
    public void onQueryClick() {

        dialogSelected = DIALOG_QUERY;
        // A new dialog is built on every tap. dialogSelected is set first so the pick is routed to
        // the query branch.
        ListCustomDialog listDialogQuery = new ListCustomDialog(this);
        listDialogQuery.setTitulo("WHAT'S YOUR QUERY ABOUT?");
        listDialogQuery.setLista(listQuery);
        listDialogQuery.setListener(this);
        listDialogQuery.build();
        listDialogQuery.setCancelable(true);
        listDialogQuery.show();

    }

    @OnClick(R.id.btnContactUsSend)
    public void onSendClick() {

        // The first two branches show the same text, and a missing topic wins over a short
        // message. Example: with a topic chosen, the message "hi" (2 characters after trimming)
        // gives the 5-character message.
        if (iPositionQuery == -1 && edtContactUsMessage.getText().toString().trim().length() < 5) {

            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in all fields");

        } else if (iPositionQuery == -1) {

            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in all fields");

        } else if (edtContactUsMessage.getText().toString().trim().length() < 5) {

            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Your message should have at least 5 characteres.");

        } else {

            // The message is sent untrimmed, though its length was checked on the trimmed text.
            getPresenter().sendMessage(sQuerySelected, edtContactUsMessage.getText().toString());

        }

    }

    /* ================================================================ */
    /* INTERFACE METHODS */
    /* ================================================================ */

    @Override
    public void actionItemClick(int position) {

        if (dialogSelected == DIALOG_QUERY) {

            // position is used directly as the list index, so it must lie within listQuery.
            iPositionQuery = position;
            sQuerySelected = listQuery.get(iPositionQuery);
            txtContactUsQuery.setText(sQuerySelected);

        }

    }

    @Override
    public void onMessageSent() {

        // Clearing the form means the next message starts with no topic and an empty text.
        viewInitialConfig();

        MessageDialog.showMessageDialog(this, "Thanks for getting in touch!", "It's great to hear from you. We'll get back to you soon.");

    }
}
