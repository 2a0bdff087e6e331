/*
 * Turns the manager's streams into Adobe hits. init creates the AdobeContextData store and
 * subscribes to every stream, so screen names, the page template and temp tags build up in it.
 * Each track-action or page-view emission then sends that context through AdobeAnalyticsTracker.
 * Screen names become global context. Temporary screens and temp tags last only until the next
 * sent hit or a cleanup signal, because both track methods clear temporary data after sending.
 * init must run before any track call, since event is null until then.
 */
package com.allelin.common.analytics.adobe;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.allelin.analytics.Analytics;
import com.allelin.common.Banner;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.analytics.IAnalyticsLogger;
import com.allelin.common.analytics.IAnalyticsManager;
import com.allelin.common.analytics.adobe.context.AdobeContextData;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.analytics.trackers.AdobeAnalyticsTracker;

import java.util.Map;

import javax.inject.Inject;

public class AdobeAnalyticsLogger implements IAnalyticsLogger {

    private static final String TAG = "AdobeAnalyticsLogger";

    @Inject
    AdobeAnalyticsTracker adobeAnalyticsTracker;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    PcxAnalyticsController analyticsController;

    /**
     * Holds the global and temporary context data that all subscriptions and both track methods
     * share.
     */
    private AdobeContextData event;

    @Inject
    public AdobeAnalyticsLogger() {
    }

    @Override
    public void init() {
        // Built here rather than in the constructor because the injected fields are assigned only
        // after construction.
        event = new AdobeContextData(analyticsController, adobeAnalyticsTracker);

        analyticsManager.getPagetemplateSubjectAsObservable()
                .doOnNext(event::pageTemplate)
                .subscribe();

        // withLatestFrom drops any screen event that arrives before the banner stream has emitted
        // once. When bannerAware is set, the name is the banner text, a pipe, then the screen
        // text, so banner B and screen S give B|S. Otherwise the name is just S.
        analyticsManager.getMainScreenSubjectAsObservable()
                .withLatestFrom(analyticsManager.getBannerSubjectAsObservable(), Pair::create)
                .doOnNext(screen -> {
                    StringBuilder sb = new StringBuilder();
                    if (screen.first.isBannerAware()) {
                        sb.append(AnalyticsHelper.fromBanner(screen.second));
                        sb.append("|");
                    }
                    sb.append(event.fromScreen(screen.first.getScreen()));
                    event.setGlobal(Analytics.GlobalKey.ScreenName, sb.toString());
                })
                .subscribe();

        // Uses the same naming as the main screen but stores it as temporary SCREEN_NAME, so it is
        // cleared after the next hit.
        analyticsManager.getTemporaryScreenSubjectAsObservable()
                .withLatestFrom(analyticsManager.getBannerSubjectAsObservable(), Pair::create)
                .doOnNext(screen -> {
                    StringBuilder sb = new StringBuilder();
                    if (screen.first.isBannerAware()) {
                        sb.append(AnalyticsHelper.fromBanner(screen.second));
                        sb.append("|");
                    }
                    sb.append(event.fromScreen(screen.first.getScreen()));
                    event.setTemporary(Analytics.TempKey.SCREEN_NAME, sb.toString());
                })
                .subscribe();

        // The string variants append the given name as it is, without the fromScreen mapping.
        analyticsManager.getMainScreenAsStringSubjectAsObservable()
                .withLatestFrom(analyticsManager.getBannerSubjectAsObservable(), Pair::create)
                .doOnNext(screen -> {
                    StringBuilder sb = new StringBuilder();
                    if (screen.first.isBannerAware()) {
                        sb.append(AnalyticsHelper.fromBanner(screen.second));
                        sb.append("|");
                    }
                    sb.append(screen.first.getScreen());
                    event.setGlobal(Analytics.GlobalKey.ScreenName, sb.toString());
                })
                .subscribe();

        analyticsManager.getTemporaryScreenAsStringSubjectAsObservable()
                .withLatestFrom(analyticsManager.getBannerSubjectAsObservable(), Pair::create)
                .doOnNext(screen -> {
                    StringBuilder sb = new StringBuilder();
                    if (screen.first.isBannerAware()) {
                        sb.append(AnalyticsHelper.fromBanner(screen.second));
                        sb.append("|");
                    }
                    sb.append(screen.first.getScreen());
                    event.setTemporary(Analytics.TempKey.SCREEN_NAME, sb.toString());
                })
                .subscribe();

        // Temp tags ride with the next tracked action or page view; the temp store holds no null.
        analyticsManager.getTempTagSubjectAsObservable()
                .filter(tag -> tag.second != null)
                .doOnNext(tag -> event.setTemporary(tag.first, tag.second))
                .subscribe();

        analyticsManager.getNeedsTemporaryDataCleanup()
                .doOnNext(s -> event.clearTempData())
                .subscribe();

        // Set once per init, after the subscriptions; later hits only refresh Timestamp and
        // TimeParting.
        event.setGlobal(Analytics.GlobalKey.VisitStartTimestamp, AdobeAnalyticsUtils.getTimestamp());

        analyticsManager.getTrackActionSubjectAsObservable()
                .doOnNext(this::trackAction)
                .subscribe();

        analyticsManager.getTrackPageViewSubjectAsObservable()
                .doOnNext(screen -> this.trackPageView())
                .subscribe();

    }

    /**
     * Refreshes the time keys, then sends the action name with the whole context. It clears
     * temporary data afterwards so temp tags reach only this one hit.
     */
    @Override
    public void trackAction(Pair<Analytics.Action, String> actionPair) {
        event.setGlobal(Analytics.GlobalKey.Timestamp, AdobeAnalyticsUtils.getTimestamp());
        event.setGlobal(Analytics.GlobalKey.TimeParting, AdobeAnalyticsUtils.getTimeParting());

        String action = event.fromAction(actionPair.first);

        // TextUtils.isEmpty covers both null and empty, so a missing subsection adds nothing;
        // action text A with subsection :list becomes A:list.
        if (!TextUtils.isEmpty(actionPair.second)) {
            action += actionPair.second;
        }

        adobeAnalyticsTracker.trackAction(action, event.getContextData());

        Log.d(TAG, "Tracking action <" + action + "> with context: " + event.getContextData());

        event.clearTempData();
    }

    /**
     * Sends a state only when a screen name has been set. Otherwise it does nothing and keeps
     * temporary data for a later hit.
     */
    @Override
    public void trackPageView() {
        Map<String, String> map = event.getContextData();
        if (map.containsKey(event.fromGlobalKey(Analytics.GlobalKey.ScreenName))) {
            event.setGlobal(Analytics.GlobalKey.Timestamp, AdobeAnalyticsUtils.getTimestamp());
            event.setGlobal(Analytics.GlobalKey.TimeParting, AdobeAnalyticsUtils.getTimeParting());

            String screenName = map.get(event.fromGlobalKey(Analytics.GlobalKey.ScreenName));
            adobeAnalyticsTracker.trackState(screenName, map);

            event.clearTempData();
        }
    }

}
