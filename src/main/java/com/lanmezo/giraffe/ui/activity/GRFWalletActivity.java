/*
 * Loads every stored plan, attaches the card and bonus list found for its id, and turns the first
 * plan's stamps into pages of a view pager. setupView does that loading before it builds the
 * pager, and onRestoreView runs it again. The close button just finishes. The fragments' goToBooks
 * and redeemFinished callbacks finish with RESULT_OK, so the caller can tell those exits apart
 * from a plain close.
 */
package com.lanmezo.giraffe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.adapter.GRFViewPagerAdapter;
import com.lanmezo.giraffe.ui.fragment.GRFWalletEmptyFragment;
import com.lanmezo.giraffe.ui.fragment.GRFWalletFragment;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBonusDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFCardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFBonus;
import com.lanmezo.sfnetworkinglib.logic.models.SFCard;
import com.lanmezo.sfnetworkinglib.logic.models.SFPlan;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Random;

public class GRFWalletActivity extends BaseActivity implements GRFWalletEmptyFragment.OnFragmentInteractionListener, GRFWalletFragment.OnFragmentInteractionListener {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    GRFViewPagerAdapter adapter;
    ArrayList<Object> items;
    /**
     * Filled by setupView and read by setupViewPager, so it must be loaded before any pager is
     * built.
     */
    ArrayList<SFPlan> userPlans;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void setupView() {
        setupLoader();
        SFPlanDAO planDAO = new SFPlanDAO(this);
        SFCardDAO cardDAO = new SFCardDAO(this);
        SFBonusDAO bonusDAO = new SFBonusDAO(this);
        userPlans = planDAO.getAllPlans();

        for(SFPlan plan : userPlans) {
            // The plan id keys both lookups, the card and the bonus list, and each result is
            // stored back on the plan object.
            SFCard card = cardDAO.getCardByPlan(plan.getId());
            plan.setCard(card);
            ArrayList<SFBonus> bonusList = bonusDAO.getBonusesByLocation(plan.getId());
            plan.setBonuses(bonusList);
        }

        setupViewPager(viewPager);


    }

    /**
     * Rebuilds from the DAOs instead of reading the saved bundle, which is ignored.
     */
    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        setupView();
    }

    /**
     * Fills items with three placeholders or one on a coin flip, then rebuilds the pager, whose
     * page count still comes from userPlans rather than from items.
     */
    private void initView() {
        items = new ArrayList<Object>();
        if (getRandomBoolean()) {
            items.add(new Object());
            items.add(new Object());
            items.add(new Object());
        } else {
            items.add(new Object());
        }
        setupViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Each call creates a new adapter, so pages from an earlier call are replaced, not added
        // to.
        adapter = new GRFViewPagerAdapter(getSupportFragmentManager());
        // Only the first plan counts, and every 3 stamps make one voucher page: 7 stamps give 2
        // pages, 2 stamps or no plan give the empty page.
        int nVouchers = userPlans.isEmpty() ? 0 : userPlans.get(0).getCurrentStamps() / 3;
        if (nVouchers <= 0) {
            adapter.addFragment(new GRFWalletEmptyFragment(), "Item");
            // With a single empty page there is nothing to page through, so the dots are hidden.
            mIndicator.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < nVouchers; i++) {
                adapter.addFragment(new GRFWalletFragment(), "Item" + i);
            }
            mIndicator.setVisibility(View.VISIBLE);
        }
        viewPager.setAdapter(adapter);
        // CirclePageIndicator needs the pager to have an adapter already, which is why this
        // follows setAdapter.
        mIndicator.setViewPager(viewPager);

        // All three callbacks are empty, so page changes trigger nothing here.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.vButtonModalClose)
    public void onClose() {
        finish();
    }

    @Override
    public void goToBooks() {
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();

    }

    @Override
    public void redeemFinished() {
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();

    }

    public boolean getRandomBoolean() {
        Random random = new Random();
        return random.nextBoolean();
    }

    class EDSTutorialItem {
        int resImage;

        public EDSTutorialItem(int resImage) {
            this.resImage = resImage;
        }
    }
}
