/*
 * Turns clicks on the error screen into navigation events. Each bottom-button click is paired with
 * the latest banner info and the view's corporate page identifier, then resolved to a banner link,
 * and it is emitted only when a link is present. Primary-button clicks are passed through. init
 * must run before either getter is read, because both streams are null until then.
 */
package com.allelin.cnc.viewmodel;

import androidx.core.util.Pair;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.viewinterfaces.IPcoEnrollFailureViewController;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.models.BannerLink;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class PcoErrorViewModel {
    private final AppInfoRepository appInfoRepository;

    @Inject
    public PcoErrorViewModel(AppInfoRepository appInfoRepository) {
        this.appInfoRepository = appInfoRepository;
    }

    private Observable<BannerLink> showCorporatePage;

    public Observable<BannerLink> showCorporatePage() {
        return showCorporatePage;
    }

    private Observable<Unit> primaryCtaClicked;

    public Observable<Unit> primaryCtaClicked() {
        return primaryCtaClicked;
    }

    public void init(IPcoEnrollFailureViewController view) {
        // withLatestFrom drops any click that arrives before the banner info and the identifier
        // have each emitted once, so early clicks are lost rather than queued.
        showCorporatePage = view.getBottomCtaClickedAsObservable()
                .withLatestFrom(appInfoRepository.getCurrentBannerInfoAsObservable(), (x, y) -> y)
                .withLatestFrom(view.getCorporatePageIdentifier(), Pair::new)
                .map(pair -> pair.first.getBannerLink(pair.second))
                .compose(RxOptional.unwrap());

        // share lets several subscribers reuse one subscription to the view's click stream.
        primaryCtaClicked = view.getPrimaryCtaClickedAsObservable().share();
    }
}
