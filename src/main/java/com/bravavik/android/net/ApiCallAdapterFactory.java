/*
 * Lets Retrofit accept ApiCall<T> as a service method's return type. For such a method, get
 * returns an adapter whose responseType is T, so the converters decode the body as T, and whose
 * adapt wraps Retrofit's Call in an ApiCall. Any other return type gets null, so Retrofit asks its
 * other factories.
 */
package com.bravavik.android.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * 让 Retrofit 接受 ApiCall&lt;T&gt; 作为接口方法的返回类型。
 */
public class ApiCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("ApiCall must be parameterized, e.g. ApiCall<String>");
        }
        // For ApiCall<? extends String>, the upper bound String becomes the response type.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, ApiCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ApiCall<Object> adapt(Call<Object> call) {
                return new ApiCall<>(call);
            }
        };
    }
}
