/*
 * Checks the signed-in member area: its greeting and stamp counter, the in-app message shown only
 * once, the drawer's links to web, profile and contact screens, and the contact form. Each test
 * signs a member in through the library first, so every screen starts with a session. Screens
 * opened by taps are read from the next started intent; when their contents matter, launch builds
 * them from that intent.
 */
package com.lanmezo.giraffe;

import static com.lanmezo.giraffe.AppTestSupport.awaitDialog;
import static com.lanmezo.giraffe.AppTestSupport.launch;
import static com.lanmezo.giraffe.AppTestSupport.nextStarted;
import static com.lanmezo.giraffe.AppTestSupport.screen;
import static com.lanmezo.giraffe.AppTestSupport.tap;
import static com.lanmezo.giraffe.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.activity.GRFContactUsActivity;
import com.lanmezo.giraffe.ui.activity.GRFMenuActivity;
import com.lanmezo.giraffe.ui.activity.GRFWebActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MemberHomeTest {

    @Rule
    public final AppTestSupport.Platform platform = new AppTestSupport.Platform();

    /**
     * Signing in through the library gives each screen below a stored session without going
     * through the sign-in screen.
     */
    @Before
    public void signIn() throws Exception {
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheMemberAndTheInAppMessageOnce() throws Exception {
        GRFMenuActivity menu = Robolectric.buildActivity(GRFMenuActivity.class).setup().get();
        assertEquals("Hello Ada,", text(menu, R.id.txtWelcome));
        // The member holds one stamp and a voucher takes three, so the counter shows two more.
        assertEquals("2", text(menu, R.id.txtMidLabel));
        assertEquals("more stamp(s) for your next voucher.", text(menu, R.id.txtBottomLabel));

        // The first member area starts the in-app message screen; launch builds it so its texts
        // and button can be checked.
        Activity message = launch(nextStarted());
        assertEquals("Welcome to Giraffe Rewards", text(message, R.id.txtInAppMessageTitle));
        assertEquals("Collect a stamp with every main meal and every third one is on us.", text(message, R.id.txtInAppMessageContent));
        tap(message, R.id.btnInAppMessage);
        Intent web = nextStarted();
        // The message's button opens a web screen, with the page passed in the url extra.
        assertEquals("http://www.giraffe.example/rewards", web.getStringExtra("url"));

        Robolectric.buildActivity(GRFMenuActivity.class).setup();
        // Running the looper lets any posted start happen before the check, so null shows the
        // message is not shown a second time.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        GRFMenuActivity menu = Robolectric.buildActivity(GRFMenuActivity.class).setup().get();
        nextStarted(); // the in-app message
        DrawerLayout drawer = (DrawerLayout) menu.findViewById(R.id.drawerLayout);
        // Passing false opens the drawer without animation, so it is open straight away.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(menu.findViewById(R.id.frameLayout)));

        tap(menu, R.id.frFaq);
        Intent faq = nextStarted();
        assertEquals("FAQ", faq.getStringExtra("title"));
        GRFWebActivity web = launch(faq);
        assertEquals("FAQ", text(web, R.id.txtWebTitle));
        // The web screen loads the page named by its intent into the WebView; the shadow records
        // the last url loaded.
        assertEquals("https://portal.example/webpages/app/faq.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        tap(web, R.id.btnWebClose);
        // The close button finishes the web screen.
        assertTrue(web.isFinishing());

        // The drawer entries below are tapped on the member area; each one starts its own screen,
        // checked by extra or class name.
        tap(menu, R.id.frTerms);
        assertEquals("http://www.restaurant.example/legal", nextStarted().getStringExtra("url"));
        tap(menu, R.id.frProfile);
        assertEquals("GRFProfileActivity", screen(nextStarted()));
        tap(menu, R.id.frContact);
        assertEquals("GRFContactUsActivity", screen(nextStarted()));
    }

    @Test
    public void contactUsSendsTheMessageWithItsTopic() throws Exception {
        GRFContactUsActivity contact = Robolectric.buildActivity(GRFContactUsActivity.class).setup().get();
        tap(contact, R.id.btnContactUsSend);
        // An empty form is caught before anything is sent.
        assertEquals("Giraffe | Please fill in all fields", awaitDialog());

        tap(contact, R.id.txtContactUsQuery);
        ListView topics = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogList);
        // Tapping the topic field opens a list dialog; the item at position 1 becomes the subject
        // sent with the message.
        shadowOf(topics).performItemClick(1);
        type(contact, R.id.edtContactUsMessage, "Lovely staff at Southbank.");
        tap(contact, R.id.btnContactUsSend);
        assertEquals("Thanks for getting in touch! | It's great to hear from you. We'll get back to you soon.", awaitDialog());

        assertEquals("Customer experience", platform.server.contactMessages.get(0).get("subject").getAsString());
        assertEquals("Lovely staff at Southbank.", platform.server.contactMessages.get(0).get("msg").getAsString());
        // After a successful send the message field is cleared, ready for a new message.
        assertEquals("", text(contact, R.id.edtContactUsMessage));
    }
}
