/*
 * Wraps a Retrofit API interface so that each request method builds its arguments, sends the call
 * asynchronously with enqueue, and reports the outcome to a single shared SFWebServiceCallback.
 * The constructor creates apiService from SFApiClient's client, and setCallback stores the
 * listener; every handler dereferences that listener, so it has to be set before any response
 * arrives. Calls that return a body pass a non-null body to onFinished; otherwise they decode
 * errorBody through SFApiClient.parseError and report it with the HTTP status to onError. Calls
 * typed Call<Void> pass the response headers to onFinished instead. Transport failures become
 * onError(504, 504, ...) for socket timeouts and onError(999, 99, ...) for anything else.
 */
package com.lanmezo.sfnetworkinglib.networking;

import com.lanmezo.sfnetworkinglib.networking.api.SFApiClient;
import com.lanmezo.sfnetworkinglib.networking.api.SFApiInterface;
import com.lanmezo.sfnetworkinglib.networking.callbacks.SFWebServiceCallback;
import com.lanmezo.sfnetworkinglib.networking.models.SFErrorDetailEntity;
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

import java.net.SocketTimeoutException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance holds one listener, so results from overlapping requests on the same instance all
 * land in the same callback. Two calls with the same result type, such as two getUserData
 * requests, cannot be told apart there; callers that need per-request routing should use separate
 * instances.
 */
public class SFWebService {

    /**
     * Retrofit proxy built once per instance in the constructor. Every request method calls it to
     * obtain a Call and then enqueues that Call.
     */
    SFApiInterface apiService;
    /**
     * Read when a response or failure is delivered, not when the request is enqueued. Replacing it
     * while a request is in flight therefore sends that request's result to the new listener. It
     * stays null until setCallback runs, and a handler firing in that state throws
     * NullPointerException.
     */
    SFWebServiceCallback serviceCallback;

    public SFWebService() {

        // create generates an implementation of SFApiInterface from the configured client; the
        // same proxy serves all request methods of this instance.
        apiService = SFApiClient.getClient().create(SFApiInterface.class);
    }

    public void setCallback(SFWebServiceCallback callback) {

        // Plain assignment with no synchronization, while the handlers read the field later from
        // the enqueue callbacks. Set it before issuing requests rather than in parallel with them.
        this.serviceCallback = callback;
    }

    /**
     * Builds a two-level body: account fields at the top level and profile fields nested under
     * userProfile. Birthday, gender, countryCode and language are put even when null, while
     * businessSector is omitted when null. For example, a null sector gives a userProfile map with
     * exactly four keys, and a non-null one gives five.
     */
    public void signup(final String appKey, final String fullName, final String firstName, final String lastName, final String email, final String password, final String birthday, final String gender, final String countryCode, final String language, final String businessSector) {

        HashMap<String, Object> userProfile = new HashMap<>();
        userProfile.put("birthday", birthday);
        userProfile.put("gender", gender);
        userProfile.put("countryCode", countryCode);
        userProfile.put("language", language);

        if (businessSector != null) {

            userProfile.put("businessSector", businessSector);
        }

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("fullName", fullName);
        parameters.put("firstName", firstName);
        parameters.put("lastName", lastName);
        parameters.put("email", email);
        parameters.put("password", password);
        // The whole profile map is stored as one value, so it stays nested under userProfile
        // instead of being merged into the top-level keys.
        parameters.put("userProfile", userProfile);

        // This only builds the Call; nothing goes over the network until enqueue below.
        final Call<UserAuthResponse> signUpCall = apiService.signup(appKey, parameters);

        // enqueue returns immediately; the outcome arrives later through either onResponse or
        // onFailure.
        signUpCall.enqueue(new Callback<UserAuthResponse>() {

            @Override
            public void onResponse(Call<UserAuthResponse> call, Response<UserAuthResponse> response) {

                // Retrofit fills body only for successful responses, so a non-2xx reply lands in
                // the else branch, where the server's payload is in errorBody.
                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    // parseError turns the raw error body into an id and a detail, and
                    // response.code() supplies the HTTP status. For example, a 401 reply becomes
                    // onError(401, id, detail).
                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<UserAuthResponse> call, Throwable t) {

                // A socket timeout puts 504 in both the status and the id slots. Concatenating
                // with an empty string turns a null message into the text "null", so the detail
                // argument is never a null reference.
                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    // Any other failure, such as an unreachable host or a body the converter
                    // cannot parse, is reported with status 999 and id 99.
                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Sends only email and password, in a String-to-String map unlike the Object maps elsewhere.
     * Success delivers a UserAuthResponse, the same type as signup and getUserData, so a shared
     * listener cannot distinguish these by type alone.
     */
    public void login(final String appKey, final String email, final String password) {

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("email", email);
        parameters.put("password", password);

        Call<UserAuthResponse> call = apiService.login(appKey, parameters);

        call.enqueue(new Callback<UserAuthResponse>() {

            @Override
            public void onResponse(final Call<UserAuthResponse> call, final Response<UserAuthResponse> response) {

                // Same split as signup: a non-null body goes to onFinished, and otherwise the
                // parsed error goes to onError together with response.code().
                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<UserAuthResponse> call, Throwable t) {

                // Failure mapping is identical across all request methods: 504/504 for timeouts,
                // 999/99 otherwise.
                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Needs only the app key, with no session or user id. The address is sent under the key
     * emailaddress, not email as in login and signup, so this body uses a different field name for
     * the same value.
     */
    public void forgotPassword(final String appKey, final String emailaddress) {

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("emailaddress", emailaddress);

        Call<BaseResponse> call = apiService.forgotPassword(appKey, parameters);

        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                // The BaseResponse body is passed on untouched; this layer does not inspect any
                // status or message fields inside it.
                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Authenticated call: session and userId go to the API method as separate arguments, while
     * only the current and new passwords travel in the body map.
     */
    public void changePassword(final String appKey, final String session, final int userId, final String currentPassword, final String newPassword) {

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("currentPassword", currentPassword);
        parameters.put("newPassword", newPassword);

        Call<BaseResponse> call = apiService.changePassword(appKey, session, userId, parameters);

        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                // A successful reply still only means the server accepted the request; any outcome
                // flags inside BaseResponse are left for the listener to read.
                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Read-only request with no body map; on success the listener receives a UserTiersResponse.
     */
    public void getUserTiers(final String appKey, final String session, final int userId) {

        Call<UserTiersResponse> call = apiService.getUserTiers(appKey, session, userId);

        call.enqueue(new Callback<UserTiersResponse>() {

            @Override
            public void onResponse(Call<UserTiersResponse> call, Response<UserTiersResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<UserTiersResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * No body is built; userId and businessId are both handed to the API method as arguments
     * alongside the session.
     */
    public void getInAppMessage(final String appKey, final String session, final int userId, final int businessId) {

        Call<AppMessageResponse> call = apiService.inAppMessage(appKey, session, userId, businessId);

        call.enqueue(new Callback<AppMessageResponse>() {

            @Override
            public void onResponse(Call<AppMessageResponse> call, Response<AppMessageResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<AppMessageResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Primitive arguments are autoboxed into Integer, Boolean and Double values in the map. For
     * example, stampNum 3, isRedeem false and latitude 41.5 become the map values 3, false and
     * 41.5. code is the only reference-typed field here and is put even when null.
     */
    public void creditUpdate(final String appKey,
                             final String session,
                             final int userId,
                             int businessId,
                             int branchId,
                             int stampNum,
                             String code,
                             boolean isRedeem,
                             int cardId,
                             double latitude,
                             double longitude) {

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("businessId", businessId);
        parameters.put("branchId", branchId);
        parameters.put("stampNum", stampNum);
        parameters.put("code", code);
        parameters.put("isRedeem", isRedeem);
        parameters.put("cardId", cardId);
        parameters.put("latitude", latitude);
        parameters.put("longitude", longitude);

        // userId is passed as its own argument here, not inside the body map built above.
        Call<CreditUpdateResponse> call = apiService.creditUpdate(appKey, session, userId, parameters);

        call.enqueue(new Callback<CreditUpdateResponse>() {

            @Override
            public void onResponse(Call<CreditUpdateResponse> call, Response<CreditUpdateResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<CreditUpdateResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Reports device details in the body. The signalId argument is sent under the key oneSignalID,
     * so the body key and the Java parameter name differ. All five values are put even when null.
     */
    public void updateDevice(final String appKey, final String session, final int userId, String platform, String osVersion, String device, String appId, String signalId) {

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("platform", platform);
        parameters.put("osVersion", osVersion);
        parameters.put("device", device);
        parameters.put("appId", appId);
        parameters.put("oneSignalID", signalId);

        // Success yields only a BaseResponse acknowledgement; nothing from the device data comes
        // back.
        Call<BaseResponse> call = apiService.updateDevice(appKey, session, userId, parameters);

        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * The body holds just latitude and longitude as boxed Doubles, with userId passed separately.
     * A BaseResponse acknowledges the update.
     */
    public void updateLocation(final String appKey, final String session, final int userId, double latitude, double longitude) {

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("latitude", latitude);
        parameters.put("longitude", longitude);

        Call<BaseResponse> call = apiService.updateLocation(appKey, session, userId, parameters);

        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Fetches the user record for session and userId with no body. The result type matches login
     * and signup, so a listener shared with those calls sees the same class from all three.
     */
    public void getUserData(final String appKey, final String session, final int userId) {

        Call<UserAuthResponse> call = apiService.getUser(appKey, session, userId);

        call.enqueue(new Callback<UserAuthResponse>() {

            @Override
            public void onResponse(Call<UserAuthResponse> call, Response<UserAuthResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<UserAuthResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Partial update: every field is optional, and only non-null values are put, at both levels.
     * For example, passing only email and language gives {email, userProfile: {language}}; with
     * everything null the body is {userProfile: {}}.
     */
    public void updateUserData(final String appKey,
                               final String session,
                               final int userId,
                               String fullName,
                               String firstName,
                               String lastName,
                               String email,
                               String birthday,
                               String gender,
                               String countryCode,
                               String language,
                               String businessSector) {

        // Unlike signup, a null birthday, gender, countryCode or language is omitted here rather
        // than stored under its key with a null value.
        HashMap<String, Object> userProfile = new HashMap<>();
        if (birthday != null) {

            userProfile.put("birthday", birthday);
        }
        if (gender != null) {
            userProfile.put("gender", gender);
        }
        if (countryCode != null) {
            userProfile.put("countryCode", countryCode);
        }
        if (language != null) {
            userProfile.put("language", language);
        }
        if (businessSector != null) {
            userProfile.put("businessSector", businessSector);
        }

        HashMap<String, Object> parameters = new HashMap<>();
        if (fullName != null) {
            parameters.put("fullName", fullName);
        }
        if (firstName != null) {
            parameters.put("firstName", firstName);
        }
        if (lastName != null) {
            parameters.put("lastName", lastName);
        }
        if (email != null) {
            parameters.put("email", email);
        }
        // Added unconditionally, so userProfile is present even when every profile argument was
        // null and the map is empty.
        parameters.put("userProfile", userProfile);

        Call<BaseResponse> call = apiService.updateUser(appKey, session, userId, parameters);

        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Here userId is carried inside the body map rather than as a separate API argument. subject,
     * to and msg are put as given, including null.
     */
    public void sendMessageToBusiness(final String appKey, final String session, final int userId, String subject, String to, String msg) {

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("userId", userId);
        parameters.put("subject", subject);
        parameters.put("to", to);
        parameters.put("msg", msg);

        Call<BaseResponse> call = apiService.sendMessageToBusiness(appKey, session, parameters);

        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Keyed by session and businessId only; no userId is sent. On success the listener receives a
     * FeedbackPropertiesResponse.
     */
    public void getFeedbackProperties(final String appKey, final String session, int businessId) {

        Call<FeedbackPropertiesResponse> call = apiService.getFeedbackProperties(appKey, session, businessId);

        call.enqueue(new Callback<FeedbackPropertiesResponse>() {

            @Override
            public void onResponse(Call<FeedbackPropertiesResponse> call, Response<FeedbackPropertiesResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<FeedbackPropertiesResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * As in sendMessageToBusiness, userId travels in the body. rate is boxed to Double, and
     * textReason is sent under the key textualReason, so the Java name and the body key differ.
     */
    public void addFeedback(final String appKey, final String session, int userId, int businessId, int branchId, int stampId, double rate, String text, String textReason) {

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("userId", userId);
        parameters.put("businessId", businessId);
        parameters.put("branchId", branchId);
        parameters.put("stampId", stampId);
        parameters.put("rate", rate);
        parameters.put("text", text);
        parameters.put("textualReason", textReason);

        Call<BaseResponse> call = apiService.addFeedback(appKey, session, parameters);

        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Call<Void> carries no body, so only the reply's headers are forwarded. onResponse never
     * consults errorBody or parseError.
     */
    public void getHeadBanners(final String appKey, final String session, final int userId) {

        Call<Void> call = apiService.getHeadBanners(appKey, session, userId);

        call.enqueue(new Callback<Void>() {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                // The status code is not checked, so a 404 or 500 reply also reaches onFinished,
                // carrying that reply's headers.
                SFWebService.this.serviceCallback.onFinished(response.headers());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Body-returning counterpart of getHeadBanners with the same arguments, delivering
     * BannersResponse through the usual body/error split.
     */
    public void getBanners(final String appKey, final String session, final int userId) {

        Call<BannersResponse> call = apiService.getBanners(appKey, session, userId);

        call.enqueue(new Callback<BannersResponse>() {

            @Override
            public void onResponse(Call<BannersResponse> call, Response<BannersResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<BannersResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Needs only appKey, so it works without a session or user id; otherwise it behaves like
     * getBanners.
     */
    public void getBannersWithOutUser(final String appKey) {

        Call<BannersResponse> call = apiService.getBannersWithOutUser(appKey);

        call.enqueue(new Callback<BannersResponse>() {

            @Override
            public void onResponse(Call<BannersResponse> call, Response<BannersResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<BannersResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Paging and sort arguments are forwarded unchanged and not validated here. Headers come back
     * for any status.
     */
    public void getHeadLocations(final String appKey, final String session, double latitude, double longitude, int pageNumber, int pageSize, String orderBy, boolean sortAscending) {

        Call<Void> call = apiService.getHeadLocations(appKey, session, latitude, longitude, pageNumber, pageSize, orderBy, sortAscending);

        call.enqueue(new Callback<Void>() {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                // As in getHeadBanners, both successful and error replies reach onFinished with
                // their headers.
                SFWebService.this.serviceCallback.onFinished(response.headers());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Unlike getHeadLocations, this takes no session. pageNumber, pageSize, orderBy and
     * sortAscending pass straight through, with no range or value check in this method.
     */
    public void getLocations(final String appKey, double latitude, double longitude, int pageNumber, int pageSize, String orderBy, boolean sortAscending) {

        Call<LocationsResponse> call = apiService.getLocations(appKey, latitude, longitude, pageNumber, pageSize, orderBy, sortAscending);

        call.enqueue(new Callback<LocationsResponse>() {

            @Override
            public void onResponse(Call<LocationsResponse> call, Response<LocationsResponse> response) {

                // A null body, meaning a non-2xx reply, is decoded as an error; a
                // LocationsResponse otherwise goes to onFinished.
                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<LocationsResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Headers-only variant of getUserPlans. Any HTTP status reaches onFinished as headers, and
     * only transport failures reach onError.
     */
    public void getHeadUserPlans(final String appKey, final String session, final int userId) {

        Call<Void> call = apiService.getHeadUserPlans(appKey, session, userId);

        call.enqueue(new Callback<Void>() {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                // Headers are forwarded without inspecting the status code, as in the other
                // Call<Void> methods.
                SFWebService.this.serviceCallback.onFinished(response.headers());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Returns PlansResponse for the same session and userId that getHeadUserPlans uses.
     */
    public void getUserPlans(final String appKey, final String session, final int userId) {

        Call<PlansResponse> call = apiService.getUserPlans(appKey, session, userId);

        call.enqueue(new Callback<PlansResponse>() {

            @Override
            public void onResponse(Call<PlansResponse> call, Response<PlansResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<PlansResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Sends userId together with a position given as latitude and longitude, and receives only
     * headers back.
     */
    public void getHeadPromotions(final String appKey, final String session, final int userId, double latitude, double longitude) {

        Call<Void> call = apiService.getHeadPromotions(appKey, session, userId, latitude, longitude);

        call.enqueue(new Callback<Void>() {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                // No error decoding happens here, so error statuses surface to the listener only
                // through the headers object.
                SFWebService.this.serviceCallback.onFinished(response.headers());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Body counterpart of getHeadPromotions with identical arguments, returning PromotionsResponse
     * or a parsed error.
     */
    public void getPromotions(final String appKey, final String session, final int userId, double latitude, double longitude) {

        Call<PromotionsResponse> call = apiService.getPromotions(appKey, session, userId, latitude, longitude);

        call.enqueue(new Callback<PromotionsResponse>() {

            @Override
            public void onResponse(Call<PromotionsResponse> call, Response<PromotionsResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<PromotionsResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Builds exactly the same body as signup, including storing null for the four base profile
     * fields and omitting a null businessSector. It differs only in calling
     * apiService.alohaSignup, and a field change in one builder is not reflected in the other.
     */
    public void alohaSignup(final String appKey, final String fullName, final String firstName, final String lastName, final String email, final String password, final String birthday, final String gender, final String countryCode, final String language, final String businessSector) {

        HashMap<String, Object> userProfile = new HashMap<>();
        userProfile.put("birthday", birthday);
        userProfile.put("gender", gender);
        userProfile.put("countryCode", countryCode);
        userProfile.put("language", language);
        if (businessSector != null) {
            userProfile.put("businessSector", businessSector);
        }

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("fullName", fullName);
        parameters.put("firstName", firstName);
        parameters.put("lastName", lastName);
        parameters.put("email", email);
        parameters.put("password", password);
        parameters.put("userProfile", userProfile);

        final Call<UserAuthResponse> signUpCall = apiService.alohaSignup(appKey, parameters);

        signUpCall.enqueue(new Callback<UserAuthResponse>() {

            @Override
            public void onResponse(Call<UserAuthResponse> call, Response<UserAuthResponse> response) {

                // Success delivers UserAuthResponse, the same type as signup, so a listener shared
                // by both cannot tell which endpoint answered from the type alone.
                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<UserAuthResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Same optional-field body as updateUserData: null arguments are dropped, and userProfile is
     * always present. The request is sent through alohaUpdateUser.
     */
    public void alohaUpdateUserData(final String appKey,
                                    final String session,
                                    final int userId,
                                    String fullName,
                                    String firstName,
                                    String lastName,
                                    String email,
                                    String birthday,
                                    String gender,
                                    String countryCode,
                                    String language,
                                    String businessSector) {

        HashMap<String, Object> userProfile = new HashMap<>();
        if (birthday != null) {
            userProfile.put("birthday", birthday);
        }
        if (gender != null) {
            userProfile.put("gender", gender);
        }
        if (countryCode != null) {
            userProfile.put("countryCode", countryCode);
        }
        if (language != null) {
            userProfile.put("language", language);
        }
        if (businessSector != null) {
            userProfile.put("businessSector", businessSector);
        }

        HashMap<String, Object> parameters = new HashMap<>();
        if (fullName != null) {
            parameters.put("fullName", fullName);
        }
        if (firstName != null) {
            parameters.put("firstName", firstName);
        }
        if (lastName != null) {
            parameters.put("lastName", lastName);
        }
        if (email != null) {
            parameters.put("email", email);
        }
        // Always put, even when empty, matching updateUserData.
        parameters.put("userProfile", userProfile);

        Call<BaseResponse> call = apiService.alohaUpdateUser(appKey, session, userId, parameters);

        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }

    /**
     * Returns AlohaPlansResponse, a different type from the PlansResponse of getUserPlans, so a
     * shared listener can tell these two results apart by type.
     */
    public void alohaGetUserPlans(final String appKey, final String session, final int userId) {

        Call<AlohaPlansResponse> call = apiService.alohaGetUserPlans(appKey, session, userId);

        call.enqueue(new Callback<AlohaPlansResponse>() {

            @Override
            public void onResponse(Call<AlohaPlansResponse> call, Response<AlohaPlansResponse> response) {

                if (response.body() != null) {

                    SFWebService.this.serviceCallback.onFinished(response.body());
                } else {

                    SFErrorDetailEntity error = SFApiClient.parseError(response.errorBody());
                    SFWebService.this.serviceCallback.onError(response.code(), error.getId(), error.getDetail());
                }
            }

            @Override
            public void onFailure(Call<AlohaPlansResponse> call, Throwable t) {

                // Same failure mapping as every other method: 504/504 for a socket timeout, 999/99
                // for any other throwable.
                if (t instanceof SocketTimeoutException) {

                    SFWebService.this.serviceCallback.onError(504, 504, t.getMessage() + "");
                } else {

                    SFWebService.this.serviceCallback.onError(999, 99, t.getMessage() + "");
                }
            }
        });
    }
}
