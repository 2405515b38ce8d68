/*
 * Hosts a three-tab menu for loyalty card, offers and book menu. setupView reads the starting tab
 * and an optional book filter from the arguments and opens that tab. Each tab handler colours the
 * chosen label white and the other two black, then replaces the child fragment in R.id.content.
 * The camera flag set for the loyalty tab is consumed by the next onLoyaltyCard call and reset, so
 * only an opening through TAB_LOYALTY passes true.
 */
package com.lanmezo.giraffe.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseFragment;
import com.lanmezo.giraffe.common.BasePresenter;

public class GRFMenuFragment extends BaseFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_menu;
    }

    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Argument keys that newInstance writes and setupView reads.
     */
    public final static String ARG_MENU_TABS = "menu_tabs";
    public final static String ARG_BOOKS_FILTERS = "books_filters";

    /**
     * The tabs that setupView's switch routes to.
     */
    public static final int TAB_LOYALTY = 0;
    public static final int TAB_OFFERS = 1;
    public static final int TAB_BOOKS = 2;

    @BindView(R.id.txtLoyaltyCard)
    TextView txtLoyaltyCard;
    @BindView(R.id.txtOffers)
    TextView txtOffers;
    @BindView(R.id.txtBookMenu)
    TextView txtBookMenu;

    /**
     * One-shot flag: only setupView sets it true, for TAB_LOYALTY, and onLoyaltyCard clears it
     * after passing it on, so later taps on the loyalty tab open it with the camera off.
     */
    private boolean isCameraActive = false;
    /**
     * Assigned in setupView before any tab opens, so onBook sees either the argument's value or
     * FILTER_NO_SELECTED.
     */
    private int filterBooksSelected;

    /**
     * Without ARG_BOOKS_FILTERS, setupView falls back to FILTER_NO_SELECTED.
     */
    public static GRFMenuFragment newInstance(int tab) {
        GRFMenuFragment fragment = new GRFMenuFragment();
        Bundle args = new Bundle();
        args.putInt(GRFMenuFragment.ARG_MENU_TABS, tab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores both values; for example, newInstance(TAB_BOOKS, f) opens the book tab and hands f to
     * GRFBookMenuFragment.
     */
    public static GRFMenuFragment newInstance(int tab, int filter) {
        GRFMenuFragment fragment = new GRFMenuFragment();
        Bundle args = new Bundle();
        args.putInt(GRFMenuFragment.ARG_MENU_TABS, tab);
        args.putInt(GRFMenuFragment.ARG_BOOKS_FILTERS, filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupView(View view) {
        // A missing bundle or tab key gives -1, which reaches the default case: loyalty tab with
        // the camera off. An absent filter becomes FILTER_NO_SELECTED.
        int tabSelected = -1;
        Bundle extras = getArguments();
        if (extras != null) {
            tabSelected = extras.getInt(ARG_MENU_TABS, -1);
            filterBooksSelected = extras.getInt(ARG_BOOKS_FILTERS, GRFBookMenuFragment.FILTER_NO_SELECTED);
        } else {
            filterBooksSelected = GRFBookMenuFragment.FILTER_NO_SELECTED;
        }
        // Example: tab 1 goes to onOffers and leaves isCameraActive false, while tab 0 sets it
        // true first so the loyalty child starts with the camera on.
        switch (tabSelected) {
            case TAB_LOYALTY:
                isCameraActive = true;
                onLoyaltyCard();
                break;
            case TAB_OFFERS:
                onOffers();
                break;
            case TAB_BOOKS:
                onBook();
                break;
            default:
                isCameraActive = false;
                onLoyaltyCard();
                break;
        }
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {

    }

    @OnClick(R.id.frLoyaltyCard)
    public void onLoyaltyCard() {
        txtLoyaltyCard.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txtOffers.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        txtBookMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));

        GRFLoyaltyCardAutoFragment loyaltyCardFragment = GRFLoyaltyCardAutoFragment.newInstance(this.isCameraActive);
        // replace drops whatever child was in R.id.content. commitAllowingStateLoss lets the swap
        // go ahead even after the host's state was saved, but then this change may be missing
        // after a restore.
        getChildFragmentManager().beginTransaction().replace(R.id.content, loyaltyCardFragment).commitAllowingStateLoss();
        // Reset only after the child is created, so the true value is used at most once.
        isCameraActive = false;

    }

    @OnClick(R.id.frOffers)
    public void onOffers() {
        txtLoyaltyCard.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        txtOffers.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txtBookMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        // A fresh instance on every tap, so no state carries over from an earlier offers tab.
        GRFOffersFragment offersFragment = new GRFOffersFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.content, offersFragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.frBook)
    public void onBook() {
        txtLoyaltyCard.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        txtOffers.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        txtBookMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        // Passes the filter from the arguments, FILTER_NO_SELECTED when none was given, every time
        // this tab opens.
        GRFBookMenuFragment bookMenuFragment = GRFBookMenuFragment.newInstance(this.filterBooksSelected);
        getChildFragmentManager().beginTransaction().replace(R.id.content, bookMenuFragment).commitAllowingStateLoss();
    }
}
