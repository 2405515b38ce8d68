/*
 * Checks stamp collection and voucher redemption by giving the scanner screen a generated QR
 * camera frame. A tap in the member area or the wallet asks for a result from the scanner.
 * requested picks up that request, and scan builds the scanner from its intent, reaches its
 * private camera by reflection and pushes a frame drawn by frame. It then hands the scanner's
 * result back to the activity that asked. Tests check the confirmation screen, the member area's
 * texts, the server's stamp count and the wallet's redemption, which leaves zero stamps, as well
 * as the switch to the book tab.
 */
package com.lanmezo.giraffe;

import static com.lanmezo.giraffe.AppTestSupport.awaitDialog;
import static com.lanmezo.giraffe.AppTestSupport.launch;
import static com.lanmezo.giraffe.AppTestSupport.nextStarted;
import static com.lanmezo.giraffe.AppTestSupport.settle;
import static com.lanmezo.giraffe.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.activity.GRFMenuActivity;
import com.lanmezo.giraffe.ui.activity.GRFScannerActivity;
import com.lanmezo.giraffe.ui.activity.GRFWalletActivity;
import com.lanmezo.giraffe.ui.fragment.GRFBookMenuFragment;
import com.lanmezo.giraffe.ui.fragment.GRFMenuFragment;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {

    /** The QR code on Spitalfields' counter: one stamp, business, branch, card and the card's code. */
    private static final String RESTAURANT_CODE = "1|248|11|7|4821";

    @Rule
    public final AppTestSupport.Platform platform = new AppTestSupport.Platform();

    /** The camera's permission is granted and its sounds play. */
    @Before
    public void deviceWithCameraAndSound() throws Exception {
        // The permission is granted up front so the scanner screen can open its camera inside
        // scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Every media source reports a 300 ms length with no preparation delay, so sounds the app
        // plays can prepare and finish.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Opens the member area, past the in-app message it shows first. */
    private static GRFMenuActivity openMenu() throws Exception {
        GRFMenuActivity menu = Robolectric.buildActivity(GRFMenuActivity.class).setup().get();
        // The member area starts the in-app message first; taking that intent here stops a later
        // nextStarted from returning it.
        nextStarted();
        return menu;
    }

    /** The screen the activity asked for a result from, once it has asked. */
    private static ShadowActivity.IntentForResult requested(Activity host) throws Exception {
        final ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // The assignment inside the condition keeps the request as soon as it shows up while
        // settle runs the looper.
        settle(() -> (request[0] = shadowOf(host).getNextStartedActivityForResult()) != null);
        // Takes the same request off the application's started queue too, so a later nextStarted
        // does not return the scanner or wallet intent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return request[0];
    }

    /** Runs the scanner the activity asked for on a camera frame showing this code, and hands back its answer. */
    private static void scan(Activity host, String code) throws Exception {
        ShadowActivity.IntentForResult request = requested(host);
        assertEquals(GRFScannerActivity.class.getName(), request.intent.getComponent().getClassName());
        GRFScannerActivity scanner = Robolectric.buildActivity(GRFScannerActivity.class, request.intent).setup().get();
        // The scanner keeps its camera in a private field named camera; reflection reaches it so
        // the test can drive the preview.
        Field field = GRFScannerActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to match the 240 by 240 frame, so the scanner reads the buffer
        // with the width and height frame used.
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        shadowOf(camera).invokePreviewCallback(frame(code, 240, 240));

        // The scanner must finish with RESULT_OK, and its result intent is delivered to the host
        // the way onActivityResult would get it.
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    /** An NV21 camera frame: the code's modules black on white in the luminance plane. */
    private static byte[] frame(String code, int width, int height) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, width, height);
        // NV21 is a full-size luma plane followed by a half-size interleaved chroma plane: 240 ×
        // 240 gives 57600 + 28800 = 86400 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the colour plane stays grey and only the luminance carries the
        // code.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Luma is stored row by row; a set module becomes 0 (black), any other becomes 255
                // (white), and matrix.get takes x before y.
                frame[y * width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    private static Fragment shownTab(GRFMenuActivity menu) {
        Fragment tabs = menu.getSupportFragmentManager().findFragmentById(R.id.content);
        // The member area's top fragment holds the tabs, and its child in the same container id is
        // the shown tab; any other top fragment gives null.
        return tabs instanceof GRFMenuFragment ? tabs.getChildFragmentManager().findFragmentById(R.id.content) : null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void stampsWinAVoucherThatTheWalletRedeems() throws Exception {
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
        GRFMenuActivity menu = openMenu();
        // Before any claim the button offers to add a stamp.
        assertEquals("ADD A STAMP", text(menu, R.id.btnClaim));

        tap(menu, R.id.flClaim);
        scan(menu, RESTAURANT_CODE);
        Activity confirmation = launch(nextStarted());
        assertEquals("Excellent!", text(confirmation, R.id.txtConfirmationTitle));
        assertEquals("You added 1 new stamps.", text(confirmation, R.id.txtConfirmationSubtitle1));
        assertEquals("You're just 1 stamps away from a reward.", text(confirmation, R.id.txtConfirmationSubtitle2));
        // The member starts with one stamp (the wrong-code test sees 1 after its failed scans), so
        // the first scan makes 2 and leaves one more needed.
        assertEquals(2, platform.server.member("demo@giraffe.example").stamps);
        assertEquals("You have claimed this card", text(menu, R.id.txtBody2));

        // After the first stamp the test taps frContent3 to scan again, and the third stamp wins
        // the reward.
        tap(menu, R.id.frContent3);
        scan(menu, RESTAURANT_CODE);
        confirmation = launch(nextStarted());
        assertEquals("You\u2019ve won a reward!", text(confirmation, R.id.txtConfirmationTitle));
        assertEquals(3, platform.server.member("demo@giraffe.example").stamps);

        // The shopping item asks for the wallet as a result; clickMenuItem returns true when the
        // item was handled.
        assertTrue(shadowOf(menu).clickMenuItem(R.id.action_menu_shopping));
        ShadowActivity.IntentForResult walletRequest = requested(menu);
        Activity wallet = Robolectric.buildActivity(GRFWalletActivity.class, walletRequest.intent).setup().get();
        assertEquals("One stamp per visit with a main meal. Three stamps make a voucher for one main meal. Credit lasts 90 days from your last visit.",
                text(wallet, R.id.txtWalletTerms));
        tap(wallet, R.id.btnClaim);
        // The wallet stays open after this scan, so the next tap and scan act on the same wallet.
        scan(wallet, "1|248|11|seven|4821"); // not one of the codes: ignored
        tap(wallet, R.id.btnClaim);
        scan(wallet, RESTAURANT_CODE);
        settle(wallet::isFinishing);
        // Redeeming spends all three stamps on one voucher, taking the server's count from 3 to 0,
        // and the wallet finishes.
        assertEquals(0, platform.server.member("demo@giraffe.example").stamps);

        // Giving the wallet's result to the member area makes it switch to the book tab.
        shadowOf(menu).receiveResult(walletRequest.intent, Activity.RESULT_OK, shadowOf(wallet).getResultIntent());
        settle(() -> shownTab(menu) instanceof GRFBookMenuFragment);
    }

    @Test
    public void aWrongCodeShowsTheServersError() throws Exception {
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
        GRFMenuActivity menu = openMenu();
        tap(menu, R.id.flClaim);
        scan(menu, "1|248|11|seven|4821"); // not one of the codes: ignored
        tap(menu, R.id.frContent1);
        // Only this well-formed code reaches the server, which rejects 1111 as the card's code;
        // the count stays at the starting 1.
        scan(menu, "1|248|11|7|1111");
        assertEquals("We can't stamp your loyalty card | This code is not one of our loyalty codes.", awaitDialog());
        assertEquals(1, platform.server.member("demo@giraffe.example").stamps);
    }

    @Test
    public void aMemberWithNoPlanYetCanCollectAndHasAnEmptyWallet() throws Exception {
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
        // Clearing the plans stored on the device before the member area opens makes it behave as
        // for a member with no plan.
        new SFPlanDAO(RuntimeEnvironment.getApplication()).deleteAllPlans();
        GRFMenuActivity menu = openMenu();
        // With no plan the wallet item is never added to the options menu, so findItem gives null.
        assertEquals(null, shadowOf(menu).getOptionsMenu().findItem(R.id.action_menu_shopping));

        tap(menu, R.id.flClaim);
        // Claiming still asks for the scanner with no plan, while the claim label keeps its tap
        // prompt.
        assertEquals(GRFScannerActivity.class.getName(), requested(menu).intent.getComponent().getClassName());
        assertEquals("Tap to claim", text(menu, R.id.txtBody1));

        tap(menu, R.id.btnWallet);
        Activity wallet = Robolectric.buildActivity(GRFWalletActivity.class, requested(menu).intent).setup().get();
        // An empty wallet offers the book-table button instead of anything to redeem.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.btnBookTable).getVisibility());
    }

    @Test
    public void anEmptyWalletLeadsToTheBookTab() throws Exception {
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
        GRFMenuActivity menu = openMenu();
        tap(menu, R.id.btnWallet);
        ShadowActivity.IntentForResult walletRequest = requested(menu);
        Activity wallet = Robolectric.buildActivity(GRFWalletActivity.class, walletRequest.intent).setup().get();
        tap(wallet, R.id.btnBookTable);
        // Book table finishes the wallet with RESULT_OK, and the member area shows the book tab
        // once that result is passed back.
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).getResultCode());

        shadowOf(menu).receiveResult(walletRequest.intent, Activity.RESULT_OK, shadowOf(wallet).getResultIntent());
        settle(() -> shownTab(menu) instanceof GRFBookMenuFragment);
    }
}
