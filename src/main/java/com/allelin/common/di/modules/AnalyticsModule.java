/*
 * Wires the analytics layer for injection: each provider builds one object from the parameters it
 * declares, and Dagger resolves those parameters from other bindings in this module or elsewhere
 * in the graph. Every method is @Singleton, so within one component each object is built once and
 * every consumer gets that same instance. Dependencies chain through parameters: the page-view
 * controller feeds the analytics controller, which the global context config then receives along
 * with app-wide services. Each config is built before the tracker that takes it.
 */
package com.allelin.common.di.modules;

import android.content.Context;

import com.allelin.cnc.R;
import com.allelin.common.AppModeManager;
import com.allelin.common.LDApp;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcx.analytics.AdobeAnalyticsConfig;
import com.allelin.pcx.analytics.AnalyticsGlobalContextConfig;
import com.allelin.pcx.analytics.FacebookAnalyticsConfig;
import com.allelin.pcx.analytics.FirebaseAnalyticsConfig;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.analytics.controllers.PcxPageViewAnalyticsController;
import com.allelin.pcxcore.analytics.trackers.AdobeAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FacebookAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FirebaseAnalyticsTracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AnalyticsModule {

    @Provides
    @Singleton
    PcxPageViewAnalyticsController providePcxPageViewController() {
        return new PcxPageViewAnalyticsController();
    }

    /**
     * Receives the scoped page-view controller, so the analytics controller and any direct
     * consumer of the page-view controller share one instance.
     */
    @Provides
    @Singleton
    PcxAnalyticsController providePcxAnalyticsController(
    PcxPageViewAnalyticsController pageViewAnalyticsController) {
        return new PcxAnalyticsController(pageViewAnalyticsController);
    }

    @Provides
    @Singleton
    FacebookAnalyticsConfig provideFacebookAnalyticsConfig() {
        return new FacebookAnalyticsConfig();
    }

    @Provides
    @Singleton
    FacebookAnalyticsTracker provideFacebookAnalyticsTracker(FacebookAnalyticsConfig config) {
        return new FacebookAnalyticsTracker(config);
    }


    @Provides
    @Singleton
    FirebaseAnalyticsConfig provideFirebaseAnalyticsConfig() {
        return new FirebaseAnalyticsConfig();
    }

    /**
     * The parameter is the FacebookAnalyticsConfig binding, so this tracker is built with the same
     * singleton config instance that is passed to the Facebook tracker.
     */
    @Provides
    @Singleton
    FirebaseAnalyticsTracker provideFirebaseAnalyticsTracker(FacebookAnalyticsConfig config) {
        return new FirebaseAnalyticsTracker(config);
    }


    @Provides
    @Singleton
    AdobeAnalyticsTracker provideAdobeAnalyticsTracker(AdobeAnalyticsConfig config) {
        // The context comes from the application's component through a static accessor rather than
        // a parameter, so that component must already exist when this provider first runs;
        // otherwise this call fails.
        Context context = LDApp.getAppComponent().getContext();
        // The launch identifier is read from string resources on each build, and the third
        // constructor argument is always false here.
        return new AdobeAnalyticsTracker(config, context.getString(R.string.adobe_launch_id), false);
    }

    @Provides
    @Singleton
    AdobeAnalyticsConfig provideAdobeAnalyticsConfig() {
        return new AdobeAnalyticsConfig();
    }

    /**
     * Any scoped dependency among these eight arrives as its shared instance, so the config sees
     * the same session, database and preferences objects as the rest of the app.
     */
    @Provides
    @Singleton
    AnalyticsGlobalContextConfig provideAnalyticsGlobalContextConfig(PcxAnalyticsController analyticsManager,
                                                                     SessionManager sessionManager, LDDatabase database,
                                                                     IBannerManager bannerManager,
                                                                     AppModeManager appModeManager,
                                                                     IOnlineCartRepository onlineCartRepository,
                                                                     LDRxPreferences preferences,
                                                                     IFlagManager flagManager) {
        return new AnalyticsGlobalContextConfig(analyticsManager, sessionManager, database, bannerManager, appModeManager, onlineCartRepository, preferences, flagManager);
    }

}
