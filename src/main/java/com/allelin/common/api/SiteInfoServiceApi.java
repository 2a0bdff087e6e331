package com.allelin.common.api;

import com.allelin.common.api.models.AppInfoResponse;
import com.allelin.common.api.models.Feedback;
import com.allelin.common.api.models.FeedbackResponse;
import com.allelin.common.api.models.HomeResponse;
import com.allelin.common.api.models.NavigationNodeResponse;

import io.reactivex.Observable;

/**
 * Site Info service API interface, names are important.
 */
public interface SiteInfoServiceApi {

    /**
     * This method will post feedback
     */
    interface postFeedback {
        /**
         * Posting feedback emits a FeedbackResponse.
         */
        Observable<Response<FeedbackResponse>> asObservable(Feedback feedback);
    }

    /**
     * This method will get the navigation information for the application.
     */
    interface getNavigationInfo {
        Observable<Response<NavigationNodeResponse>> asObservable();
    }

    /**
     * This will ask for the content to generate the home screen UI
     */
    interface getHomeContent{
        /**
         * Emits the HomeResponse content used to build the home screen.
         */
        Observable<Response<HomeResponse>> asObservable();
    }

    /**
     * This will ask for some misc app info end points
     */
    interface getAppInfo{
        Observable<Response<AppInfoResponse>> asObservable();
    }
}
