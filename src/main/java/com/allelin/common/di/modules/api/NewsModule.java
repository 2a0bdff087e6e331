/*
 * Binds the news and updates feature. It provides one repository built over a
 * NewsAndUpdatesService that wraps an Observable of the content delivery client. It also provides
 * a view model configured from the banner manager's current banner.
 */
package com.allelin.common.di.modules.api;

import com.contentful.java.cda.CDAClient;
import com.allelin.common.ui.IBannerManager;
import com.allelin.contentful.newsandupdates.NewsAndUpdatesService;
import com.allelin.newsandupdates.NewsAndUpdatesViewModel;
import com.allelin.newsandupdatesdomain.NewsAndUpdatesRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Singleton;

@dagger.Module
public class NewsModule {

    @Provides
    @Singleton
    NewsAndUpdatesRepository provideNewsAndUpdatesRepository(Observable<CDAClient> client) {
        return new NewsAndUpdatesRepository(new NewsAndUpdatesService(client));
    }

    @Provides
    NewsAndUpdatesViewModel provideNewsAndUpdatesViewModel(IBannerManager bannerManager,
                                                           NewsAndUpdatesRepository repository,
                                                           PcxAnalyticsController analyticsController) {
        // getBanner() is called twice, once for the identifier and once as the argument to
        // getWebUrl. Because this binding is unscoped, each injection reads the banner at that
        // moment.
        return new NewsAndUpdatesViewModel(bannerManager.getBanner().getIdentifier(),
                bannerManager.getWebUrl(bannerManager.getBanner()), repository, analyticsController);
    }
}
