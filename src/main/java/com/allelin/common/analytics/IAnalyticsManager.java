/*
 * Declares the analytics hub that screens write to and loggers read from. Each setter or track
 * call has a matching Observable getter, and AdobeAnalyticsLogger subscribes to those getters in
 * its init to build and send its hits. Screens come in enum and plain-string forms, each as a main
 * or temporary screen with a bannerAware flag.
 */
package com.allelin.common.analytics;

import android.content.Context;

import androidx.core.util.Pair;

import com.allelin.analytics.Analytics;
import com.allelin.common.Banner;

import io.reactivex.Observable;

import lombok.Value;
import lombok.experimental.NonFinal;

public interface IAnalyticsManager {

    void trackPageView();

    void trackAction(Analytics.Action action, String subSection);

    void trackAction(Analytics.Action action);

    void setBanner(Banner banner);

    void setTemporaryScreen(Analytics.Screen name);

    void setMainScreen(Analytics.Screen name);

    void setMainScreenAsString(String name);

    void setMainScreen(Analytics.Screen name, Boolean bannerAware);

    void setMainScreenAsString(String name, Boolean bannerAware);

    void setPageTemplate(Analytics.PageTemplate pageTemplate);

    void setTempTag(Analytics.TempKey key, Object value);

    void setTempTag(Pair<Analytics.TempKey, Object> pair);

    void setNeedsTemporaryDataCleanup();

    /**
     * The Adobe logger treats each emission here as a signal to drop its temporary context data,
     * and it ignores the emitted value itself.
     */
    Observable<Object> getNeedsTemporaryDataCleanup();

    Observable<Banner> getBannerSubjectAsObservable();

    Observable<ScreenEvent> getMainScreenSubjectAsObservable();

    Observable<ScreenEvent> getTemporaryScreenSubjectAsObservable();

    Observable<ScreenEventString> getMainScreenAsStringSubjectAsObservable();

    Observable<ScreenEventString> getTemporaryScreenAsStringSubjectAsObservable();

    Observable<Analytics.PageTemplate> getPagetemplateSubjectAsObservable();

    Observable<Object> getTrackPageViewSubjectAsObservable();

    Observable<Pair<Analytics.TempKey, Object>> getTempTagSubjectAsObservable();

    Observable<Pair<Analytics.Action,String>> getTrackActionSubjectAsObservable();

    void init(Context context);

    @Value
    @NonFinal
    class ScreenEvent {
        public Analytics.Screen screen;
        public boolean bannerAware;
    }

    @Value
    @NonFinal
    class ScreenEventString {
        public String screen;
        public boolean bannerAware;
    }
}
