package com.allelin.contentful.newsandupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import backend.BackendData;
import backend.BackendServer;

import com.allelin.newsandupdatesdomain.NewsEntry;
import com.contentful.java.cda.CDAClient;

import io.reactivex.Observable;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Reads the news through the app's NewsAndUpdatesService, its content client pointed at the
 * backend stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewsAndUpdatesServiceTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(BackendData.load()).start(BackendServer.PORT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newsEntriesAreMappedWithTheirDatesAndBannerRestrictions() {
        CDAClient client = CDAClient.builder().setToken("").setSpace("")
                .setEndpoint(BackendServer.BASE_URL + "/").build();
        List<NewsEntry> news = new NewsAndUpdatesService(Observable.just(client)).getNewsEntries().blockingFirst();

        assertEquals(3, news.size());
        NewsEntry first = news.get(0);
        assertEquals("Pickup hours extended", first.getHeadline());
        // 09:00 at -05:00
        assertEquals(1_795_183_200_000L, first.getDate().getTime());
        assertEquals("shopfour", first.getRestrictionsList().get(0).getBanner());
        assertFalse(news.get(2).getDisplay());
        assertNull(news.get(0).getUrlRedirect());
    }
}
