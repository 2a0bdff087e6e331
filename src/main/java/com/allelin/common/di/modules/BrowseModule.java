/*
 * Builds a single L1CategoryViewModel per component by wrapping an anonymous DataService in an
 * L1CategoryRepository. The DataService reads navigation nodes and the customer's PC Optimum flag
 * from the database, triggers a navigation refresh through the navigation-info API, and derives a
 * loading flag from an activity monitor.
 */
package com.allelin.common.di.modules;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.util.activitytracker.BooleanActivityMonitor;
import com.allelin.pcxbrowse.repository.DataService;
import com.allelin.pcxbrowse.repository.L1CategoryRepository;
import com.allelin.pcxbrowse.viewmodel.INavigationNode;
import com.allelin.pcxbrowse.viewmodel.L1CategoryViewModel;

import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

@dagger.Module
public class BrowseModule {
    @Provides
    @Singleton
    L1CategoryViewModel provideL1CategoryViewModel(LDDatabase db, SiteInfoServiceApi.getNavigationInfo navigationInfo) {
        return new L1CategoryViewModel(
            new L1CategoryRepository(
                new DataService() {
                    @Override
                    public Observable<INavigationNode> getNavigationNode() {
                        // The identity map only widens the stream's element type to
                        // INavigationNode; emissions pass through unchanged.
                        return db.getProductManager().getNavigationNodeAsObservable()
                            .toObservable()
                            .map(it -> it);
                    }

                    @Override
                    public Observable<Boolean> getUserHasPcoAccount() {
                        // RxOptional.unwrap is applied before the map, so getInPCOptimum is called
                        // on the unwrapped CustomerDetails rather than on the optional wrapper.
                        return db.getCustomerDetailsManager().getCustomerDetails()
                            .toObservable()
                            .compose(RxOptional.unwrap())
                            .map(CustomerDetails::getInPCOptimum);
                    }

                    @Override
                    public void refreshNavigationInfo() {
                        // The request runs on the IO scheduler and take(1) ends the subscription
                        // after the first emission. The returned Disposable is not kept, so the
                        // caller gets no result and cannot cancel the request.
                        navigationInfo.asObservable().subscribeOn(Schedulers.io()).take(1).subscribe();
                    }

                    @Override
                    public Observable<Boolean> getIsLoading() {
                        // A new BooleanActivityMonitor is created on each call.
                        // distinctUntilChanged drops repeated values, so true, true, false emits
                        // true, false, which the map then inverts to false, true.
                        return new BooleanActivityMonitor().getIsActiveAsObservable()
                            .distinctUntilChanged()
                            .map(it -> !it);
                    }
                }));
    }

}
