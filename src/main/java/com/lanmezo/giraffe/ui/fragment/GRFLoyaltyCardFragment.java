/*
 * Shows a list of loyalty cards built locally from three fixed entries, above a promotion panel
 * that can be dismissed. setupView fills the list, then hands it to a GRFLoyaltyCardAdapter with
 * this fragment as the item-click listener. Any item tap opens GRFWebActivity with a fixed title
 * and address, whatever the position.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseFragment;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.domain.GRFLoyaltyCard;
import com.lanmezo.giraffe.ui.activity.GRFWebActivity;
import com.lanmezo.giraffe.ui.adapter.GRFLoyaltyCardAdapter;

import java.util.ArrayList;

public class GRFLoyaltyCardFragment extends BaseFragment
     implements GRFLoyaltyCardAdapter.OnItemRecyclerClickListener {


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_loyalty_card;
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

    ArrayList<GRFLoyaltyCard> items;

    @BindView(R.id.llPromotion)
    LinearLayout llPromotion;

    @Override
    protected void setupView(View view) {
        // Must come before the adapter is built, because items is null until initDataDemo assigns
        // it.
        initDataDemo();
        GRFLoyaltyCardAdapter mAdapter = new GRFLoyaltyCardAdapter(getActivity(), items);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        // Cards are laid out in a vertical list; setHasFixedSize only tells RecyclerView that item
        // changes do not alter its own size.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {

    }

    private void initDataDemo() {
        // A new list on each call, so it always holds exactly three cards in the order card1,
        // card2, card3.
        items = new ArrayList<>();
        GRFLoyaltyCard card1 = new GRFLoyaltyCard();
        card1.initCard1();
        GRFLoyaltyCard card2 = new GRFLoyaltyCard();
        card2 .initCard2();
        GRFLoyaltyCard card3 = new GRFLoyaltyCard();
        card3.initCard3();
        items.add(card1);
        items.add(card2);
        items.add(card3);
    }

    @OnClick(R.id.btnClose)
    public void onClose() {
        // GONE rather than INVISIBLE, so the panel stops taking layout space; nothing in this
        // class shows it again.
        llPromotion.setVisibility(View.GONE);
    }

    @Override
    public void onItemClickPosition(int position) {
        Intent intent = new Intent(getContext(), GRFWebActivity.class);
        intent.putExtra("title", "CARD");
        intent.putExtra("url", "http://www.restaurant.example/offers?promo-location=site-header&promo-cta=offers");
        startActivity(intent);
    }
}
