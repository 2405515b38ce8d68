/*
 * Shows one bonus passed in through the launching intent: its name, its description and an image
 * loaded by Picasso, with a close button that finishes the activity. onCreate inflates the layout,
 * looks up the views and wires the click listener before it reads the extras, so the views exist
 * before they are filled. With no extras, or no SFBonus under ARG_BONUS, the screen keeps its
 * layout defaults.
 */
package com.lanmezo.giraffe.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.view.GRFButton;
import com.lanmezo.giraffe.ui.view.GRFTextView;
import com.lanmezo.sfnetworkinglib.logic.models.SFBonus;

public class GRFBonusActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Extras key under which a caller puts a serializable SFBonus.
     */
    public static final String ARG_BONUS = "arg_bonus";

    private SFBonus objBonus;

    private GRFTextView
        txtBonusTitle,
        txtBonusMessage;

    private ImageView imgBonus;
    private GRFButton btnBonusClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);
        setViewIds(null);
        setViewEvents();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // getSerializable returns null when the key is absent, and the next check covers that
            // case.
            objBonus = (SFBonus) extras.getSerializable(ARG_BONUS);
            if (objBonus != null) {

                txtBonusTitle.setText(objBonus.getName());
                txtBonusMessage.setText(objBonus.getDescription());
                // Picasso loads the image in the background and fills imgBonus when it is ready.
                // Only getImage1 of the bonus is used.
                Picasso.with(this)
                    .load(objBonus.getImage1())
                    .into(imgBonus);

            }

        }


    }

    /* ================================================================ */
    /* CUSTOM METHODS */
    /* ================================================================ */

    public void setViewIds(View view) {

        // Lookups go through the activity's content view, so setContentView must run first, as
        // onCreate does.
        txtBonusTitle = (GRFTextView) findViewById(R.id.txtBonusTitle);
        txtBonusMessage = (GRFTextView) findViewById(R.id.txtBonusMessage);
        imgBonus = (ImageView) findViewById(R.id.imgBonus);
        btnBonusClose = (GRFButton) findViewById(R.id.btnBonusClose);

    }

    public void setViewEvents() {

        btnBonusClose.setOnClickListener(this);

    }

    /* ================================================================ */
    /* LISTENERS */
    /* ================================================================ */

    @Override
    public void onClick(View v) {

        // Only the close button is handled, and it ends the activity.
        switch (v.getId()) {

            case R.id.btnBonusClose:
                finish();
                break;

        }

    }

}
