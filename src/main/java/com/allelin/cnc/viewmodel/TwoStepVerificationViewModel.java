/*
 * Turns taps on the two-step verification manage control into a URL string. Each tap subscribes to
 * the banner stream and formats the two_step_url resource with that banner's web URL. init must
 * run first, because getOpenLink returns null until then.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ITwoStepVerificationViewController;
import com.allelin.common.ui.IBannerManager;

import io.reactivex.Observable;

import javax.inject.Inject;

public class TwoStepVerificationViewModel {
    private Observable<String> openLink;
    public Observable<String> getOpenLink() {
        return openLink;
    }

    private final IBannerManager bannerManager;

    //region Constructors
    @Inject
    public TwoStepVerificationViewModel(IBannerManager bannerManager) {
        super();

        this.bannerManager = bannerManager;
    }
    //endregion


    public void init(ITwoStepVerificationViewController twoStepVerificationViewController) {
        // flatMap keeps every tap's banner subscription alive. If the banner stream emits again,
        // each earlier tap produces another URL as well.
        this.openLink = twoStepVerificationViewController.getManageClickedAsObservable()
                .flatMap(o -> bannerManager.getBannerAsObservable())
                .map(banner -> twoStepVerificationViewController.getContext().getString(R.string.two_step_url, bannerManager.getWebUrl(banner)));

    }
}
