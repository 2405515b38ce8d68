/*
 * Refreshes the app's local store from a loyalty web service in one pass, built as a chain of
 * asynchronous callbacks where each success handler starts the next request and any failure ends
 * the pass through requestCallback.onError. A pass gets a device fix, then refreshes locations and
 * banners, skipping a download when a HEAD response's Content-Length value matches the saved
 * marker. A signed-in user then goes through tiers, a location upload, promotions, a device-record
 * check, the in-app message and plans before onFinished; a guest stops after banners. Fields carry
 * the coordinates, header markers and device strings between steps.
 */
package com.lanmezo.sfnetworkinglib.logic;

import android.content.Context;
import android.os.Build;

import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLocationCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBonusDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFCardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFMessageDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPromotionDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFUserDataDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFUserTierDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFAddress;
import com.lanmezo.sfnetworkinglib.logic.models.SFBanner;
import com.lanmezo.sfnetworkinglib.logic.models.SFBonus;
import com.lanmezo.sfnetworkinglib.logic.models.SFBranch;
import com.lanmezo.sfnetworkinglib.logic.models.SFCard;
import com.lanmezo.sfnetworkinglib.logic.models.SFHours;
import com.lanmezo.sfnetworkinglib.logic.models.SFInAppMessage;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;
import com.lanmezo.sfnetworkinglib.logic.models.SFPlan;
import com.lanmezo.sfnetworkinglib.logic.models.SFPromotion;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserData;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserTier;
import com.lanmezo.sfnetworkinglib.logic.utils.SFDeviceUtils;
import com.lanmezo.sfnetworkinglib.logic.utils.SFErrorHelper;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;
import com.lanmezo.sfnetworkinglib.networking.SFWebService;
import com.lanmezo.sfnetworkinglib.networking.callbacks.SFWebServiceCallback;
import com.lanmezo.sfnetworkinglib.networking.models.SFBannerEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFBranchEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFFixedBonusEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFHoursEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFLoyaltyTierEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFPlanEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFPromotionEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFStatusEntity;
import com.lanmezo.sfnetworkinglib.networking.models.response.AppMessageResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BannersResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BaseResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.LocationsResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.PlansResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.PromotionsResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.UserTiersResponse;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Fields written by one step are read by later steps of the same pass, so starting a second pass
 * on the same instance before the first ends lets the two overwrite each other's coordinates and
 * markers.
 */
public class SFDataManager {
    /**
     * Used to build every DAO and to read the session and the stored user in each step.
     */
    private Context context;
    /**
     * Sent as the first argument of every web-service request in the pass.
     */
    private String app_key;
    /**
     * Content-Length value from the locations HEAD response; saved as the locations marker only
     * after the full locations download succeeds, so a failed download leaves the old marker and
     * the next pass tries again.
     */
    private String lastUpdateHashLocation;
    /**
     * Same role as the locations marker, for the signed-in banner request; saved only by
     * bannersCallback after a successful download.
     */
    private String lastUpdateHashBanners;
    private String lastUpdateHashUserPlans;
    /**
     * Replaced with a new SFLocationManager on each pass; its callbacks drive the first steps of
     * the pass.
     */
    private SFLocationManager locationManager;
    /**
     * Receives onStarted, onFinished and onError; it is used without a null check, so it must be
     * set before a pass starts.
     */
    private SFRequestCallback requestCallback;
    /**
     * Stay 0.0 until getLocationSuccess stores a fix; the locations, location-upload and promotion
     * requests read these fields, and they only run after that fix arrives.
     */
    private double currentLatitude = 0.0000000;
    private double currentLongitude = 0.0000000;
    /**
     * Set in checkIfUserDeviceIsUpToDateWithUserDevice and read back in updateDeviceCallback,
     * which copies them into the stored user once the server accepts them.
     */
    private String platform, osVersion, appId, device;

    /**
     * Public constructor
     * @param context
     * @param app_key
     */
    public SFDataManager(Context context, String app_key) {
        // No request starts here; a pass begins only with verifyLastUpdateData.
        this.context = context;
        this.app_key = app_key;
    }

    /**
     * Setter method to set callbacks for all the requests in implementation
     * @param callback
     */
    public void setCallback(SFRequestCallback callback) {
        // Every step of a pass reports through whichever callback is set when that step finishes.
        this.requestCallback = callback;
    }

    /**
     * Public method to verify last update
     */
    public void verifyLastUpdateData() {
        // onStarted fires before any location work, so the caller sees it even if the pass fails
        // at the first step; calling this before setCallback throws NullPointerException here.
        requestCallback.onStarted();
        getCurrentUserLocation();
    }

    /**
     * This method will activate location services and get the current location
     * with success method to be called
     */
    private void getCurrentUserLocation() {
        // The callback is attached before initLocationService because every result comes back
        // through it, in the order connectionService, availableService, then getLocationSuccess.
        locationManager = new SFLocationManager(context);
        locationManager.setLocationCallback(currentLocationCallback);
        locationManager.initLocationService();
    }

    /** Location Manager Callback **/
    private SFLocationCallback currentLocationCallback = new SFLocationCallback() {
        @Override
        public void connectionService(boolean flag) {
            // When flag is false, the run ends with onError.
            if (flag) {
                // A connected service leads to the availability check, which answers through
                // availableService.
                locationManager.verifyIsAvailable();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(SFErrorHelper.kSFServerErrorInternal, null));
            }
        }

        @Override
        public void availableService(boolean flag) {
            // Same rule as connectionService: an unavailable service ends the run with onError.
            if (flag) {
                // The fix is delivered through getLocationSuccess below.
                locationManager.displayLocation();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(SFErrorHelper.kSFServerErrorInternal, null));
            }
        }

        @Override
        public void getLocationSuccess(double latitude, double longitude) {
            // The coordinates are stored before the locations HEAD request is built, since that
            // request and the later ones read them from these fields.
            currentLatitude = latitude;
            currentLongitude = longitude;
            getLocationsWithSuccess();
        }
    };

    /**
     * Here i'll retrive the actual locations that the user have
     */
    private void getLocationsWithSuccess() {
        // The HEAD request carries the session key, and its response headers, not a body, go to
        // headLocationsCallback. The trailing 0, 500, "distance", true are passed unchanged to the
        // full GET in that callback as well.
        SFSession sfSession = SFSessionUtils.getSession(context);
        SFWebService objWebServiceHeadLocations = new SFWebService();
        objWebServiceHeadLocations.setCallback(headLocationsCallback);
        objWebServiceHeadLocations.getHeadLocations(app_key,
                sfSession.getSessionKey(), currentLatitude,
                currentLongitude, 0, 500, "distance", true);
    }

    /** HEAD locations callback **/
    private SFWebServiceCallback headLocationsCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            // The HEAD callback receives OkHttp Headers, whose get returns null when the header is
            // absent.
            Headers headers = (Headers) object;
            lastUpdateHashLocation = headers.get("Content-Length");

            SFUserDataDAO sfUserDataDAO = new SFUserDataDAO(context);
            SFUserData objUserData = sfUserDataDAO.getUserData();

            // Three outcomes: no header downloads; a header with no saved marker or a different
            // one (compared ignoring case) downloads; an equal one skips straight to banners.
            // Example: saved "5120" with header "5120" calls initBanners, while header "5184"
            // starts getLocations.
            if (lastUpdateHashLocation != null) {
                if (objUserData.getLastUpdateHashLocations() == null ||
                        !lastUpdateHashLocation.equalsIgnoreCase(objUserData.getLastUpdateHashLocations())) {

                    SFWebService objWebServiceGetLocations = new SFWebService();
                    objWebServiceGetLocations.setCallback(locationCallback);
                    // Unlike the HEAD request, this GET is sent without the session key.
                    objWebServiceGetLocations.getLocations(app_key,
                            currentLatitude, currentLongitude, 0,
                            500, "distance", true);
                } else {
                    initBanners();
                }
            } else {
                // Without a header there is nothing to compare, so the locations are downloaded
                // every time.
                SFWebService objWebServiceGetLocations = new SFWebService();
                objWebServiceGetLocations.setCallback(locationCallback);
                objWebServiceGetLocations.getLocations(app_key, currentLatitude,
                        currentLongitude, 0, 500, "distance", true);
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            // A transport or server failure ends the pass here; none of the later steps run.
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };

    /** Location callback **/
    private SFWebServiceCallback locationCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            LocationsResponse locationResponse = (LocationsResponse) object;
            SFStatusEntity objStatus = locationResponse.getStatus();
            // An errorCode of 0 marks success; any other code ends the pass with the server's code
            // and description, and neither the marker nor the stored locations change.
            if (objStatus.getErrorCode() == 0) {
                SFUserDataDAO sfUserDataDAO = new SFUserDataDAO(context);
                // The marker is saved before the locations are rewritten; when the header was
                // absent this saves null, and the next pass downloads again.
                sfUserDataDAO.updateUserDataLastHashLocations(lastUpdateHashLocation);

                ArrayList<SFBranchEntity> objListBranches = locationResponse.getLocationPage().getListBranches();
                ArrayList<SFLocation> arrayLocations = new ArrayList<>();
                // Each branch entity becomes one SFLocation whose address, branch, hours and
                // bonuses all carry the location's id, so child rows can be tied back to it.
                for (SFBranchEntity objBranchServiceEntity : objListBranches) {

                    SFLocation objLocation = new SFLocation();
                    objLocation.setId(objBranchServiceEntity.getId());
                    objLocation.setBreakfastHours(objBranchServiceEntity.getBreakfastHours());
                    objLocation.setCategoryA(objBranchServiceEntity.getCategoryA());
                    objLocation.setCategoryB(objBranchServiceEntity.getCategoryB());
                    objLocation.setEnteringRegionMessage(objBranchServiceEntity.getEnteringRegionMessage());
                    objLocation.setLeavingRegionMessage(objBranchServiceEntity.getLeavingRegionMessage());
                    objLocation.setWebsite(objBranchServiceEntity.getWebsite());
                    objLocation.setWebsite1(objBranchServiceEntity.getWebsite1());
                    objLocation.setWebsite2(objBranchServiceEntity.getWebsite2());
                    objLocation.setWebSite3(objBranchServiceEntity.getWebsite3());
                    objLocation.setWebsite4(objBranchServiceEntity.getWebsite4());
                    objLocation.setWebsite5(objBranchServiceEntity.getWebsite5());
                    objLocation.setWebsite6(objBranchServiceEntity.getWebsite6());
                    objLocation.setWebSiteDeliver(objBranchServiceEntity.getWebsiteDeliver());
                    objLocation.setWebSiteCollect(objBranchServiceEntity.getWebsiteCollect());

                    SFAddress objAddress = new SFAddress(objLocation.getId(), objBranchServiceEntity.getAddress());
                    objLocation.setAddress(objAddress);

                    SFBranch objBranch = new SFBranch();
                    // The branch keeps its own id from getBranchId and points back to its location
                    // through setLocationId.
                    objBranch.setId(objBranchServiceEntity.getBranchId());
                    objBranch.setLocationId(objLocation.getId());
                    objBranch.setName(objBranchServiceEntity.getBranchName());
                    objBranch.setDescription(objBranchServiceEntity.getBranchDecription());
                    objBranch.setPhoneNumber(objBranchServiceEntity.getBranchPhoneNumber());
                    objBranch.setImage(objBranchServiceEntity.getBranchImageUrl());
                    objBranch.setContent(objBranchServiceEntity.getBranchContent());
                    objBranch.setHours(objBranchServiceEntity.getBranchHours());

                    objLocation.setBranch(objBranch);

                    ArrayList<SFHours> arrayHours = new ArrayList<>();
                    // getHours and getFixedBonus are iterated directly, so each branch entity must
                    // return non-null lists or the loop throws NullPointerException.
                    for (SFHoursEntity objHours : objBranchServiceEntity.getHours()) {
                        SFHours item = new SFHours(objLocation.getId(), objHours);
                        arrayHours.add(item);
                    }
                    objLocation.setListHours(arrayHours);

                    ArrayList<SFBonus> arrayBonus = new ArrayList<>();
                    for (SFFixedBonusEntity objFixedBonus : objBranchServiceEntity.getFixedBonus()) {
                        SFBonus item = new SFBonus(objLocation.getId(), objFixedBonus);
                        arrayBonus.add(item);
                    }
                    objLocation.setListBonus(arrayBonus);

                    arrayLocations.add(objLocation);
                }

                SFLocationDAO sfLocationDAO = new SFLocationDAO(context);
                // Delete then insert replaces the whole location set: a location dropped by the
                // server disappears locally, and an empty response leaves no locations.
                sfLocationDAO.deleteAllLocations();
                sfLocationDAO.insertLocations(arrayLocations);

                // Banners start only after the locations are stored.
                initBanners();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(objStatus.getErrorCode(),
                        objStatus.getErrorDescription()));
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };

    /**
     * Initiation of Banners
     */
    private void initBanners() {
        // An empty user id means no signed-in user: the guest banner request is used and the pass
        // ends there. A non-empty id is parsed with Integer.parseInt here and in every later step,
        // so it must be a decimal integer string or NumberFormatException is thrown.
        SFSession sfSession = SFSessionUtils.getSession(context);
        if (!sfSession.getUserId().equalsIgnoreCase("")) {
            SFWebService objWebServiceHeadBanners = new SFWebService();
            objWebServiceHeadBanners.setCallback(headBannersCallback);
            objWebServiceHeadBanners.getHeadBanners(app_key,
                    sfSession.getSessionKey(),Integer.parseInt(sfSession.getUserId()));
        } else {
            SFWebService objWebServiceGetBanner = new SFWebService();
            objWebServiceGetBanner.setCallback(bannersWithoutUserCallback);
            // Guest banners need only the app key, with no session key or user id.
            objWebServiceGetBanner.getBannersWithOutUser(app_key);
        }
    }

    /** HEAD banners callback **/
    private SFWebServiceCallback headBannersCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            Headers headers = (Headers) object;
            lastUpdateHashBanners = headers.get("Content-Length");

            SFUserDataDAO sfUserDataDAO = new SFUserDataDAO(context);
            SFUserData objUserData = sfUserDataDAO.getUserData();

            SFSession sfSession = SFSessionUtils.getSession(context);

            // The header value is compared case-insensitively with the saved banner marker. An
            // equal marker keeps the stored banners and moves on to tiers; a missing header
            // downloads them, as for locations.
            if (lastUpdateHashBanners == null || !lastUpdateHashBanners.equalsIgnoreCase(objUserData.getLastUpdateHashBanners())) {
                SFWebService objWebServiceGetBanner = new SFWebService();
                objWebServiceGetBanner.setCallback(bannersCallback);
                // Only reached for a signed-in user, since initBanners routes guests to the other
                // banner request.
                objWebServiceGetBanner.getBanners(app_key, sfSession.getSessionKey(),
                        Integer.parseInt(sfSession.getUserId()));
            } else {
                // An unchanged marker leaves the stored banners as they are and continues to
                // tiers.
                getUserTiersWithSuccess();
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };

    /** Banners Callback **/
    private SFWebServiceCallback bannersCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            BannersResponse bannersResponse = (BannersResponse) object;
            SFStatusEntity objStatus = bannersResponse.getStatus();
            // A non-zero errorCode ends the pass and leaves both the banner marker and the stored
            // banners untouched.
            if (objStatus.getErrorCode() == 0) {
                SFUserDataDAO sfUserDataDAO = new SFUserDataDAO(context);
                // Saving the HEAD value only after success makes the next pass skip the download
                // while the header stays the same.
                sfUserDataDAO.updateUserDataLastHashBanners(lastUpdateHashBanners);

                ArrayList<SFBannerEntity> arrayBannerEntity = bannersResponse.getBanners();
                ArrayList<SFBanner> arrayBanners = new ArrayList<>();
                // Entity fields map one to one; the clickable URL becomes the content URL and the
                // message name becomes the title.
                for (SFBannerEntity objBannerServiceEntity : arrayBannerEntity) {

                    SFBanner objBanner = new SFBanner();
                    objBanner.setId(objBannerServiceEntity.getId());
                    objBanner.setCampaignName(objBannerServiceEntity.getCampaignName());
                    objBanner.setContentURLString(objBannerServiceEntity.getClickableUrl());
                    objBanner.setImageURLString(objBannerServiceEntity.getMessageImageUrl());
                    objBanner.setMessage(objBannerServiceEntity.getMessage());
                    objBanner.setMessageTitle(objBannerServiceEntity.getMessageName());
                    objBanner.setMessageType(objBannerServiceEntity.getMessageType());
                    objBanner.setState(objBannerServiceEntity.getState());

                    arrayBanners.add(objBanner);
                }

                SFBannerDAO sfBannerDAO = new SFBannerDAO(context);
                // The stored banners are fully replaced, as with locations.
                sfBannerDAO.deleteAllBanners();
                sfBannerDAO.insertBanners(arrayBanners);

                getUserTiersWithSuccess();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(objStatus.getErrorCode(),
                        objStatus.getErrorDescription()));
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };

    /**
     * Guest branch of the banner step: it stores banners the same way as bannersCallback, but ends
     * the pass with onFinished instead of going on to the later steps, which all need a user id.
     */
    private SFWebServiceCallback bannersWithoutUserCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            BannersResponse bannersResponse = (BannersResponse) object;
            SFStatusEntity objStatus = bannersResponse.getStatus();
            if (objStatus.getErrorCode() == 0) {
                SFUserDataDAO sfUserDataDAO = new SFUserDataDAO(context);
                // No HEAD request runs on this path, so no marker is saved and the next signed-in
                // check downloads the member's banners.
                sfUserDataDAO.updateUserDataLastHashBanners(null);

                ArrayList<SFBannerEntity> arrayBannerEntity = bannersResponse.getBanners();

                ArrayList<SFBanner> arrayBanners = new ArrayList<>();
                for (SFBannerEntity objBannerServiceEntity : arrayBannerEntity) {

                    SFBanner objBanner = new SFBanner();
                    objBanner.setId(objBannerServiceEntity.getId());
                    objBanner.setCampaignName(objBannerServiceEntity.getCampaignName());
                    objBanner.setContentURLString(objBannerServiceEntity.getClickableUrl());
                    objBanner.setImageURLString(objBannerServiceEntity.getMessageImageUrl());
                    objBanner.setMessage(objBannerServiceEntity.getMessage());
                    objBanner.setMessageTitle(objBannerServiceEntity.getMessageName());
                    objBanner.setMessageType(objBannerServiceEntity.getMessageType());
                    objBanner.setState(objBannerServiceEntity.getState());

                    arrayBanners.add(objBanner);
                }

                SFBannerDAO sfBannerDAO = new SFBannerDAO(context);
                // Guest banners replace any banners stored earlier, including ones saved for a
                // signed-in user.
                sfBannerDAO.deleteAllBanners();
                sfBannerDAO.insertBanners(arrayBanners);

                //This just returns that its finished and its a success comunication
                requestCallback.onFinished();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(objStatus.getErrorCode(),
                        objStatus.getErrorDescription()));
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };

    /**
     * Runs only on the signed-in path, reached from either outcome of the banner HEAD check.
     */
    private void getUserTiersWithSuccess() {
        SFSession sfSession = SFSessionUtils.getSession(context);
        SFWebService objWebServiceTiers = new SFWebService();
        objWebServiceTiers.setCallback(userTierCallback);
        objWebServiceTiers.getUserTiers(app_key,
                sfSession.getSessionKey(), Integer.parseInt(sfSession.getUserId()));
    }

    private SFWebServiceCallback userTierCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            /** Tier **/
            UserTiersResponse tierResponse = (UserTiersResponse) object;
            SFStatusEntity objStatus = tierResponse.getStatus();
            if (objStatus.getErrorCode() == 0) {
                ArrayList<SFLoyaltyTierEntity> arrayTierEntity = tierResponse.getLoyaltyTiers();
                ArrayList<SFUserTier> arrayTiers = new ArrayList<>();
                for (SFLoyaltyTierEntity objTierEntity : arrayTierEntity) {
                    // Each tier entity is converted through the SFUserTier constructor, with no
                    // filtering.
                    SFUserTier objUserTier = new SFUserTier(objTierEntity);
                    arrayTiers.add(objUserTier);
                }

                SFUserTierDAO sfUserTierDAO = new SFUserTierDAO(context);
                SFRewardDAO sfRewardDAO = new SFRewardDAO(context);
                // Tiers and rewards are both emptied before insertUserTiers runs, so no reward row
                // from an earlier pass remains after this step.
                sfUserTierDAO.deleteAllTiers();
                sfRewardDAO.deleteAllRewards();
                sfUserTierDAO.insertUserTiers(arrayTiers);
                // The location upload starts only after the tiers are stored.
                updateLocationWithSuccess();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(objStatus.getErrorCode(),
                        objStatus.getErrorDescription()));
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };

    /**
     * Sends the current user location to the server
     */
    private void updateLocationWithSuccess() {
        SFSession sfSession = SFSessionUtils.getSession(context);
        SFWebService objWebService = new SFWebService();
        objWebService.setCallback(updateLocationCallback);
        // Sends the coordinates from this pass's fix; the response is read only for its status.
        objWebService.updateLocation(app_key, sfSession.getSessionKey(),
                Integer.parseInt(sfSession.getUserId()),currentLatitude, currentLongitude);
    }

    /** Update location callback **/
    private SFWebServiceCallback updateLocationCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            BaseResponse baseResponse = (BaseResponse) object;
            SFStatusEntity objStatus = baseResponse.getStatus();
            if (objStatus.getErrorCode() == 0) {
                // A successful upload changes nothing locally; it only moves the pass on to
                // promotions.
                getUserPromotionsWithSuccess();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(objStatus.getErrorCode(),
                        objStatus.getErrorDescription()));
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };

    /** Request the user promotions **/
    private void getUserPromotionsWithSuccess() {
        SFSession sfSession = SFSessionUtils.getSession(context);
        SFWebService objService = new SFWebService();
        objService.setCallback(promotionsCallback);
        // Promotions are requested with the same coordinates as the upload.
        objService.getPromotions(app_key, sfSession.getSessionKey(),
                Integer.parseInt(sfSession.getUserId()), currentLatitude, currentLongitude);
    }

    /**
     * Promotions Callback
     */
    private SFWebServiceCallback promotionsCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            /** Promotions **/
            PromotionsResponse promotionsResponse = (PromotionsResponse) object;
            SFStatusEntity objStatus = promotionsResponse.getStatus();
            if (objStatus.getErrorCode() == 0) {
                ArrayList<SFPromotionEntity> arrayPromotionEntity = promotionsResponse.getPromotions();
                ArrayList<SFPromotion> arrayPromotions = new ArrayList<>();
                for (SFPromotionEntity objPromotionEntity : arrayPromotionEntity) {
                    SFPromotion objPromotion = new SFPromotion(objPromotionEntity);
                    arrayPromotions.add(objPromotion);
                }

                SFPromotionDAO sfPromotionDAO = new SFPromotionDAO(context);
                // Promotions are replaced wholesale before the device-record check runs.
                sfPromotionDAO.deleteAllPromotions();
                sfPromotionDAO.insertPromotions(arrayPromotions);

                checkIfUserDeviceIsUpToDateWithUserDevice();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(objStatus.getErrorCode(),
                        objStatus.getErrorDescription()));
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };

    /**
     * This method i'll check if the user device is up to date with the new device
     */
    private void checkIfUserDeviceIsUpToDateWithUserDevice() {
        // platform and appId are constants here, so a change of device name or OS release, or a
        // stored user with any of these fields empty, is what triggers an update.
        platform = "Android";
        device = SFDeviceUtils.getDeviceName();
        osVersion = Build.VERSION.RELEASE;
        appId = "1234567890";

        SFSession sfSession = SFSessionUtils.getSession(context);
        SFUser sfUser = SFSessionUtils.getUser(context);
        // The signal id is sent only with the device update; it is not compared.
        String signalId = SFSessionUtils.getSignalId(context);

        // Any of the four stored fields being null or differing, ignoring case, sends the update;
        // all four equal skips to the in-app message. Example: stored OS "13" with
        // Build.VERSION.RELEASE "14" sends updateDevice, and once that succeeds the next pass
        // finds "14" stored and skips it.
        if (sfUser.getPlatform() == null || !sfUser.getPlatform().equalsIgnoreCase(platform) ||
                sfUser.getDevice() == null || !sfUser.getDevice().equalsIgnoreCase(device) ||
                sfUser.getOsVersion() == null || !sfUser.getOsVersion().equalsIgnoreCase(osVersion) ||
                sfUser.getAppId() == null || !sfUser.getAppId().equalsIgnoreCase(appId)) {

            SFWebService objWebServiceUpdateDevice = new SFWebService();
            objWebServiceUpdateDevice.setCallback(updateDeviceCallback);
            objWebServiceUpdateDevice.updateDevice(app_key, sfSession.getSessionKey(),
                    Integer.parseInt(sfSession.getUserId()), platform,osVersion, device, appId, signalId);
        } else {
            getInAppMessage();
        }
    }

    /**
     * Update Device Callback
     */
    private SFWebServiceCallback updateDeviceCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            BaseResponse baseResponse = (BaseResponse) object;
            SFStatusEntity objStatus = baseResponse.getStatus();
            if (objStatus.getErrorCode() == 0) {
                // The stored user is changed only after the server accepts the device, so a failed
                // update leaves the old values and the next pass sends it again.
                SFUser sfUser = SFSessionUtils.getUser(context);
                sfUser.setAppId(appId);
                sfUser.setPlatform(platform);
                sfUser.setDevice(device);
                sfUser.setOsVersion(osVersion);
                SFSessionUtils.setUser(context, sfUser);
                getInAppMessage();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(objStatus.getErrorCode(),
                        objStatus.getErrorDescription()));
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };

    /**
     * Method to retrive the in app message if exists
     */
    private void getInAppMessage() {
        SFSession sfSession = SFSessionUtils.getSession(context);
        SFWebService objService = new SFWebService();
        objService.setCallback(inAppMessageCallback);
        objService.getInAppMessage(app_key, sfSession.getSessionKey(),
                Integer.parseInt(sfSession.getUserId()), 248);
    }

    private SFWebServiceCallback inAppMessageCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            AppMessageResponse messageResponse = (AppMessageResponse) object;
            SFStatusEntity objStatus = messageResponse.getStatus();
            if (objStatus.getErrorCode() == 0) {

                // A null message leaves the stored message and the in-app flag as they are and
                // goes on to plans.
                if (messageResponse.getMessage() != null) {
                    SFInAppMessage sfInAppMessage = new SFInAppMessage(messageResponse.getMessage());
                    SFMessageDAO objMessageDAO = new SFMessageDAO(context);
                    // No stored message inserts the new one; a stored one with a different id is
                    // deleted and replaced; the same id changes nothing, so the flag is set true
                    // only when a message is stored. Example: stored id 7 with new id 9 replaces
                    // it and sets the flag, while new id 7 does neither.
                    SFInAppMessage oldInAppMessage = objMessageDAO.getInAppMessage();
                    if (oldInAppMessage != null) {
                        if (sfInAppMessage.getId() != oldInAppMessage.getId()) {
                            objMessageDAO.deleteAllMessages();
                            objMessageDAO.insertMessage(sfInAppMessage);
                            SFSessionUtils.setInAppMessage(context, true);
                        }
                    } else {
                        objMessageDAO.insertMessage(sfInAppMessage);
                        SFSessionUtils.setInAppMessage(context, true);
                    }
                }

                // Plans are requested next whether or not a message came back.
                getUserPlansWithSuccess();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(objStatus.getErrorCode(),
                        objStatus.getErrorDescription()));
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };

    /**
     * On this path plans are downloaded on every pass, with no marker check before the request.
     */
    private void getUserPlansWithSuccess() {
        SFSession sfSession = SFSessionUtils.getSession(context);
        SFWebService webServicePlans = new SFWebService();
        webServicePlans.setCallback(getUserPlanCallback);
        webServicePlans.getUserPlans(app_key,
                sfSession.getSessionKey(), Integer.parseInt(sfSession.getUserId()));
    }

    /**HEAD user plans callback**/
    private SFWebServiceCallback headPlansCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            Headers headers = (Headers) object;
            lastUpdateHashUserPlans = headers.get("Content-Length");

            SFUserDataDAO sfUserDataDAO = new SFUserDataDAO(context);
            SFUserData objUserData = sfUserDataDAO.getUserData();

            SFSession sfSession = SFSessionUtils.getSession(context);
            if (lastUpdateHashUserPlans == null || !lastUpdateHashUserPlans.equalsIgnoreCase(objUserData.getLastUpdateHashPlans())) {
                SFWebService objWebServicePlans = new SFWebService();
                objWebServicePlans.setCallback(getUserPlanCallback);
                objWebServicePlans.getUserPlans(app_key,
                        sfSession.getSessionKey(), Integer.parseInt(sfSession.getUserId()));
            } else {
                checkIfUserDeviceIsUpToDateWithUserDevice();
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };

    /** User plans callback **/
    private SFWebServiceCallback getUserPlanCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object object) {
            /** Plans **/
            PlansResponse plansResponse = (PlansResponse) object;
            SFStatusEntity objStatus = plansResponse.getStatus();
            if (objStatus.getErrorCode() == 0) {

                ArrayList<SFPlanEntity> arrayPlanEntity = plansResponse.getPlans();
                ArrayList<SFPlan> arrayPlan = new ArrayList<>();

                // Each plan entity becomes an SFPlan whose card and bonuses are all keyed by the
                // plan id.
                for (SFPlanEntity objPlanEntity : arrayPlanEntity) {
                    SFPlan objPlan = new SFPlan(objPlanEntity);
                    SFCard objCard = new SFCard(objPlan.getId(), objPlanEntity.getCard());
                    objPlan.setCard(objCard);

                    ArrayList<SFBonus> arrayBonus = new ArrayList<>();
                    // Dynamic bonuses are added first and fixed ones after them, into one list;
                    // both getters are called on every loop pass, so both lists must be non-null.
                    for (int i = 0; i < objPlanEntity.getDynamicBonuses().size(); i++) {
                        SFBonus objBonus = new SFBonus(objPlan.getId(),
                                objPlanEntity.getDynamicBonuses().get(i));
                        arrayBonus.add(objBonus);
                    }

                    for (int i = 0; i < objPlanEntity.getFixedBonuses().size(); i++) {
                        SFBonus objBonus = new SFBonus(objPlan.getId(),
                                objPlanEntity.getFixedBonuses().get(i));
                        arrayBonus.add(objBonus);
                    }

                    objPlan.setBonuses(arrayBonus);
                    arrayPlan.add(objPlan);
                }

                SFCardDAO sfCardDAO = new SFCardDAO(context);
                // Cards, the plans' bonuses and plans are all cleared before the new plans are
                // inserted. Nothing from the earlier plan set stays behind, while the bonuses that
                // the location step stored stay.
                sfCardDAO.deleteAllCards();

                SFBonusDAO sfBonusDAO = new SFBonusDAO(context);
                sfBonusDAO.deleteBonusesOf("SFDBPlan");

                SFPlanDAO sfPlanDAO = new SFPlanDAO(context);
                sfPlanDAO.deleteAllPlans();
                // Inserting after all three deletes leaves the plan tables holding exactly this
                // response's plans.
                sfPlanDAO.insertPlans(arrayPlan);

                // The last step of the signed-in pass; onFinished is reported only here and at the
                // end of the guest banner path.
                requestCallback.onFinished();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(objStatus.getErrorCode(),
                        objStatus.getErrorDescription()));
            }
        }

        @Override
        public void onError(int statusCode, int errorCode, String humanReadableText) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, humanReadableText));
        }
    };
}
