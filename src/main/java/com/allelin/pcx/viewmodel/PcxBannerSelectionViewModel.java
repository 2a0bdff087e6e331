/*
 * Builds the reactive state for the banner selection screen from the stored settings row, app info
 * and a preference flag. Callers must run init once with the view controller before reading any
 * getter, since every stream field is null until then. The settings row feeds both the client's
 * region and the currently stored banner, and app info plus that region yields banners grouped
 * under true and false keys. Picks from the controller are either passed on to the screen or
 * written straight into settings, depending on the mode given to init, and a dismissal may save
 * the first region as the province.
 */
package com.allelin.pcx.viewmodel;

import android.util.Pair;

import com.allelin.common.Banner;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.db.entity.PcxSettings;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.pcx.viewinterfaces.IPcxBannerSelectionViewController;
import com.allelin.pcxcore.LocaleUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

public class PcxBannerSelectionViewModel {
    private final AppInfoRepository appInfoRepository;
    private final LDDatabase database;
    private final LDRxPreferences preferences;

    Observable<Map<Boolean, List<Banner>>> banners;
    Single<Banner> selectedBanner;
    Observable<Unit> bannerChangeSuccessful;
    Observable<Banner> showBannerChange;
    Observable<LocaleUtils.Regions> region;

    @Inject
    public PcxBannerSelectionViewModel(AppInfoRepository appInfoRepository, LDDatabase database, LDRxPreferences preferences) {
        this.appInfoRepository = appInfoRepository;
        this.database = database;
        this.preferences = preferences;
    }

    public Observable<Map<Boolean, List<Banner>>> getBanners() {
        return banners;
    }

    public Single<Banner> getSelectedBanner() {
        return selectedBanner;
    }

    public Observable<Unit> getBannerChangeSuccessful() {
        return bannerChangeSuccessful;
    }

    public Observable<Banner> getShowBannerChange() {
        return showBannerChange;
    }

    public Observable<LocaleUtils.Regions> getRegion() { return region; }

    public void init(IPcxBannerSelectionViewController controller, boolean isChangeBanner) {
        // Only non-empty settings lists pass, and only the first row is used, so every derived
        // stream waits until a settings row exists.
        Observable<PcxSettings> pcxSettings = database.getPcxSettingsDbManager()
                .getPcxSettingsAsFlowable()
                .filter(settings -> !LDList.isEmpty(settings))
                .map(settings -> settings.get(0))
                .toObservable();

        Observable<LocaleUtils.Regions> region = pcxSettings.map(settings -> LocaleUtils.Regions.from(settings.getRegion()));

        // Limited to one emission, so the dismiss pipeline uses only the first region it receives.
        Observable<LocaleUtils.Regions> oneTimeRegion = region.take(1);

        // Recomputes on every app info or region change and, through flatMap, on every value of
        // the show_all_banners preference; pair.first holds app info and region, pair.second the
        // flag.
        banners = Observable.combineLatest(appInfoRepository.get(),
                region,
                Pair::create
        ).flatMap(pair -> preferences.getBoolean("show_all_banners"), Pair::create).map(pair -> {
            List<AppInfo.BannerInfo> appInfoBanners = pair.first.first.getBanners();
            LocaleUtils.Regions clientSelectedRegion = pair.first.second;
            Boolean showAllBanners = pair.second;

            // Both keys are created up front so callers can call get(true) or get(false) without a
            // null check, even when no banner qualifies.
            Map<Boolean, List<Banner>> filteredBannerList = new HashMap<>();
            filteredBannerList.put(false, new ArrayList<>());
            filteredBannerList.put(true, new ArrayList<>());

            // EXTRAFOODS is skipped. A banner with no regions goes under its enabled flag; a
            // banner with regions goes under true once per region whose short ISO code matches the
            // client's short form ignoring case, e.g. with client short form ON, regions on and QC
            // add it once, while a banner listing only QC is left out.
            for (AppInfo.BannerInfo banner : appInfoBanners) {
                if (!Banner.EXTRAFOODS.getIdentifier().equals(banner.getIdentifier())) {
                    if (LDList.isEmpty(banner.getBannerRegions())) {
                        filteredBannerList.get(banner.getIsEnabled()).add(Banner.from(banner.getIdentifier()));
                    }
                    for (AppInfo.BannerRegion bannerRegion : banner.getBannerRegions()) {
                        if (clientSelectedRegion.getShortForm().equalsIgnoreCase(bannerRegion.getIsocodeShort()))
                            filteredBannerList.get(true).add(Banner.from(banner.getIdentifier()));
                    }
                }
            }
            return filteredBannerList;
        });

        // Exposes the settings-driven region, not the one-shot copy, so observers see every region
        // change.
        this.region = region;

        // Emits the stored banner from the first settings row, or Banner.NONE if the settings
        // stream completes before any non-empty row arrives.
        selectedBanner = pcxSettings
                .map(settings -> Banner.from(settings.getBannerIdentifier()))
                .first(Banner.NONE);

        // In change mode picks are only forwarded for the screen to handle; nothing is written
        // here.
        showBannerChange = controller.getBannerSelected().filter(banner -> isChangeBanner);

        // Outside change mode each pick's identifier is written into the settings row through the
        // database manager's update transformer, and each item that transformer emits is reported
        // as Unit.
        bannerChangeSuccessful = controller.getBannerSelected()
                .filter(banner -> !isChangeBanner)
                .map(Banner::getIdentifier)
                .compose(database.getPcxSettingsDbManager().writeUpdates((identifier, settings) -> settings.setBannerIdentifier(identifier)))
                .map(__ -> Unit.INSTANCE);

        // On dismissal, when the stored banner is not in the true list, the first region's
        // pretty-printed name is saved as the province on an io thread; this fires at most once
        // and stops when the take-until source emits. withLatestFrom drops a dismissal that
        // arrives before the selected banner, banner map or region has emitted.
        controller.getDismiss()
                .withLatestFrom(selectedBanner.toObservable(), (unit, banner) -> banner)
                .withLatestFrom(banners, (banner, bannerMap) -> bannerMap.get(true).contains(banner))
                .filter(isFallbackRegion -> !isFallbackRegion)
                .withLatestFrom(oneTimeRegion, (isFallbackRegion, firstRegion) -> firstRegion)
                .take(1)
                .observeOn(Schedulers.io())
                .doOnNext(firstRegion -> database.getPcxSettingsDbManager().updateProvince(firstRegion.getPrettyPrint()))
                .takeUntil(controller.getTakeUntilSource())
                .subscribe();
    }
}
