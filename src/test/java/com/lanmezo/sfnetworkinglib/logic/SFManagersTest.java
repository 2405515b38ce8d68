/*
 * Tests SFAccountManager, SFDataManager and SFWebService calls against the server from the
 * Platform rule, with the demo member signed in before each test. Results come back through
 * callbacks that append to outcome. awaitOutcome waits for text, returns it and clears the buffer,
 * so each call in a test reads only its own result. Several tests then check the server's records
 * of what arrived.
 */
package com.lanmezo.sfnetworkinglib.logic;

import static com.lanmezo.giraffe.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.AppTestSupport;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFFeedbackOptionCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLoyaltyRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBonusDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;
import com.lanmezo.sfnetworkinglib.logic.models.SFFeedbackOption;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.networking.SFWebService;
import com.lanmezo.sfnetworkinglib.networking.callbacks.SFWebServiceCallback;
import com.lanmezo.sfnetworkinglib.networking.models.response.BaseResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.UserAuthResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;

/**
 * The library's calls that no screen makes, and the rules its screens rely on, against the
 * platform's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SFManagersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The app key comes from the app's string resources and is passed to every call that takes
     * one.
     */
    private final String appKey = context.getString(R.string.app_key);
    private final StringBuilder outcome = new StringBuilder();
    @Rule
    public final AppTestSupport.Platform platform = new AppTestSupport.Platform();
    /**
     * Set in signIn before each test, from the manager's shared instance.
     */
    private SFAccountManager accountManager;

    @Before
    public void signIn() throws Exception {
        // Runs before every test; two tests sign in again after changing conditions.
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
        accountManager = SFAccountManager.getInstance();
    }

    /**
     * onStarted writes nothing, so only onFinished or onError ends an awaitOutcome wait. Errors
     * are written as "title | message".
     */
    private final SFRequestCallback requestCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
        }

        @Override
        public void onFinished() {
            outcome.append("finished");
        }

        @Override
        public void onError(SFError error) {
            outcome.append(error.getTitle()).append(" | ").append(error.getMessage());
        }
    };

    private String awaitOutcome() throws Exception {
        settle(() -> outcome.length() > 0);
        String text = outcome.toString();
        // Clearing the buffer means the next awaitOutcome waits for a fresh answer instead of
        // returning "finished" again at once.
        outcome.setLength(0);
        return text;
    }

    @Test
    public void feedbackOptionsAndFeedback() throws Exception {
        final ArrayList<SFFeedbackOption> options = new ArrayList<>();
        accountManager.getFeedbackProperties(new SFFeedbackOptionCallback() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onFinished(ArrayList<SFFeedbackOption> userInfo) {
                options.addAll(userInfo);
                outcome.append("finished");
            }

            @Override
            public void onError(SFError error) {
                outcome.append(error.getTitle());
            }
        }, 248);
        assertEquals("finished", awaitOutcome());
        // The server offers four feedback options for location 248.
        assertEquals(4, options.size());

        accountManager.sendFeedback(requestCallback, 248, 11, 1, 4, "Lovely", "Food");
        assertEquals("finished", awaitOutcome());
        // The server's first feedback record has rate 4 and textualReason "Food", so the fourth
        // number goes as the rate and the last string as the reason.
        assertEquals(4, platform.server.feedback.get(0).get("rate").getAsInt());
        assertEquals("Food", platform.server.feedback.get(0).get("textualReason").getAsString());
    }

    @Test
    public void aRedemptionNeedsAVouchersWorthOfStamps() throws Exception {
        accountManager.updateUserCreditOfUserPlanIndex(new SFLoyaltyRequestCallback() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onFinished(int stampId, int currentStamps, int nVouchers, boolean hasNewVouchers, int stampsReceived, int stampsGifted) {
                outcome.append("finished");
            }

            @Override
            public void onError(SFError error) {
                outcome.append(error.getTitle()).append(" | ").append(error.getMessage());
            }
        }, 7, 1, "4821", true, 7, 248, 11);
        // The server refuses the redemption. The member has 1 stamp and a voucher needs 3, and the
        // stamps stay at 1 afterwards.
        assertEquals("We can't redeem your reward | You need 3 stamps for a voucher and have 1.", awaitOutcome());
        assertEquals(1, platform.server.member("demo@giraffe.example").stamps);
    }

    @Test
    public void alohaSignupUpdateAndPlans() throws Exception {
        // The one-element array lets the anonymous callback write its result. It holds either a
        // response body or the text "errorId detail".
        final Object[] response = new Object[1];
        SFWebService webService = new SFWebService();
        webService.setCallback(new SFWebServiceCallback() {
            @Override
            public void onFinished(Object body) {
                response[0] = body;
            }

            @Override
            public void onError(int httpCode, int errorId, String detail) {
                response[0] = errorId + " " + detail;
            }
        });
        webService.alohaSignup(appKey, "Mary Anning", "Mary", "Anning", "mary@lyme.example", "fossil1",
                "1999-05-21T00:00:00Z", "female", "GB", "English", null);
        settle(() -> response[0] != null);
        // The session is built from the signup reply, and its card number is AL00000002.
        SFSession session = new SFSession(((UserAuthResponse) response[0]).getSession());
        assertEquals("AL00000002", session.getAlohaCardNumber());

        // The slot is reset before each call so settle waits for the new reply.
        response[0] = null;
        webService.alohaUpdateUserData(appKey, session.getSessionKey(), 2, "Mary Anning FGS", null, null, null,
                null, null, null, null, "palaeontology");
        settle(() -> response[0] != null);
        // This test takes an error code of 0 in the status as success.
        assertEquals(0, ((BaseResponse) response[0]).getStatus().getErrorCode());
        assertEquals("Mary Anning FGS", platform.server.member("mary@lyme.example").fullName);

        response[0] = null;
        webService.alohaGetUserPlans(appKey, session.getSessionKey(), 2);
        settle(() -> response[0] != null);
        assertEquals(0, ((BaseResponse) response[0]).getStatus().getErrorCode());

        response[0] = null;
        webService.alohaSignup(appKey, "Mary Anning", "Mary", "Anning", "mary@lyme.example", "fossil1",
                null, null, null, null, null);
        settle(() -> response[0] != null);
        // A second signup with the same email comes back through onError as id 73 plus its detail,
        // joined with a space.
        assertEquals("73 You already have a card with the email mary@lyme.example.", response[0]);
    }

    @Test
    public void anUnchangedLocationsListIsNotDownloadedAgain() throws Exception {
        // verifyLastUpdateData syncs the lists and reports through requestCallback.
        SFDataManager dataManager = new SFDataManager(context, appKey);
        dataManager.setCallback(requestCallback);
        dataManager.verifyLastUpdateData();
        assertEquals("finished", awaitOutcome());
        assertEquals(4, new SFLocationDAO(context).getAllLocations().size());

        // the stored rows go, the stored length of the list stays: the next sync keeps what it has
        new SFLocationDAO(context).deleteAllLocations();
        // Deleting the locations leaves the bonus stored for 7.
        assertEquals(1, new SFBonusDAO(context).getBonusesByLocation(7).size()); // the plan's bonus stays
        dataManager.verifyLastUpdateData();
        assertEquals("finished", awaitOutcome());
        // The count is 0 rather than 4: the sync reported finished without restoring the deleted
        // rows.
        assertEquals(0, new SFLocationDAO(context).getAllLocations().size());
    }

    @Test
    public void withLocationOffSignInFinishesAndASyncReportsAnError() throws Exception {
        // Location is turned off before the sign-in so the sync below runs without it.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");

        SFDataManager dataManager = new SFDataManager(context, appKey);
        dataManager.setCallback(requestCallback);
        dataManager.verifyLastUpdateData();
        // A sync with location off reaches onError with the generic title and message.
        assertEquals("We're sorry! | Oh snap, something went wrong! please close the app and try again.", awaitOutcome());
    }

    @Test
    public void headRepliesWithoutALengthDownloadTheLists() throws Exception {
        // The server's HEAD replies then carry no length. With that, the sign-in stores the 2
        // banners again, and so does a later sync.
        platform.server.headLengths = false;
        new SFBannerDAO(context).deleteAllBanners();
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
        assertEquals(2, new SFBannerDAO(context).getAllBanners().size());

        new SFBannerDAO(context).deleteAllBanners();
        SFDataManager dataManager = new SFDataManager(context, appKey);
        dataManager.setCallback(requestCallback);
        dataManager.verifyLastUpdateData();
        assertEquals("finished", awaitOutcome());
        assertEquals(2, new SFBannerDAO(context).getAllBanners().size());
    }

    @Test
    public void aReplyThatIsNotTheApisReachesOnError() throws Exception {
        // The proxy binds to loopback on port 0, so the system picks a free port.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] page = "<html>Bad gateway</html>".getBytes("UTF-8");
            // It replies 502 with an HTML page, not a reply in the API's own format.
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        proxy.start();
        // sf.api.baseUrl is set to the proxy's port for the forgot-password call below.
        System.setProperty("sf.api.baseUrl", "http://localhost:" + proxy.getAddress().getPort() + "/");
        accountManager.forgotPasswordForEmail(requestCallback, "demo@giraffe.example");
        assertEquals("We're sorry! | Oh snap, something went wrong! please close the app and try again.", awaitOutcome());
        proxy.stop(0);

        // With the platform server also stopped, a failed connection ends in the same generic
        // error.
        platform.server.stop();
        accountManager.forgotPasswordForEmail(requestCallback, "demo@giraffe.example");
        assertEquals("We're sorry! | Oh snap, something went wrong! please close the app and try again.", awaitOutcome());
    }
}
