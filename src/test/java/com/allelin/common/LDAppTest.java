package com.allelin.common;

import static org.junit.Assert.assertEquals;

import com.allelin.cnc.AppHost;
import com.allelin.common.db.entity.PcxSettings;
import com.allelin.common.ui.IBannerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Application as the manifest starts it: it opens the database and builds the Dagger graph, and what the
 * graph hands out works on that same database.
 */
@RunWith(RobolectricTestRunner.class)
public class LDAppTest {

    @After
    public void closeDatabase() throws InterruptedException {
        AppHost.closeDatabase();
    }

    @Test
    public void theGraphFollowsTheBannerStoredInTheDatabaseTheApplicationOpened() throws InterruptedException {
        IBannerManager banners = LDApp.getAppComponent().getBannerManager();
        assertEquals(Banner.NONE, banners.getBanner());

        PcxSettings settings = new PcxSettings();
        settings.setBannerIdentifier("shopfour");
        Thread writer = new Thread(() -> LDApp.getDb().getPcxSettingsDbManager().insert(settings));
        writer.start();
        writer.join();
        for (int i = 0; i < 50 && banners.getBanner() != Banner.SUPERSTORE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(Banner.SUPERSTORE, banners.getBanner());
    }
}
