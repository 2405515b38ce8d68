/*
 * Shows one in-app message handed over as a serializable extra. Picasso loads its image scaled to
 * fill the view, its title and content fill text views, and the action button appears only when
 * the message has a label. Tapping the action opens GRFWebActivity with the title and link, while
 * the close button finishes the activity.
 */
package com.lanmezo.giraffe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.view.GRFButton;
import com.lanmezo.giraffe.ui.view.GRFTextView;
import com.lanmezo.sfnetworkinglib.logic.models.SFInAppMessage;

public class InAppMessageActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView imgInAppMessage;
    private GRFTextView txtInAppMessageTitle;
    private GRFTextView txtInAppMessageContent;
    private GRFButton btnInAppMessage;
    private GRFButton btnInAppMessageClose;
    private SFInAppMessage inAppMessage;
    public final static String ARG_MESSAGE = "message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_message);
        Bundle extras = getIntent().getExtras();
        // Callers must put the message under ARG_MESSAGE; everything below reads inAppMessage
        // without a null check.
        if (extras != null) {
            inAppMessage = (SFInAppMessage) extras.getSerializable(ARG_MESSAGE);
        }
        // setIds must run first because setEvents and the text and image calls use the view fields
        // it fills; its argument is not read.
        setIds(null);
        setEvents();
        Picasso
                .with(this)
                .load(inAppMessage.getImgLink())
                .fit()
                .centerCrop()
                .into(imgInAppMessage);
        txtInAppMessageTitle.setText(inAppMessage.getTitle());
        txtInAppMessageContent.setText(inAppMessage.getContent());
        // A null or empty label hides the button rather than showing a blank one.
        if(inAppMessage.getActionButtonLabel() != null && !inAppMessage.getActionButtonLabel().equalsIgnoreCase("")) {
            btnInAppMessage.setVisibility(View.VISIBLE);
            btnInAppMessage.setText(inAppMessage.getActionButtonLabel());
        } else {
            btnInAppMessage.setVisibility(View.GONE);
        }
    }

    private void setIds(View view) {
        imgInAppMessage = (ImageView) findViewById(R.id.imgInAppMessage);
        txtInAppMessageTitle = (GRFTextView) findViewById(R.id.txtInAppMessageTitle);
        txtInAppMessageContent = (GRFTextView) findViewById(R.id.txtInAppMessageContent);
        btnInAppMessage = (GRFButton) findViewById(R.id.btnInAppMessage);
        btnInAppMessageClose = (GRFButton) findViewById(R.id.btnInAppMessageClose);
    }

    private void setEvents() {
        btnInAppMessage.setOnClickListener(this);
        btnInAppMessageClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnInAppMessage:
                String url = inAppMessage.getLink();
                if (!url.contains("http://") && !url.contains("https://") ) {
                    url = "http://" + url;
                }
                Intent intentWeb = new Intent(this, GRFWebActivity.class);
                intentWeb.putExtra("title", inAppMessage.getTitle());
                intentWeb.putExtra("url", url);
                startActivity(intentWeb);
                break;
            case R.id.btnInAppMessageClose:
                finish();
                break;
        }
    }
}
