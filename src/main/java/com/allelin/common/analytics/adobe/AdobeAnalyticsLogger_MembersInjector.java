/*
 * Assigns the logger's three package-private injected fields on an instance that already exists.
 * injectMembers pulls each dependency from its Provider and writes it through a static setter. The
 * factory calls these same static setters after constructing the logger, so both paths assign the
 * fields the same way.
 */
package com.allelin.common.analytics.adobe;

import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.analytics.trackers.AdobeAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdobeAnalyticsLogger_MembersInjector implements MembersInjector<AdobeAnalyticsLogger> {
  private final Provider<AdobeAnalyticsTracker> adobeAnalyticsTrackerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  public AdobeAnalyticsLogger_MembersInjector(
      Provider<AdobeAnalyticsTracker> adobeAnalyticsTrackerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    this.adobeAnalyticsTrackerProvider = adobeAnalyticsTrackerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<AdobeAnalyticsLogger> create(
      Provider<AdobeAnalyticsTracker> adobeAnalyticsTrackerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    return new AdobeAnalyticsLogger_MembersInjector(adobeAnalyticsTrackerProvider, analyticsManagerProvider, analyticsControllerProvider);
  }

  /**
   * Fields are written in the order tracker, manager, controller. None of them is read until init,
   * so the order carries no dependency.
   */
  @Override
  public void injectMembers(AdobeAnalyticsLogger instance) {
    injectAdobeAnalyticsTracker(instance, adobeAnalyticsTrackerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * These direct field writes work only because this class shares the logger's package and the
   * fields have default access. Moving either class or making the fields private breaks these
   * setters.
   */
  public static void injectAdobeAnalyticsTracker(AdobeAnalyticsLogger instance,
      AdobeAnalyticsTracker adobeAnalyticsTracker) {
    instance.adobeAnalyticsTracker = adobeAnalyticsTracker;
  }

  public static void injectAnalyticsManager(AdobeAnalyticsLogger instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAnalyticsController(AdobeAnalyticsLogger instance,
      PcxAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
