/*
 * Declares the Retrofit endpoints for site-level app info, navigation, home content and feedback.
 * Every path starts with a slash, so Retrofit resolves it against the host root rather than
 * against any path in the base URL.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.AppInfoResponse;
import com.allelin.common.api.models.Feedback;
import com.allelin.common.api.models.FeedbackResponse;
import com.allelin.common.api.models.HomeResponse;
import com.allelin.common.api.models.NavigationNodeResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SiteInfoService {
    /**
     * The only call not scoped by a base site id; it and the navigation call send a No-Cart-Id
     * header set to true.
     */
    @GET("/ecommerce/v2/info")
    @Headers("No-Cart-Id: true")
    Observable<AppInfoResponse> getAppInfo();

    @GET("/ecommerce/v2/{baseSiteId}/navigation")
    @Headers("No-Cart-Id: true")
    Observable<NavigationNodeResponse> getNavigationInfo(@Path("baseSiteId") String baseSiteId);

    @GET("/ecommerce/v2/{baseSiteId}/home")
    Observable<HomeResponse> getHomeContent(@Path("baseSiteId") String baseSiteId);

    @POST("/ecommerce/v2/{baseSiteId}/feedback")
    @Headers({"No-Shopping-Mode: true"})
    Observable<FeedbackResponse> postFeedback(
            @Path("baseSiteId") String baseSiteId,
            @Body Feedback feedback
    );
}
