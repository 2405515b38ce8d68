/*
 * Lists banners read from SFBannerDAO as offers and opens the tapped banner's content address in
 * GRFWebActivity. setupView loads the banners into dataList, passes that same list to the adapter
 * and registers this fragment as its click listener. The position a tap reports therefore indexes
 * dataList directly.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseFragment;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.activity.GRFWebActivity;
import com.lanmezo.giraffe.ui.adapter.GRFOffersAdapter;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFBanner;

import java.util.ArrayList;

public class GRFOffersFragment extends BaseFragment
      implements GRFOffersAdapter.OnItemRecyclerClickListener {


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_offers;
    }

    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    ArrayList<SFBanner> dataList;

    @Override
    protected void setupView(View view) {
        SFBannerDAO bannerDAO = new SFBannerDAO(getActivity());
        // Loaded in place during setupView; the adapter shares this list, so the tap handler and
        // the displayed rows refer to the same entries.
        dataList = bannerDAO.getAllBanners();
        GRFOffersAdapter mAdapter = new GRFOffersAdapter(getActivity(), dataList);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {

    }

    @Override
    public void onItemClickPosition(int position) {
        Intent intent = new Intent(getContext(), GRFWebActivity.class);
        intent.putExtra("title", "OFFERS");
        // The position comes from the adapter over the same list, so a tap on the third row,
        // position 2, opens the third banner's content URL.
        intent.putExtra("url", dataList.get(position).getContentURLString());
        startActivity(intent);
    }
}
