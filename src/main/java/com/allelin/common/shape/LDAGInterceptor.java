/*
 * OkHttp interceptor that passes each outgoing call through an APIGuard. It builds a guard request
 * from the URL, lets transformRequest fill in headers, and copies those headers onto a rebuilt
 * request before proceeding. It then hands the response headers to parseResponse. Any failure
 * falls back to sending the original request unchanged.
 */
package com.allelin.common.shape;

import com.talradex.AGRequest;
import com.talradex.AGResponse;
import com.talradex.APIGuard;
import com.allelin.common.util.LDLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LDAGInterceptor implements Interceptor {

    private APIGuard apiGuard;

    public LDAGInterceptor(APIGuard apiGuard) {
        this.apiGuard = apiGuard;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        try {
            // check request
            AGRequest.Builder builder = new AGRequest.Builder();
            // Every guard request is built with post(null) and the URL only, whatever the method
            // or body of the real request.
            builder.post(null);
            builder.url(chain.request().url().toString());
            AGRequest agRequest = builder.build();
            apiGuard.transformRequest(agRequest);

            HttpUrl url = request.url();
            Request.Builder requestBuilder = request.newBuilder().url(url);
            // addHeader appends rather than replaces, so a name the request already carries can
            // end up with two values.
            for (Map.Entry<String, String> e : agRequest.getHeaders().entrySet()) {
                requestBuilder.addHeader(e.getKey(), e.getValue());
            }
            Request nRequest = requestBuilder.build();
            response = chain.proceed(nRequest);

            // check response
            HashMap<String, String> headers = new HashMap<>();
            // Response.header returns the last value for a name, so a repeated header reaches the
            // guard as a single value, and a null value is skipped.
            for (String key : response.headers().names()) {
                String value = response.header(key);
                if (value != null) {
                    headers.put(key, value);
                }
            }
            AGResponse.Builder resBbuilder = new AGResponse.Builder();
            resBbuilder.headers(headers);
            AGResponse agResponse = resBbuilder.build();
            apiGuard.parseResponse(agResponse);
        } catch (Exception e) {
            LDLog.e("LDAGInterceptor::intercept exception thrown, full stack trace follows:", e);
            response = chain.proceed(request);
        }
        return response;
    }
}
