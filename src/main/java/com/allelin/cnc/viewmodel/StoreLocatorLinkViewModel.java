/*
 * Builds the reactive outputs for a screen that links a pickup location's store banner to its app
 * or website. init loads the location by id from the database and resolves the banner from the
 * location's store banner id. From the banner it derives the display name, a shortened web host
 * and an image. It also computes a switchability verdict against the current banner and app info.
 * All six getters return null until init has run, so the view must call init before subscribing. A
 * view action click becomes a website-open request only when switchability is WEB.
 */
package com.allelin.cnc.viewmodel;

import android.net.Uri;

import androidx.core.util.Pair;

import com.allelin.cnc.viewinterfaces.IStoreLocatorLinkView;
import com.allelin.common.Banner;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.util.LDString;

import io.reactivex.Observable;

import java.net.URI;

import javax.inject.Inject;

public class StoreLocatorLinkViewModel {
    /**
     * Presentation mode: DEEP_LINK and APP_STORE switchability map to APP, and every other value
     * maps to LINK.
     */
    public enum Type {
        APP,
        LINK
    }

    private final IBannerManager bannerManager;
    private final LDDatabase database;
    private final AppInfoRepository appInfoRepository;

    /**
     * Each output below is assigned only by init and is replaced on every call; subscribers that
     * already hold an older stream keep the old chain.
     */
    private Observable<String> store;
    private Observable<String> link;
    private Observable<Boolean> canOpen;
    private Observable<Pair<String, Uri>> showWebsiteView;
    private Observable<Integer> storeImage;
    private Observable<Type> type;

    @Inject
    public StoreLocatorLinkViewModel(
            final IBannerManager bannerManager,
            final LDDatabase database,
            final AppInfoRepository appInfoRepository) {
        this.bannerManager = bannerManager;
        this.database = database;
        this.appInfoRepository = appInfoRepository;
    }

    public Observable<String> getStore() {
        return store;
    }

    public Observable<String> getLink() {
        return link;
    }

    public Observable<Boolean> getCanOpen() {
        return canOpen;
    }

    public Observable<Integer> getStoreImage() {
        return storeImage;
    }

    public Observable<Type> getType() {
        return type;
    }

    public Observable<Pair<String, Uri>> getShowWebsiteView() {
        return showWebsiteView;
    }

    public void init(final IStoreLocatorLinkView view, final String locationId) {
        // This stream is not shared, so each output derived from it subscribes to the database
        // query separately.
        final Observable<PickupLocation> location = database.getPickupLocationManager().getPickupLocationAsObservable(locationId).toObservable();
        // withLatestFrom emits only when a location arrives, and only after both the banner stream
        // and the app info stream have emitted once; locations that arrive earlier are dropped.
        // Filtering out NONE means canOpen and type never see it.
        final Observable<IBannerManager.Switchability> switchability = location.withLatestFrom(
                bannerManager.getBannerAsObservable(),
                appInfoRepository.get(),
                (l, b, a) -> bannerManager.getSwitchability(view.getPackageManager(), l.getStoreBannerId(), b, a))
                .filter(s -> s != IBannerManager.Switchability.NONE);
        // Locations whose banner id resolves to Banner.NONE are dropped, so link, image and
        // website requests only see a real banner.
        final Observable<Banner> targetBanner = location
                .map(l -> Banner.from(l.getStoreBannerId()))
                .filter(b -> b != Banner.NONE);

        final Observable<IUiConfig> config = targetBanner.filter(b -> b.getUiConfig() != null)
                        .map(Banner::getUiConfig);

        store = location.map(PickupLocation::getStoreBannerName);
        link = targetBanner.filter(b -> bannerManager.getWebUrl(b) != null)
                .map(bannerManager::getWebUrl)
                .map(u -> new URI(u).getHost().replaceFirst("^www.*?\\.", ""));
        storeImage = config.map(IUiConfig::getApplicationImage);
        // True only for switchabilities that open the target directly; APP_STORE gives false.
        canOpen = switchability.map(s -> s == IBannerManager.Switchability.DEEP_LINK || s == IBannerManager.Switchability.WEB);
        // NONE never arrives here because switchability filters it out, and the default branch
        // covers any other constant.
        type = switchability.map(s -> {
            switch (s) {
                case DEEP_LINK:
                case APP_STORE:
                    return Type.APP;
                case WEB:
                case NONE:
                    return Type.LINK;
                default:
                    return Type.LINK;
            }
        });
        // share subscribes to the view's click stream once. A click yields the banner identifier
        // and parsed web URL only after a WEB switchability and a banner have both been seen;
        // otherwise the click is dropped.
        showWebsiteView = view.getActionClickedObservable()
                .share()
                .withLatestFrom(switchability.filter(s -> s == IBannerManager.Switchability.WEB), targetBanner, (v, s, b) -> Pair.create(b.getIdentifier(), Uri.parse(LDString.orEmpty(bannerManager.getWebUrl(b)))));
    }
}
