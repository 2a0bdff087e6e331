/*
 * Builds one L1DealsViewModel per component on top of an L1DealsRepository whose anonymous
 * DataService turns the customer's PC Optimum flag into a list of deal tiles. getDealTile is built
 * on getUserHasPcoAccount, so every new flag value from the database yields a rebuilt tile list.
 * The refresh and loading methods work the same way as in BrowseModule.
 */
package com.allelin.common.di.modules;

import android.content.Context;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.util.activitytracker.BooleanActivityMonitor;
import com.allelin.pcxdeals.repository.DataService;
import com.allelin.pcxdeals.repository.L1DealsRepository;
import com.allelin.pcxdeals.viewmodel.DealOption;
import com.allelin.pcxdeals.viewmodel.DealTile;
import com.allelin.pcxdeals.viewmodel.L1DealsViewModel;

import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Singleton;

@dagger.Module
public class DealsModule {
    @Provides
    @Singleton
    L1DealsViewModel provideL1DealsViewModel(Context context, LDDatabase db, SiteInfoServiceApi.getNavigationInfo navigationInfo) {
        return new L1DealsViewModel(
            new L1DealsRepository(
                new DataService() {
                    @Override
                    public Observable<ArrayList<DealTile>> getDealTile() {
                        // For each emitted flag a fresh list of three tiles is built in a fixed
                        // order: all deals, weekly flyer, then the PC Optimum tile. Titles are
                        // resolved from the Context at the moment of each emission.
                        return getUserHasPcoAccount()
                            .map(usePcoMenuItem -> {
                                ArrayList<DealTile> list = new ArrayList<>();
                                list.add(new DealTile(
                                    context.getString(R.string.deals_section_all_title),
                                    R.drawable.category_image_deals,
                                    DealOption.AllDeals
                                ));
                                list.add(new DealTile(
                                    context.getString(R.string.deals_section_weekly_flyer_title),
                                    R.drawable.category_image_weekly_flyer,
                                    DealOption.WeeklyFlyer
                                ));
                                // Only this tile varies: true gives the offers title with
                                // DealOption.OptimumOffers, and false gives the not-enrolled title
                                // with DealOption.EnrollPco, while the image stays the same.
                                list.add(new DealTile(
                                    context.getString(usePcoMenuItem ? R.string.pco_offers_title : R.string.deals_section_pco_menu_title_not_enrolled),
                                    R.drawable.category_image_pco,
                                    usePcoMenuItem ? DealOption.OptimumOffers : DealOption.EnrollPco
                                ));
                                return list;
                            });
                    }

                    @Override
                    public Observable<Boolean> getUserHasPcoAccount() {
                        // RxOptional.unwrap is applied before mapping, so getInPCOptimum is read
                        // from the unwrapped CustomerDetails rather than from the optional
                        // wrapper.
                        return db.getCustomerDetailsManager().getCustomerDetails()
                            .toObservable()
                            .compose(RxOptional.unwrap())
                            .map(CustomerDetails::getInPCOptimum);
                    }

                    @Override
                    public void refreshNavigationInfo() {
                        // Runs the navigation request once on the IO scheduler without keeping the
                        // subscription, so nothing is returned to the caller.
                        navigationInfo.asObservable().subscribeOn(Schedulers.io()).take(1).subscribe();
                    }

                    @Override
                    public Observable<Boolean> getIsLoading() {
                        // Emits the inverse of the monitor's active state, so an active value of
                        // false becomes true; repeated values are filtered before the inversion.
                        return new BooleanActivityMonitor().getIsActiveAsObservable()
                            .distinctUntilChanged()
                            .map(it -> !it);
                    }
                }));
    }

}
