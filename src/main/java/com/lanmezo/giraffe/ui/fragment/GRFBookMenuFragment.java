/*
 * Lists SFLocation records from SFLocationDAO in a vertical RecyclerView, narrowed by three
 * buttons: all locations, those with a delivery website, or those with a collection website.
 * setupView creates one locationsList shared with GRFBookMenuAdapter, then applies the filter
 * passed in the fragment arguments. Each filter method refills that same list from the DAO,
 * notifies the adapter and restyles the buttons through setupFilters. filterSelected records the
 * active filter, so a repeat tap on the current button does nothing. Row callbacks index into
 * locationsList, so they see exactly what the adapter shows.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseFragment;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.activity.GRFLocationDetailActivity;
import com.lanmezo.giraffe.ui.activity.GRFWebActivity;
import com.lanmezo.giraffe.ui.adapter.GRFBookMenuAdapter;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

import java.util.ArrayList;

public class GRFBookMenuFragment extends BaseFragment  {


    /**
     * Starting state before any list is loaded; it matches no filter, so the first onFilter call
     * always passes its guard.
     */
    public static final int FILTER_NO_SELECTED = -1;
    public static final int FILTER_ALL = 0;
    public static final int FILTER_DELIVERY = 1;
    public static final int FILTER_COLLECTION = 2;
    /**
     * Arguments key that newInstance writes and setupView reads.
     */
    public static final String ARG_BOOKS_FILTERS = "filter_selected";

    /**
     * Bound by ButterKnife; setupView and setupFilters dereference these, so binding has to happen
     * before either runs.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerLocations;
    @BindView(R.id.btnBookMenuAll) Button btnBookMenuAll;
    @BindView(R.id.btnBookMenuDelivery) Button btnBookMenuDelivery;
    @BindView(R.id.btnBookMenuCollection) Button btnBookMenuCollection;


    private GRFBookMenuAdapter adapter;
    /**
     * Holds one of the FILTER_ constants.
     */
    private int filterSelected;
    /**
     * The same list instance the adapter holds; filter methods clear and refill it rather than
     * replacing it, which keeps the adapter and the click handlers in step.
     */
    private ArrayList<SFLocation> locationsList;


    public GRFBookMenuFragment() {}

    /**
     * Storing the filter in arguments keeps it across fragment re-creation; any value other than
     * FILTER_ALL, FILTER_DELIVERY or FILTER_COLLECTION falls back to all in setupView.
     */
    public static GRFBookMenuFragment newInstance(int booksFilter) {
        GRFBookMenuFragment fragment = new GRFBookMenuFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_BOOKS_FILTERS,booksFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_book_menu;
    }

    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }

    @Override
    protected void setupView(View view) {

        // Reset here so the filter chosen below is applied even when the view is set up again for
        // the same fragment instance.
        filterSelected = FILTER_NO_SELECTED;
        // Paints all three buttons unselected until a filter is applied.
        setupFilters();

        // Must exist before the adapter is built, since the adapter receives this reference.
        locationsList = new ArrayList<>();

        //Init adapter & recycler
        recyclerLocations.setHasFixedSize(false);
        adapter = new GRFBookMenuAdapter(getActivity(),locationsList);
        recyclerLocations.setAdapter(adapter);
        adapter.setOnClickListener(new GRFBookMenuAdapter.OnItemRecyclerClickListener() {
            @Override
            public void onItemClickPosition(int position) {

                Intent intent = new Intent(getActivity(), GRFLocationDetailActivity.class);
                // The position comes from the adapter over locationsList, so it indexes the same
                // list.
                intent.putExtra("location", locationsList.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemClickBookTablePosition(int position) {

                Intent intent = new Intent(getContext(), GRFWebActivity.class);
                // Title is the location's branch name and URL its website.
                intent.putExtra("title", locationsList.get(position).getBranch().getName());
                intent.putExtra("url", locationsList.get(position).getWebsite());
                startActivity(intent);
            }

            @Override
            public void onItemClickViewsMenuPosition(int position) {

                Intent intent = new Intent(getActivity(), GRFLocationDetailActivity.class);
                intent.putExtra("location", locationsList.get(position));
                startActivity(intent);

            }
        });
        recyclerLocations.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        //Fill data
        int filterBooksSelected = FILTER_NO_SELECTED;
        Bundle extras = getArguments();
        if (extras != null)
            filterBooksSelected = extras.getInt(ARG_BOOKS_FILTERS, FILTER_NO_SELECTED);
        // This also covers a missing argument bundle: FILTER_NO_SELECTED lands in default.
        switch (filterBooksSelected){
            case FILTER_ALL:
                onFilterAll();
                break;
            case FILTER_DELIVERY:
                onFilterDelivery();
                break;
            case FILTER_COLLECTION:
                onFilterCollection();
                break;
            default:
                onFilterAll();
                break;
        }

    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @OnClick(R.id.btnBookMenuAll)
    public void onFilterAll(){

        // Skips the reload when All is already active; e.g. tapping All twice reads the DAO only
        // once.
        if (filterSelected != FILTER_ALL) {

            // A new DAO per call, and the list is rebuilt from getAllLocations each time.
            SFLocationDAO locationDAO = new SFLocationDAO(getActivity());

            locationsList.clear();
            locationsList.addAll(locationDAO.getAllLocations());
            // Whole-list notify, since every entry may have changed.
            adapter.notifyDataSetChanged();

            // Set after the list is filled; setupFilters reads it to decide which button looks
            // selected.
            filterSelected = FILTER_ALL;
            setupFilters();
        }

    }

    @OnClick(R.id.btnBookMenuDelivery)
    public void onFilterDelivery(){

        if (filterSelected != FILTER_DELIVERY) {
            locationsList.clear();
            locationsList.addAll(getLocationWithDelivery());
            adapter.notifyDataSetChanged();

            filterSelected = FILTER_DELIVERY;
            setupFilters();
        }
    }

    @OnClick(R.id.btnBookMenuCollection)
    public void onFilterCollection(){

        if (filterSelected != FILTER_COLLECTION) {
            locationsList.clear();
            locationsList.addAll(getLocationWithCollection());
            adapter.notifyDataSetChanged();

            filterSelected = FILTER_COLLECTION;
            setupFilters();
        }

    }

    /**
     * Keeps locations whose delivery website is non-null; e.g. of three locations where only one
     * has one, one is returned.
     */
    private ArrayList<SFLocation> getLocationWithDelivery(){

        ArrayList<SFLocation> locationsCopy = new ArrayList<>();
        SFLocationDAO locationDAO = new SFLocationDAO(getActivity());
        ArrayList<SFLocation> locations = locationDAO.getAllLocations();

        for (SFLocation objLocation : locations) {
            if (objLocation.getWebSiteDeliver() != null)
                locationsCopy.add(objLocation);
        }
        return locationsCopy;
    }

    /**
     * Same pattern as the delivery filter, keyed on a non-null collection website.
     */
    private ArrayList<SFLocation> getLocationWithCollection(){

        ArrayList<SFLocation> locationsCopy = new ArrayList<>();
        SFLocationDAO locationDAO = new SFLocationDAO(getActivity());
        ArrayList<SFLocation> locations = locationDAO.getAllLocations();

        for (SFLocation objLocation : locations) {
            if (objLocation.getWebSiteCollect() != null)
                locationsCopy.add(objLocation);
        }
        return locationsCopy;
    }


    /**
     * The selected button gets its _selected background and #FFFFFF text, the other two their
     * plain background and #F8A652 text; FILTER_NO_SELECTED shows all three plain, and any other
     * value leaves the buttons unchanged.
     */
    public void setupFilters(){

        //Set the color depending of the filter selected
        switch (filterSelected){
            case FILTER_NO_SELECTED:
                btnBookMenuAll.setBackgroundResource(R.drawable.bg_filter_left);
                btnBookMenuDelivery.setBackgroundResource(R.drawable.bg_filter_medium);
                btnBookMenuCollection.setBackgroundResource(R.drawable.bg_filter_right);
                btnBookMenuAll.setTextColor(Color.parseColor("#F8A652"));
                btnBookMenuDelivery.setTextColor(Color.parseColor("#F8A652"));
                btnBookMenuCollection.setTextColor(Color.parseColor("#F8A652"));
                break;
            case FILTER_ALL:
                btnBookMenuAll.setBackgroundResource(R.drawable.bg_filter_left_selected);
                btnBookMenuDelivery.setBackgroundResource(R.drawable.bg_filter_medium);
                btnBookMenuCollection.setBackgroundResource(R.drawable.bg_filter_right);
                btnBookMenuAll.setTextColor(Color.parseColor("#FFFFFF"));
                btnBookMenuDelivery.setTextColor(Color.parseColor("#F8A652"));
                btnBookMenuCollection.setTextColor(Color.parseColor("#F8A652"));
                break;
            case FILTER_DELIVERY:
                btnBookMenuAll.setBackgroundResource(R.drawable.bg_filter_left);
                btnBookMenuDelivery.setBackgroundResource(R.drawable.bg_filter_medium_selected);
                btnBookMenuCollection.setBackgroundResource(R.drawable.bg_filter_right);
                btnBookMenuAll.setTextColor(Color.parseColor("#F8A652"));
                btnBookMenuDelivery.setTextColor(Color.parseColor("#FFFFFF"));
                btnBookMenuCollection.setTextColor(Color.parseColor("#F8A652"));
                break;
            case FILTER_COLLECTION:
                btnBookMenuAll.setBackgroundResource(R.drawable.bg_filter_left);
                btnBookMenuDelivery.setBackgroundResource(R.drawable.bg_filter_medium);
                btnBookMenuCollection.setBackgroundResource(R.drawable.bg_filter_right_selected);
                btnBookMenuAll.setTextColor(Color.parseColor("#F8A652"));
                btnBookMenuDelivery.setTextColor(Color.parseColor("#F8A652"));
                btnBookMenuCollection.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }

    }


    public void onItemClickPosition(int position){
        Intent intent = new Intent(getActivity(), GRFLocationDetailActivity.class);
        startActivity(intent);
    }

    public void onItemClickBookTablePosition(int position){
        Intent intent = new Intent(getContext(), GRFWebActivity.class);
        intent.putExtra("title", "BOOK A TABLE");
        intent.putExtra("url", "http://www.bookings.example/book");
        startActivity(intent);
    }

    public void onItemClickViewsMenuPosition(int position){
        Intent intent = new Intent(getActivity(), GRFLocationDetailActivity.class);
        startActivity(intent);
    }

}
