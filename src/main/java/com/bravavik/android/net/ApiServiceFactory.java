/*
 * Builds the ApiService on the config's server URL. Retrofit tries converter factories in the
 * order they are added, so a JSONObject body goes to JsonConverterFactory first, while String
 * bodies and responses fall through to the scalars converter.
 */
package com.bravavik.android.net;

import com.bravavik.android.device.ApiService;
import com.bravavik.android.device.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiServiceFactory {

    /**
     * 以 config.serverUrl 为 base URL 创建 ApiService（Retrofit 要求它以 "/" 结尾）。
     */
    public static ApiService create(AppConfig config) {
        return new Retrofit.Builder()
                .baseUrl(config.serverUrl)
                .addCallAdapterFactory(new ApiCallAdapterFactory())
                .addConverterFactory(new JsonConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
