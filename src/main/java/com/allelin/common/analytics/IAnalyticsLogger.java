/*
 * Contract for a logger that is initialized once, then records page views and actions.
 */
package com.allelin.common.analytics;

import androidx.core.util.Pair;

import com.allelin.analytics.Analytics;

public interface IAnalyticsLogger {
    void init();

    void trackPageView();

    void trackAction(Pair<Analytics.Action, String> value);
}
