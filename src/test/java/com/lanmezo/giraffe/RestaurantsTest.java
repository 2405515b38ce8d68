/*
 * Tests the restaurant lists and the restaurant screen by driving the app's own views. From the
 * main screen's Book Menu, the list is ordered nearest first, and the delivery and collection
 * buttons filter it. The detail screen shows the title, address, hours and map, opens a maps link
 * and places a call after the permission and a confirm dialog. Offers and the member area's
 * order-delivery list open web pages. The helpers rows, map and row read the RecyclerView and the
 * map fragment, and settle waits for the lists and the map to fill.
 */
package com.lanmezo.giraffe;

import static com.lanmezo.giraffe.AppTestSupport.launch;
import static com.lanmezo.giraffe.AppTestSupport.nextStarted;
import static com.lanmezo.giraffe.AppTestSupport.settle;
import static com.lanmezo.giraffe.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.activity.GRFLocationDetailActivity;
import com.lanmezo.giraffe.ui.activity.GRFMenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RestaurantsTest {

    /**
     * As a JUnit rule it wraps every test in this class; the lists and distances asserted below
     * come from what it sets up.
     */
    @Rule
    public final AppTestSupport.Platform platform = new AppTestSupport.Platform();

    /** Each row of the list as "title distance". */
    private static List<String> rows(Activity activity) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // This waits until every adapter item has a child, so each
        // findViewHolderForAdapterPosition below returns a holder; with an empty adapter 0 == 0
        // holds at once and an empty list comes back.
        settle(() -> list.getChildCount() == list.getAdapter().getItemCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Title and distance are joined with one space, for example "Giraffe Southbank 0.2m".
            rows.add(((TextView) row.findViewById(R.id.txtLocationItemTitle)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txtLocationItemDistance)).getText());
        }
        return rows;
    }

    /** What the detail screen's map shows, once it shows its marker. */
    private static TextView map(GRFLocationDetailActivity detail) throws Exception {
        // The fragment's view is read as a TextView, whose text lists the camera, the markers and
        // whether my location is shown.
        TextView map = (TextView) detail.getSupportFragmentManager().findFragmentById(R.id.location_map).getView();
        // The helper returns only once the text names a marker, so callers compare the finished
        // map text.
        settle(() -> map.getText().toString().contains("Marker"));
        return map;
    }

    private static View row(Activity activity, int position) {
        // This does not wait. Callers first call rows or settle so the holder exists; otherwise
        // findViewHolderForAdapterPosition gives null and .itemView throws.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void bookMenuListsTheRestaurantsNearestFirstAndFilters() throws Exception {
        Activity main = launch(AppTestSupport.startApp());
        tap(main, R.id.txtBookMenu);
        Activity books = launch(nextStarted());
        // The rows are ordered by distance: 0.2m, 2.2m, 46.8m, 164m.
        assertEquals("[Giraffe Southbank 0.2m, Giraffe Spitalfields 2.2m, Giraffe Brighton 46.8m, Giraffe Manchester 164m]",
                rows(books).toString());

        tap(books, R.id.btnBookMenuDelivery);
        // Delivery leaves Spitalfields and Brighton. Collection then brings back Southbank, so
        // each button replaces the filter rather than adding to it.
        assertEquals("[Giraffe Spitalfields 2.2m, Giraffe Brighton 46.8m]", rows(books).toString());
        tap(books, R.id.btnBookMenuCollection);
        assertEquals("[Giraffe Southbank 0.2m, Giraffe Spitalfields 2.2m]", rows(books).toString());

        // Position 1 of the collection list is Spitalfields; only the target screen is checked.
        row(books, 1).performClick();
        Intent detail = nextStarted();
        assertEquals(GRFLocationDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aRestaurantShowsItsDetailsMapAndCalls() throws Exception {
        Activity main = launch(AppTestSupport.startApp());
        tap(main, R.id.txtBookMenu);
        Activity books = launch(nextStarted());
        // This is called only for its wait, so row(books, 0) finds a holder.
        rows(books);
        row(books, 0).performClick();
        // The screen is kept as a controller instead of going through launch, so the test can
        // destroy it later.
        ActivityController<GRFLocationDetailActivity> detailScreen = Robolectric.buildActivity(GRFLocationDetailActivity.class, nextStarted()).setup();
        GRFLocationDetailActivity detail = detailScreen.get();

        assertEquals("Giraffe Southbank", ((TextView) detail.findViewById(R.id.txtLocationDetailTitle)).getText().toString());
        assertEquals("Riverside Level 1, Royal Festival Hall\nLondon\nSE1 8XX",
                ((TextView) detail.findViewById(R.id.txtLocationDetailAddress)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.txtbreakFast).getVisibility());
        tap(detail, R.id.txtWeekendBranch);
        assertEquals("http://www.giraffe.example/menu/weekend", nextStarted().getStringExtra("url"));
        LinearLayout hours = (LinearLayout) detail.findViewById(R.id.llShedule);
        // Child 1, the second row of the hours layout, holds the "Monday - Sunday" entry.
        assertEquals("Monday - Sunday", ((TextView) hours.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("11:00 - 23:00", ((TextView) hours.getChildAt(1).findViewById(R.id.txtDetail)).getText().toString());
        TextView map = map(detail);
        assertEquals("Map centred on 51.5058,-0.1167 at zoom 16.0\nMarker \"Giraffe Southbank\" at 51.5058,-0.1167\nShowing my location",
                map.getText().toString());
        tap(detail, R.id.viewAction);
        // The maps link is built from the branch's coordinates and name, "loc:51.5058,-0.1167
        // (Giraffe Southbank)".
        assertEquals("http://maps.google.com/maps?q=loc:51.5058,-0.1167 (Giraffe Southbank)", nextStarted().getDataString());

        tap(detail, R.id.btnCall);
        // The first tap only asks for CALL_PHONE; no call intent is started yet.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is set on the shadow, and the result is delivered by hand with request code 1.
        detail.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog shows the number, and its positive button starts ACTION_CALL with a
        // "tel:" URI.
        assertEquals("02031110012", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02031110012", call.getDataString());

        // the next restaurant's screen draws on its own map, not on this one
        String shown = map.getText().toString();
        // The first screen is torn down before the second opens. The final assertion then compares
        // the old view's text with what it showed before.
        detailScreen.pause().stop().destroy();
        row(books, 1).performClick();
        // Going through map(...) waits for the new screen's marker before the name is checked.
        assertTrue(map((GRFLocationDetailActivity) launch(nextStarted())).getText().toString().contains("Giraffe Spitalfields"));
        assertEquals(shown, map.getText().toString());
    }

    @Test
    public void offersOpenTheirPages() throws Exception {
        Activity main = launch(AppTestSupport.startApp());
        tap(main, R.id.txtOffers);
        Activity offers = launch(nextStarted());
        RecyclerView list = (RecyclerView) offers.findViewById(R.id.recyclerView);
        // The wait is for exactly two offer rows; row 1 below is the second offer.
        settle(() -> list.getChildCount() == 2);
        row(offers, 1).performClick();
        Intent web = nextStarted();
        assertEquals("OFFERS", web.getStringExtra("title"));
        assertEquals("http://www.giraffe.example/offers/kids-eat-free", web.getStringExtra("url"));
    }

    @Test
    public void orderDeliveryListsTheRestaurantsThatDeliver() throws Exception {
        AppTestSupport.startApp();
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
        // The activity is built with no intent; the session from signIn is what this screen works
        // from.
        GRFMenuActivity menu = Robolectric.buildActivity(GRFMenuActivity.class).setup().get();
        // After the member menu opens, the first started intent is the in-app message. Taking it
        // here leaves the delivery screen as the next one.
        nextStarted(); // the in-app message
        tap(menu, R.id.llOrderDelivery);
        Activity delivery = launch(nextStarted());
        // The list is the same as the delivery filter on the Book Menu list.
        assertEquals("[Giraffe Spitalfields 2.2m, Giraffe Brighton 46.8m]", rows(delivery).toString());
        row(delivery, 1).performClick();
        // Row 1 is Brighton; its delivery page goes to the web screen as the "url" extra.
        assertEquals("http://www.delivery.example/giraffe-brighton", nextStarted().getStringExtra("url"));
    }
}
