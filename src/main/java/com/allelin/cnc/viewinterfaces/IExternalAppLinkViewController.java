/*
 * Routes taps on an external app link either to an installed app or to an in-app web page. The
 * default method checks once whether the package is installed, shares the click stream, and splits
 * it into two chains. One chain starts the intent built for the package; the other presents a
 * WebViewController with the fallback website and title. Both chains switch to the main thread and
 * are bound to the given controller's lifecycle.
 */
package com.allelin.cnc.viewinterfaces;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.allelin.cnc.viewcontroller.WebViewController;
import com.allelin.common.util.LDPackageManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import teldara.rx_and_view_controller.RxViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public interface IExternalAppLinkViewController {
    String getExternalAppLinkPackage();
    Observable<Unit> getExternalAppLinkClicks();
    String getExternalAppLinkWebsite();
    String getExternalAppLinkWebsiteTitle();
    AppCompatActivity getActivity();

    /**
     * getActivity() must already return an activity, because its package manager is read at once.
     * Each call adds two more subscriptions to the clicks.
     */
    default void subscribeExternalAppLinkEvents(RxViewController viewController) {
        PackageManager packageManager = getActivity().getPackageManager();

        // this is a 'cold' observable, it's only run once:
        Observable<Boolean> isPcoInstalled = Observable.just(LDPackageManager.isPackageInstalled(
                packageManager,
                getExternalAppLinkPackage()));

        // Sharing lets both chains below use a single subscription to the click source.
        Observable<Unit> externalAppClick = getExternalAppLinkClicks().share();

        // Observable.just evaluates its argument when this method runs, not on each click, so an
        // app installed afterwards still takes the web path until the method runs again.
        externalAppClick.withLatestFrom(isPcoInstalled, (click, b) -> b)
                .filter(aBoolean -> aBoolean)
                .map(aBoolean -> getExternalAppLinkPackage())
                .map(packageName-> LDPackageManager.applicationIntentForPackage(packageManager, packageName))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> getActivity().startActivity(it))
                .compose(viewController.bindToLifecycle())
                .subscribe();

        externalAppClick.withLatestFrom(isPcoInstalled, (click, b) -> b)
                .filter(aBoolean -> !aBoolean)
                .map(aBoolean -> getExternalAppLinkWebsite())
                .map(url -> new WebViewController(getActivity(), url, getExternalAppLinkWebsiteTitle()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> {
                    INavigationViewController navigationController = ViewControllerUtils
                            .getNavigationViewController(viewController);
                    // If no navigation controller is found for the view controller, the page is
                    // not presented and the click has no visible effect.
                    if (navigationController != null) {
                        navigationController.present(it, ViewControllerAnimation.Default.INSTANCE, null);
                    }
                })
                .compose(viewController.bindToLifecycle())
                .subscribe();
    }


}
