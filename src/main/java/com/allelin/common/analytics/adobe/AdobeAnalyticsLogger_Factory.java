/*
 * Builds AdobeAnalyticsLogger for Dagger. get creates a fresh instance with the no-argument
 * constructor, then sets its three injected fields through the members injector's static methods.
 * It reads each dependency from its Provider at that moment. Whether the tracker, manager and
 * controller are shared between instances depends on how those providers are scoped.
 */
package com.allelin.common.analytics.adobe;

import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.analytics.trackers.AdobeAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdobeAnalyticsLogger_Factory implements Factory<AdobeAnalyticsLogger> {
  private final Provider<AdobeAnalyticsTracker> adobeAnalyticsTrackerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  public AdobeAnalyticsLogger_Factory(
      Provider<AdobeAnalyticsTracker> adobeAnalyticsTrackerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    this.adobeAnalyticsTrackerProvider = adobeAnalyticsTrackerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public AdobeAnalyticsLogger get() {
    // Fields are filled after construction, so the logger's constructor must not touch them;
    // calling init is left to the caller.
    AdobeAnalyticsLogger instance = newInstance();
    AdobeAnalyticsLogger_MembersInjector.injectAdobeAnalyticsTracker(instance, adobeAnalyticsTrackerProvider.get());
    AdobeAnalyticsLogger_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AdobeAnalyticsLogger_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get.
   */
  public static AdobeAnalyticsLogger_Factory create(
      Provider<AdobeAnalyticsTracker> adobeAnalyticsTrackerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    return new AdobeAnalyticsLogger_Factory(adobeAnalyticsTrackerProvider, analyticsManagerProvider, analyticsControllerProvider);
  }

  public static AdobeAnalyticsLogger newInstance() {
    return new AdobeAnalyticsLogger();
  }
}
