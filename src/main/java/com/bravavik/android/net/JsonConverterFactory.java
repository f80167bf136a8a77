/*
 * Supplies a request body converter only for parameters declared as JSONObject: it serializes the
 * object with toString and tags the body with the JSON media type.
 */
package com.bravavik.android.net;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把 JSONObject 类型的 @Body 作为 application/json 请求体发送。
 */
public class JsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The check is identity on the declared type, so any other declared type gets null and
        // Retrofit moves on to its next converter factory.
        if (type != JSONObject.class) {
            return null;
        }
        return (Converter<JSONObject, RequestBody>) value -> RequestBody.create(JSON, value.toString());
    }
}
