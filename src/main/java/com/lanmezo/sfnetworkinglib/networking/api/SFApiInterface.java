/*
 * Declares the library's REST endpoints for Retrofit, which generates an implementation that turns
 * each method call into an HTTP request. Paths are relative to the Retrofit instance's base URL.
 * {userId} and {businessId} placeholders are filled from @Path arguments, @Query arguments are
 * appended as query parameters, and appKey and sessionKey travel as headers. Each method only
 * builds a Call: nothing is sent until execute or enqueue runs on it, and a Call can run only
 * once. HEAD methods share paths with GET methods and return only status and headers.
 */
package com.lanmezo.sfnetworkinglib.networking.api;

import com.lanmezo.sfnetworkinglib.networking.models.response.AlohaPlansResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.AppMessageResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BannersResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BaseResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.CreditUpdateResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.FeedbackPropertiesResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.LocationsResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.PlansResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.PromotionsResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.UserAuthResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.UserTiersResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Methods are grouped by the first path segment (aloha, user, promo, stamp, message, business).
 * Every method declares a JSON Content-Type header, including GET and HEAD calls that send no
 * body.
 */
public interface SFApiInterface {

    //region **********************[ Aloha ]****************************//

    @GET("aloha/{userId}/getUserPlans")
    @Headers({"Content-Type: application/json"})
    Call<AlohaPlansResponse> alohaGetUserPlans(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId);

    /**
     * Same PATCH shape as updateUser under the aloha prefix; the map is converted into the request
     * body, so its keys become the field names the server receives.
     */
    @PATCH("aloha/{userId}/")
    @Headers({"Content-Type: application/json"})
    Call<BaseResponse> alohaUpdateUser(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId,
            @Body HashMap<String, Object> body);

    /**
     * Needs only appKey; like login and signup, it returns UserAuthResponse.
     */
    @POST("aloha/signup/")
    @Headers({"Content-Type: application/json"})
    Call<UserAuthResponse> alohaSignup(
            @Header("appKey") String appKey,
            @Body HashMap<String, Object> body);

    //endregion

    //region **********************[ User ]****************************//

    @GET("user/{userId}/")
    @Headers({"Content-Type: application/json"})
    Call<UserAuthResponse> getUser(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId);

    /**
     * The body is typed HashMap<String, String>, unlike the Object maps elsewhere, so every login
     * field must be passed as a string.
     */
    @POST("user/login/")
    @Headers({"Content-Type: application/json"})
    Call<UserAuthResponse> login(
            @Header("appKey") String appKey,
            @Body HashMap<String, String> body);

    /**
     * Along with login and forgotPassword, one of the user calls that send only appKey; the rest
     * also need sessionKey.
     */
    @POST("user/signup/")
    @Headers({"Content-Type: application/json"})
    Call<UserAuthResponse> signup(
            @Header("appKey") String appKey,
            @Body HashMap<String, Object> body);

    @POST("user/forgotPassword/")
    @Headers({"Content-Type: application/json"})
    Call<BaseResponse> forgotPassword(
            @Header("appKey") String appKey,
            @Body HashMap<String, Object> body);

    /**
     * userId is written into the URL as decimal text; for example, 42 gives
     * user/42/changePassword/.
     */
    @POST("user/{userId}/changePassword/")
    @Headers({"Content-Type: application/json"})
    Call<BaseResponse> changePassword(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId,
            @Body HashMap<String, Object> body);

    /**
     * Retrofit sends the path exactly as written, so updateDevice and updateLocation have no
     * trailing slash while changePassword does.
     */
    @PUT("user/{userId}/updateDevice")
    @Headers({"Content-Type: application/json"})
    Call<BaseResponse> updateDevice(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId,
            @Body HashMap<String, Object> body);

    @PUT("user/{userId}/updateLocation")
    @Headers({"Content-Type: application/json"})
    Call<BaseResponse> updateLocation(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId,
            @Body HashMap<String, Object> body);

    /**
     * Shares its path with getUser; only the HTTP method, PATCH versus GET, tells the two requests
     * apart.
     */
    @PATCH("user/{userId}/")
    @Headers({"Content-Type: application/json"})
    Call<BaseResponse> updateUser(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId,
            @Body HashMap<String, Object> body);

    //endregion

    //region **********************[ Promotions ]****************************//

    @HEAD("promo/{userId}/getUserPlans")
    @Headers({"Content-Type: application/json"})
    Call<Void> getHeadUserPlans(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId);

    /**
     * Paired with the HEAD call above on the same path; Retrofit requires a HEAD method to declare
     * Call<Void>, because a HEAD response has no body to convert.
     */
    @GET("promo/{userId}/getUserPlans")
    @Headers({"Content-Type: application/json"})
    Call<PlansResponse> getUserPlans(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId);

    @GET("promo/{userId}/getUserTiers")
    @Headers({"Content-Type: application/json"})
    Call<UserTiersResponse> getUserTiers(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId);

    @HEAD("promo/{userId}/getBanners")
    @Headers({"Content-Type: application/json"})
    Call<Void> getHeadBanners(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId);

    /**
     * GET counterpart of getHeadBanners, taking the same three arguments.
     */
    @GET("promo/{userId}/getBanners")
    @Headers({"Content-Type: application/json"})
    Call<BannersResponse> getBanners(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId);

    /**
     * Same path without the user segment, and it sends no sessionKey, so banners can be requested
     * with appKey alone.
     */
    @GET("promo/getBanners")
    @Headers({"Content-Type: application/json"})
    Call<BannersResponse> getBannersWithOutUser(@Header("appKey") String appKey);

    /**
     * Unlike getLocations below, this HEAD call also sends sessionKey, so the two requests on this
     * path carry different headers. Query values are converted to text, the boolean as "true" or
     * "false".
     */
    @HEAD("promo/getLocationsList")
    @Headers({"Content-Type: application/json"})
    Call<Void> getHeadLocations(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("orderBy") String orderBy,
            @Query("sortAscending") boolean sortAscending);


    /**
     * Query parameters follow declaration order; for example, pageNumber 1 and pageSize 20 appear
     * as pageNumber=1&pageSize=20. A null orderBy makes Retrofit leave that parameter out.
     */
    @GET("promo/getLocationsList")
    @Headers({"Content-Type: application/json"})
    Call<LocationsResponse> getLocations(
            @Header("appKey") String appKey,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("orderBy") String orderBy,
            @Query("sortAscending") boolean sortAscending);

    /**
     * HEAD counterpart of getPromotions with identical arguments.
     */
    @HEAD("promo/{userId}/getPromotions")
    @Headers({"Content-Type: application/json"})
    Call<Void> getHeadPromotions(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude);

    /**
     * The coordinates are primitive doubles, so every call must supply both, and they are always
     * sent.
     */
    @GET("promo/{userId}/getPromotions")
    @Headers({"Content-Type: application/json"})
    Call<PromotionsResponse> getPromotions(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude);

    //endregion

    //region **********************[ Stamps ]****************************//

    @POST("stamp/{userId}/creditUpdate")
    @Headers({"Content-Type: application/json"})
    Call<CreditUpdateResponse> creditUpdate(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId,
            @Body HashMap<String, Object> body);

    //endregion

    //region **********************[ Message ]****************************//

    @POST("message/addFeedback")
    @Headers({"Content-Type: application/json"})
    Call<BaseResponse> addFeedback(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Body HashMap<String, Object> body);

    /**
     * Like addFeedback, it has no path or query parameter, so anything beyond the two headers must
     * travel in the body map.
     */
    @POST("message/sendMessageToBusiness")
    @Headers({"Content-Type: application/json"})
    Call<BaseResponse> sendMessageToBusiness(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Body HashMap<String, Object> body);

    /**
     * userId goes into the path and businessId into the query; for example, 7 and 3 request
     * message/7/inappMessage?businessId=3.
     */
    @GET("message/{userId}/inappMessage")
    @Headers({"Content-Type: application/json"})
    Call<AppMessageResponse> inAppMessage(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("userId") int userId,
            @Query("businessId") int businessId);

    //endregion

    //region **********************[ Business ]****************************//

    @GET("business/{businessId}/properties")
    @Headers({"Content-Type: application/json"})
    Call<FeedbackPropertiesResponse> getFeedbackProperties(
            @Header("appKey") String appKey,
            @Header("sessionKey") String sessionKey,
            @Path("businessId") int businessId);

    //endregion

}
