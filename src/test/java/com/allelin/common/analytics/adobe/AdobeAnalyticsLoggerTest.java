package com.allelin.common.analytics.adobe;

import static org.junit.Assert.assertTrue;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.AppHost;
import com.allelin.common.LDApp;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdobeAnalyticsLoggerTest {

    @After
    public void closeDatabase() throws InterruptedException {
        AppHost.closeDatabase();
    }

    @Test
    public void aTempTagGoesWithTheNextAction() {
        AdobeAnalyticsLogger logger = new AdobeAnalyticsLogger();
        LDApp.getAppComponent().inject(logger);
        logger.init();
        logger.analyticsManager.setTempTag(Analytics.TempKey.ERROR_CODE, "CART_EXCEPTION");
        logger.analyticsManager.trackAction(Analytics.Action.ERROR);
        // the logger writes what it sends: the action and its context
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("AdobeAnalyticsLogger");
        String last = sent.get(sent.size() - 1).msg;
        assertTrue(last, last.contains("=CART_EXCEPTION"));
    }
}
