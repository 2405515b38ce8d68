/*
 * Reads every stored location and keeps only those with a delivery site. It lists them through
 * GRFBookDeliveryAdapter, with this activity as the click listener. A tap sends the branch name
 * and delivery address to GRFWebActivity.
 */
package com.lanmezo.giraffe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.adapter.GRFBookDeliveryAdapter;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

import java.util.ArrayList;

/**
 * The stored restaurants that deliver; a tap opens the restaurant's delivery page.
 */
public class GRFDeliveryActivity extends BaseActivity implements GRFBookDeliveryAdapter.OnItemRecyclerClickListener {

    /**
     * Holds the filtered locations in the same order the adapter shows them, so an adapter
     * position indexes this list directly.
     */
    private ArrayList<SFLocation> locationsList;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_delivery;
    }

    @Override
    protected void setupView() {
        locationsList = new ArrayList<>();
        // A location with no delivery site is left out. For example, three stored locations where
        // one has a null site give a list of two.
        for (SFLocation location : new SFLocationDAO(this).getAllLocations()) {
            if (location.getWebSiteDeliver() != null) {
                locationsList.add(location);
            }
        }
        GRFBookDeliveryAdapter adapter = new GRFBookDeliveryAdapter(this, locationsList);
        adapter.setListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        closeOnClick(R.id.btnBack);
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        // Recreation reads the store and rebuilds the list again rather than restoring any saved
        // state.
        setupView();
    }

    @Override
    public void onItemClickPosition(int position) {
        Intent intent = new Intent(this, GRFWebActivity.class);
        // The keys "title" and "url" are the ones GRFWebActivity reads through ARG_TITLE and
        // ARG_URL.
        intent.putExtra("title", locationsList.get(position).getBranch().getName());
        intent.putExtra("url", locationsList.get(position).getWebSiteDeliver());
        startActivity(intent);
    }
}
