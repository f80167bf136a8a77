/*
 * Declares the Retrofit endpoints for device registration and saving, backhaul info, app start,
 * stay and register reports, and channel number lookup. Every method returns an ApiCall of the raw
 * String response, and all but getChannelNoByHeader send a JSONObject as the request body. Each
 * carries @SkipCallbackExecutor, which tells Retrofit to deliver results on the thread that
 * finished the call rather than through the platform callback executor.
 */
package com.bravavik.android.device;

import com.bravavik.android.net.ApiCall;

import org.json.JSONObject;

import retrofit2.SkipCallbackExecutor;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * With encoded = true the path value is inserted as given, so slashes in it form several URL
     * segments instead of being escaped.
     */
    @SkipCallbackExecutor
    @POST("{path}")
    ApiCall<String> postToPathEncoded(@Path(value = "path", encoded = true) String path, @Body JSONObject data);

    /**
     * Declared exactly like postToPathEncoded, so both make the same request for the same
     * arguments.
     */
    @SkipCallbackExecutor
    @POST("{path}")
    ApiCall<String> postToPath(@Path(value = "path", encoded = true) String path, @Body JSONObject data);


    @Deprecated
    @SkipCallbackExecutor
    @POST("common/get_channel_no")
    ApiCall<String> getChannelNo(@Body JSONObject data);


    /**
     * This path segment uses Retrofit's default encoding, so a value containing "/" is
     * percent-escaped rather than split into segments.
     */
    @SkipCallbackExecutor
    @POST("{path}/backhaul/info/v2")
    ApiCall<String> getBackhaulInfo(@Path("path") String path, @Body JSONObject data);


    @SkipCallbackExecutor
    @POST("{path}/save_device")
    ApiCall<String> saveDevice(@Path("path") String path, @Body JSONObject data);


    @SkipCallbackExecutor
    @POST("{path}/regist_device_v3")
    ApiCall<String> registerDeviceV3(@Path("path") String path, @Body JSONObject data);

    @SkipCallbackExecutor
    @POST("{app}/action/start_app")
    ApiCall<String> startApp(@Path("app") String app, @Body JSONObject data);

    @SkipCallbackExecutor
    @POST("{app}/action/stay")
    ApiCall<String> reportStay(@Path("app") String app, @Body JSONObject data);

    /**
     * Sends its two values as the "udi" and "wareId" request headers and has no body.
     */
    @Deprecated
    @SkipCallbackExecutor
    @GET("api/get_channel_no")
    ApiCall<String> getChannelNoByHeader(@Header("udi") String udi, @Header("wareId") String wareId);

    @SkipCallbackExecutor
    @POST("{app}/action/register")
    ApiCall<String> registerApp(@Path("app") String app, @Body JSONObject data);

    @SkipCallbackExecutor
    @POST("{path}/save_device_v3")
    ApiCall<String> saveDeviceV3(@Path("path") String path, @Body JSONObject data);

}
