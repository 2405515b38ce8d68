/*
 * Shows one restaurant location passed in as a serialized SFLocation extra: a header with name,
 * address and an optional book-table button, links to menu pages, order buttons, opening hours,
 * and a Google map with a marker. setupView reads the extra, initData turns the location into an
 * ordered list of GRFItemDetail entries, and initView inflates a view for each entry it handles
 * into one of three containers, then requests the map. Web links open GRFWebActivity with "title"
 * and "url" extras. Calling the branch passes through a CALL_PHONE runtime check and a
 * confirmation dialog whose buttons come back to this activity's onClick, with actionSelected
 * recording what the dialog confirms.
 */
package com.lanmezo.giraffe.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.domain.GRFItemDetail;
import com.lanmezo.giraffe.ui.adapter.GRFDetailAdapter;
import com.lanmezo.giraffe.ui.view.GRFButton;
import com.lanmezo.giraffe.ui.view.GRFTextView;
import com.lanmezo.giraffe.util.MessageDialog;
import com.lanmezo.sfnetworkinglib.logic.models.SFHours;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

import java.util.ArrayList;

public class GRFLocationDetailActivity extends BaseActivity implements OnMapReadyCallback, DialogInterface.OnClickListener {

    /**
     * ARG
     */
    public final static String ARG_LOCATION = "location";

    /**
     * BIND VIEW
     */

    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.llButton)
    LinearLayout llButton;

    /**
     * SHEDULE
     */

    @BindView(R.id.llShedule)
    LinearLayout llShedule;

    /**
     * PROCESS DATA
     */

    private SFLocation location;
    /**
     * Built once in setupView and read by setUpMap and openGoogleMaps, which both rely on
     * setupView having found extras.
     */
    private LatLng mCordinates;

    /**
     * Ordered entries built by initData; within each container, views appear in the order of this
     * list.
     */
    ArrayList<GRFItemDetail> items;


    @Override
    protected BasePresenter getPresenter() {
        // This screen has no presenter; all its data comes from the intent extra.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_location_detail;
    }

    @Override
    protected void setupView() {
        // Without extras nothing is filled in and the map is never requested, so the screen stays
        // as the layout declares it.
        Bundle ex = getIntent().getExtras();
        if (ex != null){
            location = (SFLocation) ex.getSerializable(ARG_LOCATION);
            mCordinates = new LatLng(location.getAddress().getLatitude(), location.getAddress().getLongitude());
            // mName and mAddress label the map marker and the Maps query; mAddress holds only the
            // street line, unlike the three-line header.
            mName = location.getBranch().getName();
            mAddress = location.getAddress().getAddress();
            // Order matters. initData builds the items that initView walks, and initView ends
            // by requesting the map, which reads mCordinates set just above.
            initData();
            initView();
        }
    }

    /*************************************************************
     * INIT DATA
     **************************************************************/


    private void initData() {

        // initView builds views only for the menu, order button and schedule items. List order is
        // the order views are appended inside each container.
        items = new ArrayList<>();

        // The menu entry carries no data of its own; initView reads the menu links straight from
        // location.
        GRFItemDetail itemDetailMenu = new GRFItemDetail();
        itemDetailMenu.setType(GRFDetailAdapter.TYPE_MENU);
        items.add(itemDetailMenu);


        // A collection button is added only when its URL is non-null; an empty string still
        // produces a button.
        if (location.getWebSiteCollect() != null) {
            //Button1
            GRFItemDetail itemDetailButton1 = new GRFItemDetail();
            itemDetailButton1.setType(GRFDetailAdapter.TYPE_BUTTON);
            itemDetailButton1.setSrc(R.drawable.giraffe_collect_white);
            itemDetailButton1.setTitle("ORDER NOW FOR COLLECTION");
            itemDetailButton1.setUrl(location.getWebSiteCollect());
            items.add(itemDetailButton1);
        }

        // Same rule for delivery. With both URLs set, llButton gets two buttons, collection above
        // delivery.
        if (location.getWebSiteDeliver() != null) {

            //Button2
            GRFItemDetail itemDetailButton2 = new GRFItemDetail();
            itemDetailButton2.setType(GRFDetailAdapter.TYPE_BUTTON);
            itemDetailButton2.setSrc(R.drawable.giraffe_deliveroo_white);
            itemDetailButton2.setTitle("ORDER NOW FOR DELIVERY");
            itemDetailButton2.setUrl(location.getWebSiteDeliver());
            items.add(itemDetailButton2);
        }

        //Map

        GRFItemDetail itemDetailMap = new GRFItemDetail();
        // initView has no branch for TYPE_MAP, so this entry adds no view; the map comes from the
        // location_map fragment in setUpMapIfNeeded.
        itemDetailMap.setType(GRFDetailAdapter.TYPE_MAP);
        items.add(itemDetailMap);

        // The title and rows are added only when there is at least one hours entry. The footer
        // below is added either way, and llShedule is shown only from here, otherwise keeping the
        // visibility the layout gives it.
        if (location.getListHours().size() > 0) {
            llShedule.setVisibility(View.VISIBLE);
            GRFItemDetail itemSheduleTitle = new GRFItemDetail();
            itemSheduleTitle.setType(GRFDetailAdapter.TYPE_SHEDULE_TITLE);
            itemSheduleTitle.setTitle("OPENING TIMES");
            items.add(itemSheduleTitle);
            for (SFHours objHour : location.getListHours()) {

                GRFItemDetail itemSheduleHours = new GRFItemDetail();

                itemSheduleHours.setType(GRFDetailAdapter.TYPE_SHEDULE_ITEM);
                // Example: fromDay "MON" and toDay "FRI" give the title "MON - FRI"; with toDay
                // null the title is just "MON".
                if (objHour.getToDay() != null) {
                    itemSheduleHours.setTitle(objHour.getFromDay() + " - " + objHour.getToDay());
                } else {
                    itemSheduleHours.setTitle(objHour.getFromDay());
                }
                // Hours are joined the same way, e.g. "12:00" and "22:00" give "12:00 - 22:00".
                itemSheduleHours.setDetail(objHour.getFromHour() + " - " + objHour.getToHour());
                items.add(itemSheduleHours);
            }
        }

        //Footer

        GRFItemDetail itemFooter = new GRFItemDetail();
        itemFooter.setType(GRFDetailAdapter.TYPE_SHEDULE_FOOTER);
        items.add(itemFooter);

        //OTHER

        GRFItemDetail itemOthers = new GRFItemDetail();
        // Like the map entry, TYPE_OTHERS_OPTION has no branch in initView and produces no view.
        itemOthers.setType(GRFDetailAdapter.TYPE_OTHERS_OPTION);
        items.add(itemOthers);

    }

    /**
     * No saved view state is applied; the screen content comes from setupView.
     */
    @Override
    protected void onRestoreView(Bundle viewState) {

    }

    /*************************************************************
     * INIT VIEW
     **************************************************************/

    @BindView(R.id.txtLocationDetailTitle)
    GRFTextView txtLocationDetailTitle;

    @BindView(R.id.txtLocationDetailAddress)
    GRFTextView txtLocationDetailAddress;


    /**
     * Shown or hidden in initView depending on whether the location has a booking website.
     */
    @BindView(R.id.btnBookTable)
    GRFButton btnBookTable;


    /**
     * Fills the header, then appends one inflated view per item: the menu goes to llMenu, order
     * buttons to llButton, the schedule title, rows and footer to llShedule. The address is three
     * lines: street, town, postcode.
     */
    private void initView() {

        txtLocationDetailTitle.setText(location.getBranch().getName());
        txtLocationDetailAddress.setText(location.getAddress().getAddress() + "\n" + location.getAddress().getTown() + "\n" + location.getAddress().getPostCode());

        // The button appears only when getWebsite is non-null, which is the URL onBookTable later
        // opens.
        if (location.getWebsite() != null) {
            btnBookTable.setVisibility(View.VISIBLE);
        } else {
            btnBookTable.setVisibility(View.GONE);
        }

        // itemDetail is final because the button click listener below captures it.
        for (final GRFItemDetail itemDetail : items) {

            if (itemDetail.getType() == GRFDetailAdapter.TYPE_MENU) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null root, the XML layout parameters of the item's root are not applied;
                // addView then gives the item the container's default parameters.
                View item_menu = inflater.inflate(R.layout.item_detail_menu, null, false);


                ImageView imgLocationDetailMenu = (ImageView) item_menu.findViewById(R.id.imgLocationDetailMenu);

                // Picasso loads the branch image in the background and sets it on the image view
                // when it arrives.
                Picasso.with(this).load(location.getBranch().getImage()).into(imgLocationDetailMenu);

                TextView txtMainMenu = (TextView) item_menu.findViewById(R.id.txtMainMenu);
                // Each of the six links is shown only when its URL is non-null and opens
                // GRFWebActivity with a fixed title; hidden links get no listener.
                if (location.getWebsite1() != null) {
                    txtMainMenu.setVisibility(View.VISIBLE);
                    txtMainMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GRFLocationDetailActivity.this, GRFWebActivity.class);
                            intent.putExtra("title", "MAIN MENU");
                            intent.putExtra("url", location.getWebsite1());
                            startActivity(intent);
                        }
                    });
                } else {
                    txtMainMenu.setVisibility(View.GONE);
                }

                TextView txtbreakFast = (TextView) item_menu.findViewById(R.id.txtbreakFast);
                if (location.getWebsite2() != null) {
                    txtbreakFast.setVisibility(View.VISIBLE);
                    txtbreakFast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GRFLocationDetailActivity.this, GRFWebActivity.class);
                            intent.putExtra("title", "BREAKFAST");
                            intent.putExtra("url", location.getWebsite2());
                            startActivity(intent);
                        }
                    });
                } else {
                    txtbreakFast.setVisibility(View.GONE);
                }


                TextView txtDessert = (TextView) item_menu.findViewById(R.id.txtDessert);
                if (location.getWebSite3() != null) {
                    txtDessert.setVisibility(View.VISIBLE);
                    txtDessert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GRFLocationDetailActivity.this, GRFWebActivity.class);
                            intent.putExtra("title", "DESSERT");
                            intent.putExtra("url", location.getWebSite3());
                            startActivity(intent);
                        }
                    });
                } else {
                    txtDessert.setVisibility(View.GONE);
                }


                TextView txtKidsMenu = (TextView) item_menu.findViewById(R.id.txtKidsMenu);
                if (location.getWebsite4() != null) {
                    txtKidsMenu.setVisibility(View.VISIBLE);
                    txtKidsMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GRFLocationDetailActivity.this, GRFWebActivity.class);
                            intent.putExtra("title", "KIDS MENU");
                            intent.putExtra("url", location.getWebsite4());
                            startActivity(intent);
                        }
                    });
                } else {
                    txtKidsMenu.setVisibility(View.GONE);
                }


                // Weekend reads getWebsite6 while Drinks below reads getWebsite5, so the getter
                // numbers do not follow the order of the links.
                TextView txtWeekendBranch = (TextView) item_menu.findViewById(R.id.txtWeekendBranch);
                if (location.getWebsite6() != null) {
                    txtWeekendBranch.setVisibility(View.VISIBLE);
                    txtWeekendBranch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GRFLocationDetailActivity.this, GRFWebActivity.class);
                            intent.putExtra("title", "WEEKEND BRANCH");
                            intent.putExtra("url", location.getWebsite6());
                            startActivity(intent);
                        }
                    });
                } else {
                    txtWeekendBranch.setVisibility(View.GONE);
                }


                TextView txtDrinks = (TextView) item_menu.findViewById(R.id.txtDrinks);
                if (location.getWebsite5() != null) {
                    txtDrinks.setVisibility(View.VISIBLE);
                    txtDrinks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GRFLocationDetailActivity.this, GRFWebActivity.class);
                            intent.putExtra("title", "DRINKS");
                            intent.putExtra("url", location.getWebsite5());
                            startActivity(intent);
                        }
                    });
                } else {
                    txtDrinks.setVisibility(View.GONE);
                }


                // One menu view is added per menu entry; initData adds exactly one.
                llMenu.addView(item_menu);

            } else if (itemDetail.getType() == GRFDetailAdapter.TYPE_BUTTON) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View item_button = inflater.inflate(R.layout.item_detail_button, null, false);
                TextView txtTitle = (TextView) item_button.findViewById(R.id.txtTitle);
                ImageView imgIco = (ImageView) item_button.findViewById(R.id.imgIco);
                txtTitle.setText(itemDetail.getTitle());
                imgIco.setImageResource(itemDetail.getSrc());

                // Only frContent takes the click, not the whole inflated button view.
                View frContent = item_button.findViewById(R.id.frContent);

                frContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GRFLocationDetailActivity.this, GRFWebActivity.class);
                        // Title and URL come from the entry, e.g. "ORDER NOW FOR DELIVERY" with
                        // getWebSiteDeliver.
                        intent.putExtra("title", itemDetail.getTitle());
                        intent.putExtra("url", itemDetail.getUrl());
                        startActivity(intent);
                    }
                });

                llButton.addView(item_button);
            } else if (itemDetail.getType() == GRFDetailAdapter.TYPE_SHEDULE_TITLE) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View item_shedule_title = inflater.inflate(R.layout.item_detail_shedule_title, null, false);
                TextView txtTitle = (TextView) item_shedule_title.findViewById(R.id.txtTitle);
                txtTitle.setText(itemDetail.getTitle());
                // The schedule title is added first because initData puts it before the rows and
                // the footer.
                llShedule.addView(item_shedule_title);

            } else if (itemDetail.getType() == GRFDetailAdapter.TYPE_SHEDULE_ITEM) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View item_shedule_item = inflater.inflate(R.layout.item_detail_shedule_item, null, false);
                TextView txtTitle = (TextView) item_shedule_item.findViewById(R.id.txtTitle);
                TextView txtDetail = (TextView) item_shedule_item.findViewById(R.id.txtDetail);
                txtTitle.setText(itemDetail.getTitle());
                txtDetail.setText(itemDetail.getDetail());
                llShedule.addView(item_shedule_item);
            } else if (itemDetail.getType() == GRFDetailAdapter.TYPE_SHEDULE_FOOTER) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View item_shedule_footer = inflater.inflate(R.layout.item_detail_shedule_footer, null, false);
                // The footer is only inflated and added; it is given no text or data.
                llShedule.addView(item_shedule_footer);
            }
        }

        //INIT MAP

        setUpMapIfNeeded();


    }

    /**
     * Reached only through the book-table button, which initView shows only when getWebsite is
     * non-null.
     */
    @OnClick(R.id.btnBookTable)
    public void onBookTable() {
        Intent intent = new Intent(GRFLocationDetailActivity.this, GRFWebActivity.class);
        intent.putExtra("title", location.getBranch().getName());
        intent.putExtra("url", location.getWebsite());
        startActivity(intent);
    }


    @OnClick(R.id.btnCall)
    public void onCall() {
        // Set before the permission check so that onClick knows the dialog confirms a call,
        // whether the dialog opens here or from onRequestPermissionsResult.
        actionSelected = ACTION_CALL;
        // Without the permission, the request is made and the dialog opens later from
        // onRequestPermissionsResult if the user grants it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        } else {
            // The activity is also passed in as a DialogInterface.OnClickListener, and onClick
            // acts on the positive button.
            MessageDialog.showMessageDialog(this, location.getBranch().getPhoneNumber(), "Call", this, this);
        }
    }


    @OnClick(R.id.btnBack)
    public void onBack() {
        finish();
    }

    /**
     * GOOGLE MAP
     */

    public void setUpMapIfNeeded() {

        // Uses the map fragment from the layout when one is there; otherwise it creates one and
        // puts it in the location_map container. In both cases onMapReady is called back once the
        // map is ready.
        SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.location_map));

        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
            Log.i("Map", "mapFragment no null");
        } else {
            Log.i("Map", "mapFragment null");
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.location_map, mapFragment).commit();
            mapFragment.getMapAsync(this);
        }

        // mMap is set only in onMapReady, so on a first call this is skipped and onMapReady does
        // the setup.
        if (mMap != null) {
            setUpMap();
        }
    }

    /**
     * Null until onMapReady delivers the map.
     */
    private GoogleMap mMap;


    @OnClick(R.id.viewAction)
    public void onViewAction() {
        openGoogleMaps();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stores the map so later setUpMapIfNeeded calls can set it up at once, then draws the
        // location on it.
        mMap = map;
        setUpMap();
    }

    private void setUpMap() {
        // Centres on the location at zoom 16, which is close enough to show streets.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mCordinates, 16));
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
            }
        });
        // The marker's title is the branch name and its snippet is the street line only.
        mMap.addMarker(new MarkerOptions().position(mCordinates).title(mName).snippet(mAddress));
        // The my-location layer is turned on only when fine or coarse location is already granted,
        // because setMyLocationEnabled needs one of them.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
    }

    private void openGoogleMaps() {
        // Builds a "loc:" query of latitude, comma, longitude, then the name in parentheses, e.g.
        // "51.5,-0.12 (Soho)". ACTION_VIEW lets a maps app or a browser handle it.
        String geoUri = "http://maps.google.com/maps?q=loc:" + mCordinates.latitude + "," + mCordinates.longitude + " (" + mName + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
        startActivity(intent);
    }


    private double mLatitude = 0;
    private double mLongitude = 0;
    /**
     * Empty until setupView finds extras; used as the marker title and the Maps query label.
     */
    private String mName = "";
    private String mAddress = "";

    /**
     * ACTIONS
     */

    private int actionSelected = -1;
    /**
     * Compared with actionSelected in onClick; -1 means no action has been chosen yet.
     */
    private static final int ACTION_CALL = 1;

    /**
     * CALL
     */

    private final static int REQUEST_CALL = 1;

    /**
     * Runtime permission requests exist only from Android M; on older versions permissions are
     * granted at install time.
     */
    private void requestCallPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE,},
                    REQUEST_CALL);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // The dialog opens only when the first result is a grant, so a denial leaves the
            // screen as it is.
            case REQUEST_CALL: {
                // An interrupted request delivers empty result arrays
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Call Now
                    MessageDialog.showMessageDialog(this, location.getBranch().getPhoneNumber(), "Call", this, this);
                }
            }
            break;

            default:
                // Request codes this activity does not issue are passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Only the positive button does anything here; any other button returns without action.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (actionSelected == ACTION_CALL) {
                    // ACTION_CALL places the call without the dialer confirming it, so CALL_PHONE
                    // is checked again: the permission can be revoked between the dialog opening
                    // and the tap.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + location.getBranch().getPhoneNumber()));
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
