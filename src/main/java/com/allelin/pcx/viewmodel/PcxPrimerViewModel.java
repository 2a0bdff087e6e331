/*
 * Decides where the primer screen's call-to-action leads and what text it shows. init reads two
 * preference flags, a one-time snapshot of the location permissions and the settings table, and
 * combines them with each click into a Destination. The getters return null until init runs.
 * Onboarding comes first; location setup follows on a first login or when no valid settings row
 * exists; otherwise the user goes to login.
 */
package com.allelin.pcx.viewmodel;

import android.Manifest;

import com.allelin.cnc.viewinterfaces.IPcxPrimerViewController;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.pcx.R;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class PcxPrimerViewModel {

    private final LDRxPreferences preferences;
    private final LDDatabase database;
    Observable<Boolean> isFirstTimeLogin;
    Observable<Boolean> showSubtitle;
    Observable<StringResourceAccessor> primerCtaText;

    Observable<Destination> showDestination;

    @Inject
    public PcxPrimerViewModel(LDRxPreferences preferences, LDDatabase database){
        this.preferences = preferences;
        this.database = database;
    }

    public Observable<Boolean> getShowSubtitle() {
        return showSubtitle;
    }

    public Observable<StringResourceAccessor> getPrimerCtaText() {
        return primerCtaText;
    }

    public Observable<Boolean> getIsFirstTimeLogin() {
        return isFirstTimeLogin;
    }

    public Observable<Destination> getShowDestination() {
        return showDestination;
    }

    public void init(IPcxPrimerViewController controller, RxPermissions rxPermissions){
        isFirstTimeLogin = preferences.getBoolean("is_first_time_login", true);
        Observable<Boolean> hasSeenOnboarding = preferences
                .getBoolean("has_seen_onboarding", false);
        Observable<Unit> ctaClicked = controller.getCtaClickedAsObservable().share();

        // Permission state is read once when init runs, so a grant made later is not seen unless
        // init is called again. Both fine and coarse location must be granted.
        Observable<Boolean> locationPermissionGranted = Observable.just(rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION));

        // withLatestFrom drops any click that arrives before all four other sources have emitted
        // at least once.
        showDestination = ctaClicked
                .withLatestFrom(hasSeenOnboarding, isFirstTimeLogin, locationPermissionGranted,
                        database.getPcxSettingsDbManager().getPcxSettingsAsFlowable().toObservable(),
                        (aVoid, onboardingSeen, isFirstTimeLogin, isLocationPermissionGranted, locationSettings) -> {
                            if (!onboardingSeen) {
                                return Destination.ONBOARDING;
                            }
                            // For example, a returning user whose first settings row is not valid
                            // goes to BANNER_SELECTION if both permissions are granted, and to
                            // LOCATION_PERMISSIONS otherwise.
                            if (isFirstTimeLogin || locationSettings.isEmpty() || !locationSettings.get(0).isValid()) {
                                return isLocationPermissionGranted ? Destination.BANNER_SELECTION : Destination.LOCATION_PERMISSIONS;
                            }
                            return Destination.LOGIN;
                        });

        // The subtitle shows only when the user is not a first-time login, and the button text
        // switches on the same flag.
        showSubtitle = isFirstTimeLogin.map(isFirstTime -> !isFirstTime);

        primerCtaText = isFirstTimeLogin.map(isFirstTime -> isFirstTime ? new StringResourceAccessor(R.string.pcx_get_started_cta) :
                new StringResourceAccessor(R.string.and_pcx_primer_signed_out_cta));
    }

    public enum Destination {
        LOGIN,
        BANNER_SELECTION,
        LOCATION_PERMISSIONS,
        ONBOARDING;
    }
}
