/*
 * Runs the client's side of an account session with the web service from one shared object. Login
 * or sign-up stores the session and user, then starts a fixed chain in which each web-service
 * callback starts the next request: a device update if needed, tiers, an optional location upload,
 * promotions, in-app message, plans and a banner check, after which the caller's onFinished is
 * called. Each step writes its results to local storage through the DAO classes and
 * SFSessionUtils, mostly by deleting old rows and inserting the new list. The other public methods
 * each send one request and report to the callback passed in, converting server status codes and
 * transport failures through SFErrorHelper. setContext must be called first, and callbacks and
 * request values wait in fields until the response, so a later call replaces what an earlier
 * pending response will use.
 */
package com.lanmezo.sfnetworkinglib.logic;

import android.content.Context;
import android.os.Build;

import com.lanmezo.sfnetworkinglib.logic.callbacks.SFFeedbackOptionCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLocationCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLoyaltyRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFUserRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBonusDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFCardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFMessageDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPromotionDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFUserDataDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFUserTierDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFBanner;
import com.lanmezo.sfnetworkinglib.logic.models.SFBonus;
import com.lanmezo.sfnetworkinglib.logic.models.SFCard;
import com.lanmezo.sfnetworkinglib.logic.models.SFFeedbackOption;
import com.lanmezo.sfnetworkinglib.logic.models.SFInAppMessage;
import com.lanmezo.sfnetworkinglib.logic.models.SFPlan;
import com.lanmezo.sfnetworkinglib.logic.models.SFPromotion;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserData;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserTier;
import com.lanmezo.sfnetworkinglib.logic.utils.SFDeviceUtils;
import com.lanmezo.sfnetworkinglib.logic.utils.SFErrorHelper;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;
import com.lanmezo.sfnetworkinglib.networking.SFWebService;
import com.lanmezo.sfnetworkinglib.networking.callbacks.SFWebServiceCallback;
import com.lanmezo.sfnetworkinglib.networking.models.SFBannerEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFFeedbackOptionEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFLoyaltyTierEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFPlanEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFPromotionEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFStatusEntity;
import com.lanmezo.sfnetworkinglib.networking.models.response.AppMessageResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BannersResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BaseResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.CreditUpdateResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.FeedbackPropertiesResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.PlansResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.PromotionsResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.UserAuthResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.UserTiersResponse;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Each request is sent through a fresh SFWebService, and its result comes back to one of the
 * SFWebServiceCallback fields below, each bound to a single request type.
 */
public class SFAccountManager {

    /**
     * Created on first use by getInstance. Every request path reads context and app_key from this
     * one object, so it must receive setContext before any request.
     */
    public static SFAccountManager instance;
    /**
     * Set only by getFeedbackProperties and read only by propertiesCallback.
     */
    private SFFeedbackOptionCallback feedbackOptionsCallback;
    private Context context;
    /**
     * Replaced by each public method that takes an SFRequestCallback. All handlers in the login
     * chain, the plan refresh and the single requests report to whatever is stored here when their
     * response arrives.
     */
    private SFRequestCallback requestCallback;
    private SFUserRequestCallback userRequestCallback;
    /**
     * Set only by updateUserCreditOfUserPlanIndex and read by updateUserCreditCallback and
     * creditUpdateBlock.
     */
    private SFLoyaltyRequestCallback loyaltyRequestCallback;
    /**
     * Sent as the first argument of every SFWebService call made here.
     */
    private String app_key;
    /**
     * These four fields are filled by checkIfUserDeviceIsUpToDateWithUserDevice and read again by
     * updateDeviceCallback, which copies them into the stored user once the server accepts them.
     */
    private String platform;
    private String device;
    private String osVersion;
    private String appId;
    /**
     * Carries the name from updateUserDataWithEmail to updateUserDataCallback.
     */
    private String fullName;
    /**
     * Content-Length from the banner header response. It is kept so bannersCallback can save it as
     * the new marker only after the download succeeds.
     */
    private String lastUpdateHashBanners;
    /**
     * Written only by headPlansCallback.
     */
    private String lastUpdateHashUserPlans;
    /**
     * userPlanId and stampsNumber carry a credit request's values into its response handler.
     * stampId is taken from that response and forwarded to loyaltyRequestCallback.
     */
    int userPlanId;
    int stampsNumber;
    int stampId;
    /**
     * These start at 0 and change only in getLocationSuccess. Promotions and credit updates send
     * whatever was last recorded, so 0,0 is sent until a location has been obtained.
     */
    private double currentLatitude = 0;
    private double currentLongitude = 0;
    /**
     * Recreated by each getCurrentUserLocation, so its replies reach currentLocationCallback for
     * the current chain run.
     */
    private SFLocationManager locationManager;


    /**
     * Creates the manager on the first call. It has no context or app key until setContext runs.
     */
    public static SFAccountManager getInstance() {
        if (instance == null) {
            instance = new SFAccountManager();
        }
        return instance;
    }

    /**
     * Must run before any request: every method reads the session through this context and sends
     * app_key.
     */
    public void setContext(Context context, String app_key) {
        this.context = context;
        this.app_key = app_key;
    }

    /**
     * On status 0 the session and user are saved and the post-login chain begins. The caller's
     * onFinished is not called here but at the end of that chain, in the banner step.
     */
    private SFWebServiceCallback loginCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            UserAuthResponse userAuthResponse = (UserAuthResponse) response;
            SFStatusEntity status = userAuthResponse.getStatus();
            if (status.getErrorCode() == 0) {
                // The session is stored before the user, and both come before the chain, because
                // every later step reads the session key and user id back through SFSessionUtils.
                SFSession session = new SFSession(userAuthResponse.getSession());
                SFSessionUtils.setSession(context, session);
                SFUser user = new SFUser(userAuthResponse.getUser());
                SFSessionUtils.setUser(context, user);
                // Runs device check, tiers, location, promotions, in-app message, plans and then
                // banners. A server error or transport failure in any step goes to
                // requestCallback.onError and no further step runs.
                checkIfUserDeviceIsUpToDateWithUserDevice();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            // Transport failures are reported with errorId and detail only; the code argument is
            // not passed on.
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    /**
     * The callback is stored before the request so loginCallback reports to it. Here onStarted is
     * called after the request is handed to SFWebService, not before.
     */
    public void loginWithEmail(SFRequestCallback requestCallback, String email, String password) {
        this.requestCallback = requestCallback;
        SFWebService webServiceLogin = new SFWebService();
        webServiceLogin.setCallback(loginCallback);
        webServiceLogin.login(app_key,
                email,
                password
        );
        this.requestCallback.onStarted();
    }

    /**
     * Handled exactly like loginCallback, so a successful sign-up leaves a stored session and user
     * and runs the same post-login chain.
     */
    private SFWebServiceCallback signUpCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            UserAuthResponse userAuthResponse = (UserAuthResponse) response;
            SFStatusEntity status = userAuthResponse.getStatus();
            if (status.getErrorCode() == 0) {
                SFSession session = new SFSession(userAuthResponse.getSession());
                SFSessionUtils.setSession(context, session);
                SFUser user = new SFUser(userAuthResponse.getUser());
                SFSessionUtils.setUser(context, user);
                checkIfUserDeviceIsUpToDateWithUserDevice();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    /**
     * The argument order differs from SFWebService.signup: there fullName comes first, email and
     * password follow the names, and language precedes businessSector.
     */
    public void signUpWithEmail(SFRequestCallback requestCallback,
                                String email,
                                String password,
                                String fullName,
                                String firstName,
                                String lastName,
                                String birthday,
                                String gender,
                                String countryCode,
                                String businessSector,
                                String language) {
        this.requestCallback = requestCallback;
        SFWebService webServiceSignUp = new SFWebService();
        webServiceSignUp.setCallback(signUpCallback);
        webServiceSignUp.signup(app_key,
                fullName,
                firstName,
                lastName,
                email,
                password,
                birthday,
                gender,
                countryCode,
                language,
                businessSector);
        this.requestCallback.onStarted();
    }

    /*UPDATE USER--------------------------------------------------------------------------------------------------------------------------------------------------*/
    private void checkIfUserDeviceIsUpToDateWithUserDevice() {
        // These are kept in fields rather than locals because updateDeviceCallback copies them
        // into the stored user after the server accepts them.
        platform = "Android";
        device = SFDeviceUtils.getDeviceName();
        osVersion = Build.VERSION.RELEASE;
        appId = "1234567890";
        String signalId;

        SFSession session = SFSessionUtils.getSession(context);
        SFUser user = SFSessionUtils.getUser(context);
        // signalId is sent with a device update but is not compared below, so a changed signal id
        // alone does not trigger an update.
        signalId = SFSessionUtils.getSignalId(context);

        // Each field is null-checked first, so a null on the stored user counts as a mismatch.
        // Only when all four match, ignoring case, is the update skipped. Example: the stored
        // osVersion is "13" and Build.VERSION.RELEASE is "14", so updateDevice runs before the
        // tiers request.
        if (user.getPlatform() != null && user.getPlatform().equalsIgnoreCase(platform) &&
                user.getDevice() != null && user.getDevice().equalsIgnoreCase(device) &&
                user.getOsVersion() != null && user.getOsVersion().equalsIgnoreCase(osVersion) &&
                user.getAppId() != null && user.getAppId().equalsIgnoreCase(appId)) {

            getUserTiersWithSuccess();

        } else {
            SFWebService webServiceUpdateDevice = new SFWebService();
            webServiceUpdateDevice.setCallback(updateDeviceCallback);
            webServiceUpdateDevice.updateDevice(app_key,
                    session.getSessionKey(),
                    (Integer.parseInt(session.getUserId())),
                    platform,
                    osVersion,
                    device,
                    appId,
                    signalId
            );
        }
    }

    /**
     * On success the sent values are copied into the stored user, so the next login on the same
     * device passes the comparison and goes straight to getUserTiersWithSuccess.
     */
    private SFWebServiceCallback updateDeviceCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode() == 0) {
                SFUser user = SFSessionUtils.getUser(context);
                user.setAppId(appId);
                user.setPlatform(platform);
                user.setDevice(device);
                user.setOsVersion(osVersion);
                SFSessionUtils.setUser(context, user);
                getUserTiersWithSuccess();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };


    /*LOAD USER TIERS-----------------------------------------------------------------------------------------------*/
    private void getUserTiersWithSuccess() {
        // Reads the session key and user id that login or sign-up wrote.
        SFSession session = SFSessionUtils.getSession(context);

        SFWebService webServiceUserTiers = new SFWebService();
        webServiceUserTiers.setCallback(userTierCallback);
        webServiceUserTiers.getUserTiers(app_key,
                session.getSessionKey(),
                (Integer.parseInt(session.getUserId()))
        );
    }

    /**
     * Replaces the stored tiers with the server's list. Stored rewards are cleared as well, but
     * none are inserted in this step.
     */
    private SFWebServiceCallback userTierCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            UserTiersResponse userTiersResponse = (UserTiersResponse) response;
            SFStatusEntity status = userTiersResponse.getStatus();
            if (status.getErrorCode() == 0) {
                ArrayList<SFUserTier> listTiers = new ArrayList<>();
                for (SFLoyaltyTierEntity entity : userTiersResponse.getLoyaltyTiers()) {
                    listTiers.add(new SFUserTier(entity));
                }
                SFUserTierDAO tiersDAO = new SFUserTierDAO(context);
                SFRewardDAO rewardDAO = new SFRewardDAO(context);

                // Because the old rows are deleted before the insert, a tier missing from the
                // response disappears locally, and an empty tier list leaves the table empty.
                tiersDAO.deleteAllTiers();
                rewardDAO.deleteAllRewards();
                tiersDAO.insertUserTiers(listTiers);
                // The location step starts only after the tier rows are written.
                getCurrentUserLocation();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    /*Current Location----------------------------------------------------------------*/
    private void getCurrentUserLocation() {
        // currentLocationCallback sends the outcome either to getLocationSuccess or straight to
        // promotions.
        locationManager = new SFLocationManager(this.context);
        locationManager.setLocationCallback(this.currentLocationCallback);
        locationManager.initLocationService();
    }

    /**
     * SFLocationManager answers in stages. A true connectionService leads to verifyIsAvailable,
     * whose answer arrives in availableService; a true answer there leads to displayLocation and
     * then getLocationSuccess.
     */
    private SFLocationCallback currentLocationCallback = new SFLocationCallback() {
        @Override
        public void connectionService(boolean isConnected) {
            // Without a location the upload is skipped and the chain goes on to promotions.
            if (isConnected) {
                locationManager.verifyIsAvailable();
            } else {
                getUserPromotionsWithSuccess();
            }
        }

        @Override
        public void availableService(boolean isAvailable) {
            if (isAvailable) {
                locationManager.displayLocation();
            } else {
                getUserPromotionsWithSuccess();
            }
        }

        @Override
        public void getLocationSuccess(double latitude, double longitude) {
            // The coordinates are saved before the upload, so the following promotions request and
            // any later credit update send them.
            currentLatitude = latitude;
            currentLongitude = longitude;
            SFSession session = SFSessionUtils.getSession(context);
            SFWebService webServiceLocation = new SFWebService();
            webServiceLocation.setCallback(updateLocationCallback);
            webServiceLocation.updateLocation(app_key,
                    session.getSessionKey(),
                    (Integer.parseInt(session.getUserId())),
                    latitude,
                    longitude
            );
        }
    };

    /**
     * Only a successful upload continues to promotions; a server error here ends the chain through
     * onError.
     */
    private SFWebServiceCallback updateLocationCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode() == 0) {
                getUserPromotionsWithSuccess();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    /*LOAD Promotions-----------------------------------------------------------------------------------------------*/
    private void getUserPromotionsWithSuccess() {
        // The latitude and longitude sent here are 0 when no location has ever been obtained.
        SFSession session = SFSessionUtils.getSession(context);

        SFWebService webServicePromotions = new SFWebService();
        webServicePromotions.setCallback(promotionsCallback);
        webServicePromotions.getPromotions(app_key,
                session.getSessionKey(),
                (Integer.parseInt(session.getUserId())),
                currentLatitude,
                currentLongitude
        );

    }

    private SFWebServiceCallback promotionsCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            PromotionsResponse promotionsResponse = (PromotionsResponse) response;
            SFStatusEntity status = promotionsResponse.getStatus();
            if (status.getErrorCode() == 0) {
                // An empty promotions array gives an empty list, so the stored promotions end up
                // empty.
                ArrayList<SFPromotion> promotionList = new ArrayList<>();
                for (SFPromotionEntity entity : promotionsResponse.getPromotions()) {
                    promotionList.add(new SFPromotion(entity));
                }
                SFPromotionDAO promotionDAO = new SFPromotionDAO(context);
                // The stored promotions are replaced wholesale: deleteAllPromotions clears the old
                // rows before the new list is inserted.
                promotionDAO.deleteAllPromotions();
                promotionDAO.insertPromotions(promotionList);
                // The in-app message step starts only after promotions are saved.
                getInAppMessage();

            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    /*IN-APP MESSAGES-------------------------------------------------------------------------------------------*/
    private void getInAppMessage() {
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceInAppMessage = new SFWebService();
        webServiceInAppMessage.setCallback(inAppMessageCallback);
        webServiceInAppMessage.getInAppMessage(app_key,
                session.getSessionKey(),
                (Integer.parseInt(session.getUserId())),
                248
        );
    }

    /**
     * At most one message is kept. A new id replaces the stored message and sets the in-app flag;
     * the same id leaves both storage and the flag untouched.
     */
    private SFWebServiceCallback inAppMessageCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            AppMessageResponse messageResponse = (AppMessageResponse) response;
            SFStatusEntity status = messageResponse.getStatus();
            if (status.getErrorCode() == 0) {
                // A null message is not an error: nothing is stored and the chain continues to
                // plans.
                if (messageResponse.getMessage() != null) {
                    SFInAppMessage inAppMessage = new SFInAppMessage(messageResponse.getMessage());
                    SFMessageDAO messageDAO = new SFMessageDAO(context);
                    SFInAppMessage oldInAppMessage = messageDAO.getInAppMessage();

                    if (oldInAppMessage != null) {
                        // Example: stored id 7 and received id 9, so the old row is deleted, 9 is
                        // inserted and the flag is set true. If id 7 is received again, nothing is
                        // written.
                        if (inAppMessage.getId() != oldInAppMessage.getId()) {
                            messageDAO.deleteAllMessages();
                            messageDAO.insertMessage(inAppMessage);
                            SFSessionUtils.setInAppMessage(context, true);
                        }
                    } else {
                        messageDAO.insertMessage(inAppMessage);
                        SFSessionUtils.setInAppMessage(context, true);
                    }
                }
                // This runs whether or not a message was received; only a non-zero status stops
                // the chain.
                getUserPlansWithSuccess();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };


    /*INIT BANNERS--------------------------------------------------------------------------------------------------------------------------------------------------*/
    private void initBanners() {
        // The callback for this request receives okhttp Headers instead of a parsed body, so the
        // full banner list is fetched only when headBannersCallback decides it changed.
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceHeadBanners = new SFWebService();
        webServiceHeadBanners.setCallback(headBannersCallback);
        webServiceHeadBanners.getHeadBanners(app_key,
                session.getSessionKey(),
                (Integer.parseInt(session.getUserId())));
    }

    private SFWebServiceCallback headBannersCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            Headers headers = (Headers) response;
            // Headers.get returns null when Content-Length is missing; the banners are then
            // downloaded again, as a changed length would be.
            lastUpdateHashBanners = headers.get("Content-Length");
            SFUserDataDAO userDataDAO = new SFUserDataDAO(context);
            SFUserData userData = userDataDAO.getUserData();
            SFSession session = SFSessionUtils.getSession(context);
            // The length is compared, ignoring case, with the value saved after the last download.
            // Example: saved "512" and header "512" means no download and the chain ends; header
            // "530" means getBanners runs.
            if (lastUpdateHashBanners == null || !lastUpdateHashBanners.equalsIgnoreCase(userData.getLastUpdateHashBanners())) {
                SFWebService webServiceGetBanner = new SFWebService();
                webServiceGetBanner.setCallback(bannersCallback);
                webServiceGetBanner.getBanners(app_key,
                        session.getSessionKey(),
                        (Integer.parseInt(session.getUserId())));
            } else {
                // The login chain ends here when the banners are unchanged.
                requestCallback.onFinished();
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    private SFWebServiceCallback bannersCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BannersResponse bannersResponse = (BannersResponse) response;
            SFStatusEntity status = bannersResponse.getStatus();
            if (status.getErrorCode() == 0) {
                SFUserDataDAO userDataDAO = new SFUserDataDAO(context);
                // The new length is saved before the banners are converted and stored, so the next
                // head check compares against it.
                userDataDAO.updateUserDataLastHashBanners(lastUpdateHashBanners);
                ArrayList<SFBannerEntity> serviceBanners = bannersResponse.getBanners();
                ArrayList<SFBanner> banners = new ArrayList<>();
                for (SFBannerEntity serviceBanner : serviceBanners) {
                    //Parse banner from service format to DB format
                    SFBanner banner = new SFBanner();
                    banner.setId(serviceBanner.getId());
                    banner.setCampaignName(serviceBanner.getCampaignName());
                    banner.setContentURLString(serviceBanner.getClickableUrl());
                    banner.setImageURLString(serviceBanner.getMessageImageUrl());
                    banner.setMessage(serviceBanner.getMessage());
                    banner.setMessageTitle(serviceBanner.getMessageName());
                    banner.setMessageType(serviceBanner.getMessageType());
                    banner.setState(serviceBanner.getState());
                    //Done with parse
                    banners.add(banner);
                }
                SFBannerDAO bannerDAO = new SFBannerDAO(context);
                // The banners are replaced in full, as promotions and plans are.
                bannerDAO.deleteAllBanners();
                bannerDAO.insertBanners(banners);
                // The login chain ends here when banners were downloaded.
                requestCallback.onFinished();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    /*LOAD PLANS------------------------------------------------------------------------------------------------*/
    public void refreshUserPlansWithSuccess(SFRequestCallback requestCallback) {
        // A standalone refresh outside the login chain. Its handler, updateUserPlanCallback, calls
        // onFinished right after saving plans instead of going on to banners; onStarted is called
        // before the request.
        this.requestCallback = requestCallback;
        this.requestCallback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServicePlans = new SFWebService();
        webServicePlans.setCallback(updateUserPlanCallback);
        webServicePlans.getUserPlans(app_key,
                session.getSessionKey(),
                (Integer.parseInt(session.getUserId())));
    }

    private SFWebServiceCallback updateUserPlanCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            PlansResponse plansResponse = (PlansResponse) response;
            SFStatusEntity status = plansResponse.getStatus();
            if (status.getErrorCode() == 0) {
                ArrayList<SFPlan> planList = new ArrayList<>();
                // Each plan gets its card and one bonus list, with dynamic bonuses first and then
                // fixed bonuses, all built with the plan's id.
                for (SFPlanEntity planEntity : plansResponse.getPlans()) {
                    SFPlan objPlan = new SFPlan(planEntity);
                    // The card is built with the plan's id, which cardDAO.getCardByPlan later uses
                    // in updateUserCreditCallback.
                    objPlan.setCard(new SFCard(objPlan.getId(), planEntity.getCard()));
                    ArrayList<SFBonus> bonusList = new ArrayList<>();
                    for (int i = 0; i < planEntity.getDynamicBonuses().size(); i++) {
                        SFBonus bonus = new SFBonus(objPlan.getId(), planEntity.getDynamicBonuses().get(i));
                        bonusList.add(bonus);
                    }
                    for (int i = 0; i < planEntity.getFixedBonuses().size(); i++) {
                        SFBonus bonus = new SFBonus(objPlan.getId(), planEntity.getFixedBonuses().get(i));
                        bonusList.add(bonus);
                    }
                    objPlan.setBonuses(bonusList);
                    planList.add(objPlan);
                }

                // Cards and the plans' bonuses are cleared along with plans, so no rows from an
                // earlier plan list remain beside the new ones.
                SFCardDAO cardDAO = new SFCardDAO(context);
                cardDAO.deleteAllCards();

                SFBonusDAO bonusDAO = new SFBonusDAO(context);
                bonusDAO.deleteBonusesOf("SFDBPlan");

                SFPlanDAO planDAO = new SFPlanDAO(context);
                // A plan missing from the response is removed locally, and an empty plans array
                // leaves no plans stored.
                planDAO.deleteAllPlans();
                planDAO.insertPlans(planList);

                requestCallback.onFinished();

            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    private SFWebServiceCallback headPlansCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            Headers headers = (Headers) response;
            lastUpdateHashUserPlans = headers.get("Content-Length");
            SFUserDataDAO userDataDAO = new SFUserDataDAO(context);
            SFUserData userData = userDataDAO.getUserData();
            SFSession session = SFSessionUtils.getSession(context);
            if (lastUpdateHashUserPlans == null || !lastUpdateHashUserPlans.equalsIgnoreCase(userData.getLastUpdateHashPlans())) {
                SFWebService webServicePlans = new SFWebService();
                webServicePlans.setCallback(getUserPlanCallback);
                webServicePlans.getUserPlans(app_key,
                        session.getSessionKey(),
                        (Integer.parseInt(session.getUserId())));
            } else {
                checkIfUserDeviceIsUpToDateWithUserDevice();
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    /**
     * The login-chain plan step runs after in-app messages and downloads the plans every time,
     * with no header check.
     */
    private void getUserPlansWithSuccess() {
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServicePlans = new SFWebService();
        webServicePlans.setCallback(getUserPlanCallback);
        webServicePlans.getUserPlans(app_key,
                session.getSessionKey(),
                (Integer.parseInt(session.getUserId())));
    }

    /**
     * Builds and stores plans exactly as updateUserPlanCallback does; the only difference is that
     * success continues to initBanners instead of finishing.
     */
    private SFWebServiceCallback getUserPlanCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            PlansResponse plansResponse = (PlansResponse) response;
            SFStatusEntity status = plansResponse.getStatus();
            if (status.getErrorCode() == 0) {
                ArrayList<SFPlan> planList = new ArrayList<>();
                for (SFPlanEntity planEntity : plansResponse.getPlans()) {
                    SFPlan objPlan = new SFPlan(planEntity);
                    objPlan.setCard(new SFCard(objPlan.getId(), planEntity.getCard()));
                    ArrayList<SFBonus> bonusList = new ArrayList<>();
                    for (int i = 0; i < planEntity.getDynamicBonuses().size(); i++) {
                        SFBonus bonus = new SFBonus(objPlan.getId(), planEntity.getDynamicBonuses().get(i));
                        bonusList.add(bonus);
                    }
                    for (int i = 0; i < planEntity.getFixedBonuses().size(); i++) {
                        SFBonus bonus = new SFBonus(objPlan.getId(), planEntity.getFixedBonuses().get(i));
                        bonusList.add(bonus);
                    }
                    objPlan.setBonuses(bonusList);
                    planList.add(objPlan);
                }

                SFCardDAO cardDAO = new SFCardDAO(context);
                cardDAO.deleteAllCards();

                SFBonusDAO bonusDAO = new SFBonusDAO(context);
                bonusDAO.deleteBonusesOf("SFDBPlan");

                SFPlanDAO planDAO = new SFPlanDAO(context);
                planDAO.deleteAllPlans();
                planDAO.insertPlans(planList);

                initBanners();

            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    /*GET USER DATA----------------------------------------------------------------------------------------------------------------------------------------------------*/
    public void getUserDataWithSuccess(SFUserRequestCallback requestCallback) {
        // Uses its own userRequestCallback field, so it does not replace the SFRequestCallback
        // that a running login chain reports to.
        this.userRequestCallback = requestCallback;
        this.userRequestCallback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceGetUser = new SFWebService();
        webServiceGetUser.setCallback(getUserDataCallback);
        webServiceGetUser.getUserData(app_key,
                session.getSessionKey(),
                (Integer.parseInt(session.getUserId())));
    }

    private SFWebServiceCallback getUserDataCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            UserAuthResponse userResponse = (UserAuthResponse) response;
            SFStatusEntity status = userResponse.getStatus();
            if (status.getErrorCode() == 0) {
                // The user and profile go only to the caller; nothing is written through
                // SFSessionUtils, so the stored user keeps its values.
                SFUser user = new SFUser(userResponse.getUser());
                SFUserProfile profile = new SFUserProfile(userResponse.getUser().getUserProfile());
                userRequestCallback.onFinished(user, profile);
            } else {
                userRequestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            userRequestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    /*SEND MESSAGE TO BUSINESS-------------------------------------------------------------------------------------------------------------------------------*/

    public void sendMessageToBusinessWithName(SFRequestCallback requestCallback,
                                              String businessName,
                                              String messageSubject,
                                              String messageContent) {
        // onStarted is called before the request, and sendMessageCallback later calls onFinished
        // or onError on the stored callback.
        this.requestCallback = requestCallback;
        this.requestCallback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceSendMessage = new SFWebService();
        webServiceSendMessage.setCallback(sendMessageCallback);
        webServiceSendMessage.sendMessageToBusiness(app_key,
                session.getSessionKey(),
                (Integer.parseInt(session.getUserId())),
                businessName,
                messageSubject,
                messageContent);
    }

    private SFWebServiceCallback sendMessageCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode() == 0) {
                requestCallback.onFinished();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };
    /*UPDATE USER DATA-------------------------------------------------------------------------------------------------------------------------------*/

    public void updateUserDataWithEmail(SFRequestCallback requestCallback,
                                        String fullName,
                                        String firstName,
                                        String lastName,
                                        String email,
                                        String birthday,
                                        String gender,
                                        String countryCode,
                                        String language,
                                        String businessSector) {
        this.requestCallback = requestCallback;
        this.requestCallback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);

        // Only fullName is kept for the response handler; the other fields are sent but not stored
        // locally.
        this.fullName = fullName;

        SFWebService webServiceUpdateUser = new SFWebService();
        webServiceUpdateUser.setCallback(updateUserDataCallback);
        webServiceUpdateUser.updateUserData(app_key,
                session.getSessionKey(),
                (Integer.parseInt(session.getUserId())),
                fullName,
                firstName,
                lastName,
                email,
                birthday,
                gender,
                countryCode,
                language,
                businessSector);
    }

    private SFWebServiceCallback updateUserDataCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode() == 0) {
                // Reloads the stored user and changes only fullName, so the email and other sent
                // fields keep their old local values.
                SFUser user = SFSessionUtils.getUser(context);
                user.setFullName(fullName);
                SFSessionUtils.setUser(context, user);

                requestCallback.onFinished();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };
    /*FORGOT PASSWORD-------------------------------------------------------------------------------------------------------------------------------*/
    public void forgotPasswordForEmail(SFRequestCallback requestCallback, String email) {
        // No session is read, so this can run before any login; only app_key and the email are
        // sent.
        this.requestCallback = requestCallback;
        this.requestCallback.onStarted();
        SFWebService webServiceForgotPassword = new SFWebService();
        webServiceForgotPassword.setCallback(forgotPasswordCallback);
        webServiceForgotPassword.forgotPassword(app_key,
                email);
    }

    private SFWebServiceCallback forgotPasswordCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode() == 0) {
                requestCallback.onFinished();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };
    /*CHANGE PASSWORD-------------------------------------------------------------------------------------------------------------------------------*/
    public void changePasswordWithCurrentPassword(SFRequestCallback requestCallback, String currentPassword, String newPassword) {
        // Both passwords go to the server as given, and nothing is stored locally on success.
        this.requestCallback = requestCallback;
        this.requestCallback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceChangePassword = new SFWebService();
        webServiceChangePassword.setCallback(changePasswordCallback);
        webServiceChangePassword.changePassword(app_key,
                session.getSessionKey(),
                (Integer.parseInt(session.getUserId())),
                currentPassword,
                newPassword);
    }

    private SFWebServiceCallback changePasswordCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode() == 0) {
                requestCallback.onFinished();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    /*CREDIT UPDATE-------------------------------------------------------------------------------------------------*/
    public void updateUserCreditOfUserPlanIndex(SFLoyaltyRequestCallback callback,
                                                int userPlanId,
                                                int stampNumber,
                                                String stampCode,
                                                boolean isRedeem,
                                                int cardId,
                                                int businessId,
                                                int branchId) {

        // The plan id and the requested stamp count are kept in fields for
        // updateUserCreditCallback. stampCode, isRedeem, cardId, businessId and branchId are only
        // sent.
        loyaltyRequestCallback = callback;
        loyaltyRequestCallback.onStarted();
        this.userPlanId = userPlanId;
        stampsNumber = stampNumber;
        SFSession session = SFSessionUtils.getSession(context);

        SFWebService webServiceCreditUpdate = new SFWebService();
        webServiceCreditUpdate.setCallback(updateUserCreditCallback);
        // The last stored coordinates are sent, or 0,0 if the login chain never obtained a
        // location.
        webServiceCreditUpdate.creditUpdate(app_key,
                session.getSessionKey(),
                Integer.parseInt(session.getUserId()),
                businessId,
                branchId,
                stampNumber,
                stampCode,
                isRedeem,
                cardId,
                currentLatitude,
                currentLongitude);
    }

    SFWebServiceCallback updateUserCreditCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            CreditUpdateResponse creditResponse = (CreditUpdateResponse) response;
            SFStatusEntity status = creditResponse.getStatus();
            if (status.getErrorCode() == 0) {
                // Kept in a field so that creditUpdateBlock and the unknown-plan branch can pass
                // it on.
                stampId = creditResponse.getStamp().getStampId();
                SFPlanDAO userPlanDAO = new SFPlanDAO(context);
                SFPlan objPlan = userPlanDAO.getPlanById(userPlanId);
                // A plan not stored here yet has no count to compare with: its requested stamps
                // are reported as received, with no vouchers.
                if (objPlan != null) {
                    SFCardDAO cardDAO = new SFCardDAO(context);
                    // The plan read from SFPlanDAO gets its card attached here, because
                    // stampsRequired comes from the card.
                    SFCard objCard = cardDAO.getCardByPlan(objPlan.getId());
                    objPlan.setCard(objCard);
                    int oldUserStamps = objPlan.getCurrentStamps();
                    // numNormalizedStamps is the remainder left after full cards. Example: with
                    // stampsRequired 10, a current count of 20 gives 0, the first branch below; 23
                    // gives 3, the difference branch.
                    int numNormalizedStamps = creditResponse.getCurrentStamps() % objPlan.getCard().getStampsRequired();
                    if (numNormalizedStamps == 0) {
                        // When the count lands exactly on a full card, both stampsReceived and
                        // stampsGifted are reported as 0.
                        creditUpdateBlock(creditResponse.getCurrentStamps(), oldUserStamps, objPlan.getCard().getStampsRequired(), objPlan, 0, 0);
                    } else {
                        // Example: old 3 and requested 2. If the server says 5, the difference is
                        // 2, equal to the request, and gifted is 0. If it says 8, the difference
                        // is 5 and gifted is 3. If it says 4, gifted is -1.
                        int stampDifference = creditResponse.getCurrentStamps() - oldUserStamps;
                        if (stampDifference == stampsNumber) {
                            creditUpdateBlock(creditResponse.getCurrentStamps(), oldUserStamps, objPlan.getCard().getStampsRequired(), objPlan, stampDifference, 0);
                        } else {
                            int stampsGifted = stampDifference - stampsNumber;
                            creditUpdateBlock(creditResponse.getCurrentStamps(), oldUserStamps, objPlan.getCard().getStampsRequired(), objPlan, stampDifference, stampsGifted);
                        }
                    }
                } else {
                    // Unknown plan: the server's count, 0 vouchers, hasNewVouchers false, the
                    // requested count as received and 0 gifted.
                    loyaltyRequestCallback.onFinished(stampId, creditResponse.getCurrentStamps(), 0, false, stampsNumber, 0);
                }
            } else {
                loyaltyRequestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            loyaltyRequestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    private void creditUpdateBlock(int currentStamps, int oldNumStamps, int stampsRequired, SFPlan plan, int stampsReceived, int stampsGifted) {
        // Integer division counts completed cards. Example: stampsRequired 10, old 8 and current
        // 12 give nVouchers 1 and oldNumVouchers 0, so hasNewVouchers is true; old 12 and current
        // 15 give 1 and 1, so it is false.
        int nVouchers = currentStamps / stampsRequired;
        int oldNumVouchers = oldNumStamps / stampsRequired;
        boolean hasNewVouchers = nVouchers > oldNumVouchers;

        // Only currentStamps changes before the row is written back.
        plan.setCurrentStamps(currentStamps);
        SFPlanDAO planDAO = new SFPlanDAO(context);
        // The plan is saved with the server's count, so the next credit update computes its
        // difference from it.
        planDAO.updatePlan(plan);

        // The arguments go in this order: stamp id, current stamps, voucher count, new-voucher
        // flag, stamps received, stamps gifted.
        loyaltyRequestCallback.onFinished(stampId, currentStamps, nVouchers, hasNewVouchers, stampsReceived, stampsGifted);
    }

    /*GET FEEDBACK PROPERTIES-------------------------------------------------------------------------------------------------*/
    public void getFeedbackProperties(SFFeedbackOptionCallback callback, int businessId) {
        // Uses its own callback field and, unlike the other session requests, sends no user id,
        // only the session key and businessId.
        feedbackOptionsCallback = callback;
        feedbackOptionsCallback.onStarted();

        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceFeedbackProperties = new SFWebService();
        webServiceFeedbackProperties.setCallback(propertiesCallback);
        webServiceFeedbackProperties.getFeedbackProperties(app_key,
                session.getSessionKey(),
                businessId);
    }

    SFWebServiceCallback propertiesCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            FeedbackPropertiesResponse propertiesResponse = (FeedbackPropertiesResponse) response;
            SFStatusEntity status = propertiesResponse.getStatus();
            if (status.getErrorCode() == 0) {
                // The feedback options are unwrapped from the properties object and converted one
                // by one in response order.
                ArrayList<SFFeedbackOptionEntity> properties = propertiesResponse.getProperties().getFeedbackOptions();
                ArrayList<SFFeedbackOption> feedbackOptions = new ArrayList<>();
                for (SFFeedbackOptionEntity entity : properties) {
                    feedbackOptions.add(new SFFeedbackOption(entity));
                }
                feedbackOptionsCallback.onFinished(feedbackOptions);
            } else {
                feedbackOptionsCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            feedbackOptionsCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

    /*SEND FEEDBACK-------------------------------------------------------------------------------------------------*/
    public void sendFeedback(SFRequestCallback callback, int businessId, int branchId, int stampId, int rate, String message, String messageReason) {
        // The stampId parameter here is the caller's value and hides the stampId field set by the
        // last credit update.
        requestCallback = callback;
        requestCallback.onStarted();

        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceAddFeedback = new SFWebService();
        webServiceAddFeedback.setCallback(feedbackCallback);
        webServiceAddFeedback.addFeedback(app_key,
                session.getSessionKey(),
                (Integer.parseInt(session.getUserId())),
                businessId,
                branchId,
                stampId,
                rate,
                message,
                messageReason);
    }

    SFWebServiceCallback feedbackCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode() == 0) {
                requestCallback.onFinished();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int code, int errorId, String detail) {
            requestCallback.onError(SFErrorHelper.parseError(errorId, detail));
        }
    };

}
