/*
 * Hosts a screen with a toolbar, a side drawer of navigation entries, and a content area. That
 * area is switched between the home page fragment and a tabbed menu fragment opened on a chosen
 * tab. setupView prepares the drawer and the panel width, then shows the home page. After that,
 * drawer clicks, fragment callbacks and the wallet result choose what replaces the content. The
 * options menu depends on the first plan's stamp count and is rebuilt on request; its logout item
 * resets the session and restarts the landing screen in a new task.
 */
package com.lanmezo.giraffe.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.fragment.GRFBookMenuFragment;
import com.lanmezo.giraffe.ui.fragment.GRFHomePageFragment;
import com.lanmezo.giraffe.ui.fragment.GRFLoyaltyCardAutoFragment;
import com.lanmezo.giraffe.ui.fragment.GRFMenuFragment;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFPlan;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import java.util.ArrayList;

public class GRFMenuActivity extends BaseActivity implements GRFHomePageFragment.OnFragmentInteractionListener,
        GRFLoyaltyCardAutoFragment.OnFragmentInteractionListener {

    /**
     * Package-private so the binder classes in this package can assign them; unbind sets them back
     * to null.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.frameLayout)
    LinearLayout frameLayout;
    @BindView(com.onesignal.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.completeView)
    View completeView;

    /**
     * True until the drawer's wallet button is first used; that first use also swaps the content
     * to the menu fragment.
     */
    boolean first;

    ActionBarDrawerToggle mDrawerToggle;

    /**
     * Request code that onActivityResult matches to recognise the wallet's result.
     */
    public static final int REQUEST_WALLET = 1;


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_menu;
    }


    @Override
    protected void setupView() {
        setSupportActionBar(toolbar);
        setupLoader();
        setTitle("");

        //Set navigation menu
        initNavegationMenu();
        //observer menu
        observerMenu();

        // Set before the home page is shown, so the first wallet click from the drawer will
        // replace it with the menu fragment.
        first = true;

        initHomePageFragment();
    }
    @Override
    protected void onRestoreView(Bundle savedInstanceState) {}


    /**
     * Every content swap uses replace on R.id.content without a back stack, so only one fragment
     * shows and back leaves the activity. commitAllowingStateLoss lets a swap run after state is
     * saved, for example from onActivityResult, but the change may be lost if the activity is
     * recreated.
     */
    private void initFragment(){
        GRFMenuFragment menuFragment = new GRFMenuFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, menuFragment).commitAllowingStateLoss();
    }

    private void initMenuInLoyalty() {
        GRFMenuFragment menuFragment = GRFMenuFragment.newInstance( GRFMenuFragment.TAB_LOYALTY);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, menuFragment).commitAllowingStateLoss();
    }

    private void initMenuInOffers() {
        GRFMenuFragment menuFragment = GRFMenuFragment.newInstance( GRFMenuFragment.TAB_OFFERS);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, menuFragment).commitAllowingStateLoss();
    }

    /**
     * filterSelected is passed to the books tab; for example, after the wallet returns OK it is
     * GRFBookMenuFragment.FILTER_ALL.
     */
    private void initMenuInBooks(int filterSelected) {
        GRFMenuFragment menuFragment = GRFMenuFragment.newInstance( GRFMenuFragment.TAB_BOOKS, filterSelected);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, menuFragment).commitAllowingStateLoss();
    }

    private void initHomePageFragment(){
        GRFHomePageFragment homePageFragment = new GRFHomePageFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, homePageFragment).commitAllowingStateLoss();
    }


    /**
     * Global layout can fire while completeView still has width 0, so the listener stays
     * registered until a non-zero width arrives. Once it has applied that width, it removes itself
     * so later layouts don't reset the panel.
     */
    public void observerMenu(){
        ViewTreeObserver vto = completeView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (completeView.getWidth() != 0) {
                    int w = completeView.getWidth();
                    //Calculate layout parameters and apply them to the drawer layout
                    DrawerLayout.LayoutParams params= new DrawerLayout.LayoutParams(w, WindowManager.LayoutParams.MATCH_PARENT, Gravity.LEFT);
                    // The drawer panel takes completeView's width and the full height, and
                    // DrawerLayout docks it to the left edge because of its gravity.
                    frameLayout.setLayoutParams(params);

                    //Remove layout observer
                    completeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * The toggle ties the toolbar's navigation icon to drawerLayout, so a tap opens or closes the
     * drawer. The two strings describe those actions for accessibility, and the overridden
     * callbacks only call super.
     */
    public void initNavegationMenu(){
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close) {

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

        };

        // Registering the toggle as a drawer listener makes the indicator follow drags as well as
        // taps.
        drawerLayout.addDrawerListener(mDrawerToggle);

        // sync the toolbar drawer indicator with the drawer state
        mDrawerToggle.syncState();
    }


    @OnClick(R.id.btnClose)
    public void onClose(){
        drawerLayout.closeDrawers();
    }

    @OnClick(R.id.frMenu)
    public void onMenu(){
        // Swaps back to the home page, whatever fragment is showing, and leaves first unchanged.
        initHomePageFragment();
        drawerLayout.closeDrawers();
    }

    @OnClick(R.id.frProfile)
    public void onProfile(){
        Intent intent = new Intent(this, GRFProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.frFaq)
    public void onFaq(){
        // The FAQ and terms entries open the same GRFWebActivity and differ only in their title
        // and url extras.
        Intent intent = new Intent(this, GRFWebActivity.class);
        intent.putExtra("title","FAQ");
        intent.putExtra("url","https://portal.example/webpages/app/faq.html");
        startActivity(intent);
    }

    @OnClick(R.id.frContact)
    public void onContact(){
        Intent intent = new Intent(this, GRFContactUsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.frTerms)
    public void onTerms(){
        Intent intent = new Intent(this, GRFWebActivity.class);
        intent.putExtra("title","TERMS");
        intent.putExtra("url","http://www.restaurant.example/legal");
        startActivity(intent);
    }

    //region Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        int nVouchers;

        MenuInflater inflater = getMenuInflater();


        SFPlanDAO planDAO = new SFPlanDAO(this);
        // A new DAO reads the plans each time the menu is created, so invalidateOptionsMenu is
        // enough to pick up a changed stamp count.
        ArrayList<SFPlan> userPlans = planDAO.getAllPlans();
        // Integer division gives one voucher per three stamps, read from the first plan only. For
        // example, 7 stamps give 2 and 2 stamps give 0. Any non-zero count picks the redeem menu;
        // with no plan there is none.
        nVouchers= userPlans.isEmpty() ? 0 : userPlans.get(0).getCurrentStamps() / 3;
        if(nVouchers>0) {
            inflater.inflate(R.menu.main_redeem, menu);
        }else{
            inflater.inflate(R.menu.main, menu);
        }



        // Whatever item comes first in either menu resource is retitled Log out in black;
        // getItem(0) needs each resource to hold at least one item.
        MenuItem item = menu.getItem(0);
        SpannableString s = new SpannableString("Log out");
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), 0);
        item.setTitle(s);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Reuses the drawer wallet handler, which never reads its view argument; the first
            // call also swaps in the menu fragment.
            case R.id.action_menu_shopping:
                //Show wallet
                onWallet(null);
                handled = true;
                break;
            case R.id.action_logout:
                // Overwrites the stored session and user with empty objects. NEW_TASK together
                // with CLEAR_TASK removes every activity in the task, so back cannot return here
                // after logout.
                SFSessionUtils.setSession(this, new SFSession());
                SFSessionUtils.setUser(this, new SFUser());
                startActivity(new Intent(this, GRFMainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                handled = true;
                break;
            default:
                // Unknown items fall through to the superclass, whose return value reports whether
                // it handled them.
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    //endregion

    @OnClick(R.id.btnWallet)
    public void onWallet(View view){
        // Only the first call swaps the content to the menu fragment; the wallet activity is
        // started on every call.
        if(first){
            first = false;
            initFragment();
        }

        Intent intent = new Intent(this, GRFWalletActivity.class);
        // Started for a result so that onActivityResult can react when the wallet closes.
        startActivityForResult(intent, REQUEST_WALLET);
    }

    /**
     * Setting even an empty listener makes the panel clickable, so taps on its blank space are
     * consumed there and never reach the content behind the drawer.
     */
    @OnClick(R.id.frameLayout)
    public void onFrameLayout(){}



    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_WALLET){
            // Only a successful wallet result opens the books tab with every restaurant. It also
            // rebuilds the options menu so the voucher count is read again.
            if (resultCode == RESULT_OK) {
                initMenuInBooks(GRFBookMenuFragment.FILTER_ALL);
                invalidateOptionsMenu();
            }

        }

        // super is called for every result so that fragments still receive the results meant for
        // them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void goToLoyalty(boolean isStamp) {
        // isStamp is not read; every call opens the loyalty tab.
        initMenuInLoyalty();
    }

    @Override
    public void goToWallet() {
        // Unlike onWallet, this always swaps in the menu fragment first and leaves first
        // untouched.
        initFragment();
        Intent intent = new Intent(this, GRFWalletActivity.class);
        startActivityForResult(intent, REQUEST_WALLET);
    }

    @Override
    public void goToBooks(int filterSeleted) {
        initMenuInBooks(filterSeleted);
    }

    @Override
    public void goToOffers() {
        initMenuInOffers();
    }

    @Override
    public void updateWalletOption() {
        // Lets a fragment ask for the options menu to be rebuilt, which reads the voucher count
        // again.
        invalidateOptionsMenu();
    }
}
