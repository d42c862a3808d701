package com.example.vansale.http;

import com.example.vansale.utils.Constants;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored login token and the JSON accept header to every call.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", "Bearer " + Hawk.get(Constants.TOKEN, "-"))
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
