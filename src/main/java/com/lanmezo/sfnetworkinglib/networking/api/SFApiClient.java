package com.lanmezo.sfnetworkinglib.networking.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanmezo.sfnetworkinglib.networking.models.SFErrorDetailEntity;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the loyalty platform's API. The base URL is a setting: the system
 * property sf.api.baseUrl, or DEFAULT_BASE_URL, the platform's stand-in on this machine.
 */
public class SFApiClient {

    public static final String BASE_URL_PROPERTY = "sf.api.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://localhost:8089/";

    /**
     * serializeNulls keeps null values of the request maps as keys, as SFWebService expects.
     */
    private static final Gson gson = new GsonBuilder().serializeNulls().create();
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    /**
     * Reads the {"id":N,"detail":"..."} body of a failed reply. A missing or unreadable body gives
     * id 0, which SFErrorHelper reports as a generic error.
     */
    public static SFErrorDetailEntity parseError(ResponseBody errorBody) {
        SFErrorDetailEntity error = null;
        if (errorBody != null) {
            try {
                error = gson.fromJson(errorBody.charStream(), SFErrorDetailEntity.class);
            } catch (RuntimeException e) {
                error = null;
            } finally {
                errorBody.close();
            }
        }
        return error != null ? error : new SFErrorDetailEntity(0, "");
    }
}
