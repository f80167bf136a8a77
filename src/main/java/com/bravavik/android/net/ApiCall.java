package com.bravavik.android.net;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * ApiService 各方法的返回值，由 ApiCallAdapterFactory 包装 Retrofit 的 Call。
 */
public class ApiCall<T> {

    private final Call<T> call;

    ApiCall(Call<T> call) {
        this.call = call;
    }

    /**
     * 在当前线程执行请求，返回服务端内容。
     *
     * @throws IOException    网络失败
     * @throws HttpException  HTTP 状态码不是 2xx
     */
    public T execute() throws IOException {
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }
}
