/*
 * Drives a location landing screen. init wires the controller's events and the stored settings row
 * into observables that the view subscribes to, so every getter except
 * getLocationLoadingAsObservable returns null until init runs. The region comes from the first
 * stored settings row, or from a device location that is reverse-geocoded to a region and written
 * back to that row. The banner comes from the same row. The next button is enabled only once both
 * a region and a banner are chosen, and the start-shopping click clears the first-time flag before
 * login is shown.
 */
package com.allelin.pcx.viewmodel;

import static com.allelin.common.util.Object.NULL;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.Banner;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.PcxSettings;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.pcx.viewinterfaces.IPcxLocationLandingViewController;
import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.LocaleUtils.Countries;
import com.allelin.pcxcore.LocaleUtils.Regions;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.IOException;
import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;

import teldara.rx_and_view_controller.LifeCycleEvent;

public class PcxLocationLandingViewModel {

    private final LDRxPreferences preferences;
    private final LDDatabase database;
    private final AppInfoRepository appInfoRepository;
    /**
     * Starts false. It goes true when an automatic-location or use-current-location event begins,
     * and false when no location is returned or a region has been saved. As a BehaviorSubject it
     * replays the latest value to a late subscriber.
     */
    private Subject<Boolean> isLoadingLocation = BehaviorSubject.createDefault(false);
    private EnumSet<LocaleUtils.Regions> canadaRegions;
    private Observable<LocaleUtils.Regions> regionObservable;
    private Observable<Banner> bannerObservable;
    private Observable<Boolean> enableNextObservable;
    private Observable<Object> showLogin;

    @Inject
    public PcxLocationLandingViewModel(LDRxPreferences preferences, LDDatabase database, AppInfoRepository appInfoRepository) {
        this.preferences = preferences;
        this.database = database;
        this.appInfoRepository = appInfoRepository;
    }

    public Observable<LocaleUtils.Regions> getRegionObservable() {
        return regionObservable;
    }

    public EnumSet<LocaleUtils.Regions> getCanadaRegions() {
        return canadaRegions;
    }

    public Observable<Banner> getBannerObservable() {
        return bannerObservable;
    }

    public Observable<Boolean> getEnableNextObservable() {
        return enableNextObservable;
    }

    public Observable<Object> getShowLogin(){return showLogin;}

    public void init(IPcxLocationLandingViewController controller) {

        canadaRegions = Countries.Canada.getRegions();

        // Seeds the settings table. Whenever it emits an empty list, a default PcxSettings row is
        // inserted on the io scheduler, so the pipelines below, which skip empty lists, get a row
        // to read. This subscription ends when the controller reaches STOP.
        database.getPcxSettingsDbManager().getPcxSettingsAsFlowable()
                .observeOn(Schedulers.io())
                .doOnNext(pcxSettingInfoList -> {
                    if (pcxSettingInfoList.isEmpty()) {
                        database.getPcxSettingsDbManager().insert(new PcxSettings());
                    }
                })
                .compose(controller.bindUntilEvent(LifeCycleEvent.STOP))
                .subscribe();

        // Emits the first row on each table emission. Empty lists are dropped, so nothing is
        // emitted until a row exists.
        Observable<PcxSettings> pcxSettingsObservable = database.getPcxSettingsDbManager().getPcxSettingsAsFlowable()
                .filter(pcxSettingInfoList -> !LDList.isEmpty(pcxSettingInfoList))
                .map(pcxSettingInfoList -> pcxSettingInfoList.get(0))
                .toObservable();

        // Merges two region sources: the region stored in the settings row, and a lookup started
        // by either the automatic-location event or the use-current-location click. Each lookup
        // asks for permissions, gets the current location, turns it into a region and saves it.
        regionObservable = Observable.merge(
                pcxSettingsObservable.map(pcxSettings -> Regions.from(pcxSettings.getRegion())),
                Observable.merge(controller.getAutomaticLocation(), controller.getUseCurrentLocationClick())
                        .doOnNext(o -> isLoadingLocation.onNext(true))
                        .flatMap(o -> controller.requestLocationPermissions())
                        .flatMap(o -> controller.getCurrentLocation())
                        .doOnNext(locationOptional -> {
                            // An absent location must end the loading state here, because the
                            // filter below drops it and the save step that also clears the state
                            // is never reached.
                            if (!locationOptional.isPresent()) isLoadingLocation.onNext(false);
                        })
                        .filter(Optional::isPresent)
                        .map(Optional::get)
                        .observeOn(Schedulers.newThread())
                        .map(location -> {
                            double lat = location.getLatitude();
                            double longitude = location.getLongitude();
                            return getRegion(controller.getContext(), lat, longitude);
                        }).observeOn(Schedulers.io())
                        .doOnNext((region) -> {
                            PcxSettings pcxSettings = database.getPcxSettingsDbManager().getPcxSettings();
                            pcxSettings.setRegion(region.getPrettyPrint());
                            database.getPcxSettingsDbManager().insert(pcxSettings);
                            isLoadingLocation.onNext(false);
                        })
        );

        bannerObservable = pcxSettingsObservable.map(pcxSettingInfo -> Banner.from(pcxSettingInfo.getBannerIdentifier()));

        // Emits only after both streams have emitted once, then on each change. For example,
        // Regions.None with any banner gives false, while a real region with a banner other than
        // Banner.NONE gives true.
        enableNextObservable = Observable.combineLatest(
                regionObservable.map(region -> region != Regions.None),
                bannerObservable.map(banner -> banner != Banner.NONE),
                (regionSelected, bannerSelected)-> regionSelected && bannerSelected
        );

        // Each start-shopping click writes false to is_first_time_login, and each emission of that
        // write is paired with the latest app info. withLatestFrom drops it if app info has not
        // emitted yet. The result is shared and reduced to NULL, so only the event matters.
        showLogin = controller
                .getStartShoppingClick()
                .flatMap(aVoid -> this.preferences.putBoolean("is_first_time_login", false))
                .withLatestFrom(appInfoRepository.get(), (aBoolean, appInfo) -> appInfo)
                .share()
                .map(appInfo -> NULL);
    }

    public Observable<Boolean> getLocationLoadingAsObservable(){
        return isLoadingLocation.hide();
    }

    /**
     * Returns the first region, in the geocoder's order, whose admin area maps to a known region.
     * For example, if the first address maps to Regions.None and the second to a real region, the
     * second is returned. A null or empty list, or no match at all, gives Regions.None.
     */
    private Regions getRegion(Context context, double lat, double longitude) {
        List<Address> addressList = getAddressesFromLatLng(context, lat, longitude);
        if (addressList == null || addressList.isEmpty())
            return Regions.None;

        Regions regions = Regions.None;
        for (Address address : addressList) {
            regions = Regions.from(address.getAdminArea());
            if (regions != Regions.None)
                break;
        }
        return regions;
    }

    /**
     * Asks the platform Geocoder for up to 20 addresses at the point. On an IOException or
     * IllegalArgumentException it records the exception to Crashlytics, logs the coordinates
     * rounded to two decimals, and returns null, which getRegion treats as no match.
     */
    private List<Address> getAddressesFromLatLng(Context context, double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(context);
            return geocoder.getFromLocation(latitude, longitude, 20);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance()
                    .log(String.format(LocaleUtils.getLocale(),
                            "IOException in %s while getting address from lat %.2f long %.2f",
                            getClass().getSimpleName(), latitude, longitude));
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance()
                    .log(String.format(LocaleUtils.getLocale(),
                            "IllegalArgumentException in %s while getting address from lat %.2f long %.2f",
                            getClass().getSimpleName(), latitude, longitude));
        }
        return null;
    }
}
