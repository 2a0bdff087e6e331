/*
 * Drives the account settings screen: loads customer preferences into a BehaviorSubject, turns the
 * controller's toggle and click streams into saves or local preference writes, and exposes display
 * streams derived from that subject and the stored push flag. init must run before the getters are
 * read, as every stream is assigned there. The preference fetch is subscribed inside init, while
 * the save and push-write chains only run once the caller subscribes to the merged Observable init
 * returns. Failed saves fall back to the subject's current value, so the UI is told the old state.
 */
package com.allelin.cnc.viewmodel;

import androidx.core.util.Pair;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.viewinterfaces.IAccountSettingsViewController;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.models.CustomerPreferencesResponse;
import com.allelin.common.db.models.BannerLink;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDTriplet;
import com.allelin.pcx.analytics.PushNotificationEventKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class AccountSettingsViewModel {

    private final CustomerServiceApi.getCustomerPreferences getCustomerPreferences;
    private final CustomerServiceApi.saveCustomerPreferences saveCustomerPreferences;
    private final AppInfoRepository appInfoRepository;
    private final PcxAnalyticsController analyticsManager;
    private final LDRxPreferences preferences;

    /**
     * Holds the latest known preferences; it is the base for each save's copy, the source of the
     * display streams and the fallback in handleResponse. Because withLatestFrom drops items until
     * it has a value, toggles made before the first fetch succeeds are ignored.
     */
    public BehaviorSubject<CustomerPreferencesResponse.CustomerPreferences> customerPreferences = BehaviorSubject.create();
    private Observable<Unit> showCaslModal;
    private Observable<Unit> showPushNotificationModal;
    private Observable<Unit> pushNotificationError;
    public Observable<BannerLink> showCorporatePage;
    public Observable<Boolean> textSubstitutionsEnabled;
    public Observable<Boolean> emailSubstitutionsEnabled;
    public Observable<Boolean> caslEnabled;
    private Observable<Boolean> pushNotificationEnabled;

    @Inject
    public AccountSettingsViewModel(
            final CustomerServiceApi.getCustomerPreferences getCustomerPreferences,
            final CustomerServiceApi.saveCustomerPreferences saveCustomerPreferences,
            final AppInfoRepository appInfoRepository,
            final PcxAnalyticsController analyticsManager,
            final LDRxPreferences preferences
    ) {
        this.getCustomerPreferences = getCustomerPreferences;
        this.saveCustomerPreferences = saveCustomerPreferences;
        this.appInfoRepository = appInfoRepository;
        this.analyticsManager = analyticsManager;
        this.preferences = preferences;
    }

    public Observable<Unit> getShowCaslModal() {
        return showCaslModal;
    }

    public Observable<Unit> getShowPushNotificationModal() {
        return showPushNotificationModal;
    }

    public Observable<Boolean> getPushNotificationEnabled() {
        return pushNotificationEnabled;
    }

    public Observable<Unit> getPushNotificationError() {
        return pushNotificationError;
    }

    /**
     * Returns the merge of the save and push-write chains; none of them act until that result is
     * subscribed.
     */
    public Observable init(final IAccountSettingsViewController cvc) {
        List<Observable<Boolean>> observables = new ArrayList<>();
        // Subscribed immediately so the subject fills as soon as init runs; a failed fetch is
        // filtered out and leaves the subject empty.
        getCustomerPreferences.asObservable()
                .filter(Response::isSuccessful)
                .map(it -> it.getResult().getCustomerPreferences())
                .compose(LDTranformers.bind(customerPreferences))
                .subscribe();

        final Observable<Boolean> storedPushNotificationState =
                preferences.getBoolean("user_push_notification_state")
                        .map(aBoolean -> aBoolean);

        // Shared because the same toggle feeds both the modal check and the opt-out save.
        final Observable<Boolean> caslToggle = cvc.getCaslEnabled().share();

        // Turning CASL on does not save directly; it only asks for the modal when the customer is
        // not yet subscribed, and the save waits for the accept click below.
        showCaslModal = caslToggle
                .filter(aBoolean -> aBoolean)
                .withLatestFrom(customerPreferences, Pair::new)
                .filter(it -> !it.second.getDealsAndNewsSubscriptionStatus())
                .map(it -> Unit.INSTANCE);

        // Accepting the modal saves a copy with deals and news set to true and emits the resulting
        // status.
        observables.add(cvc.getEmailNotificationCheckAcceptClicked()
                .withLatestFrom(customerPreferences, Pair::new)
                .map(it -> it.second.copy().setDealsAndNewsSubscriptionStatus(true))
                .flatMap(saveCustomerPreferences::asObservable)
                .map(this::handleResponse)
                .compose(LDTranformers.bind(customerPreferences))
                .map(CustomerPreferencesResponse.CustomerPreferences::getDealsAndNewsSubscriptionStatus));

        // Turning CASL off saves at once with the subscription set to false.
        observables.add(caslToggle
                .filter(aBoolean -> !aBoolean)
                .withLatestFrom(customerPreferences, Pair::new)
                .map(it -> it.second.copy().setDealsAndNewsSubscriptionStatus(false))
                .flatMap(saveCustomerPreferences::asObservable)
                .map(this::handleResponse)
                .compose(LDTranformers.bind(customerPreferences))
                .map(CustomerPreferencesResponse.CustomerPreferences::getDealsAndNewsSubscriptionStatus)
        );

        final Observable<Boolean> pushToggle = cvc.getPushNotificationEnabled().share();

        // The modal shows when the toggle goes on, system notifications are enabled (third) and
        // the stored flag is still off (second).
        showPushNotificationModal = pushToggle
                .filter(aBoolean -> aBoolean)
                .withLatestFrom(storedPushNotificationState, cvc.getSystemNotificationEnabled(), LDTriplet::new)
                .filter(LDTriplet::getThird)
                .filter(it -> !it.getSecond())
                .map(it -> Unit.INSTANCE);

        // Accepting stores true and tracks an opt-in event, writing locally rather than calling
        // the preferences API.
        observables.add(cvc.getPushNotificationCheckAcceptClicked()
                .doOnNext(aBoolean -> {
                    preferences.setBoolean("user_push_notification_state", true);
                    analyticsManager.track(
                            new PcxAnalyticsComponent.PushNotificationEvent(
                                    PushNotificationEventKey.MarketingPushNotification,
                                    null,
                                    "true"
                            )
                    );
                })
                .map(aBoolean -> true)
        );

        // Turning push off needs no confirmation: stores false and tracks an opt-out event.
        observables.add(pushToggle
                .filter(aBoolean -> !aBoolean)
                .doOnNext(__ -> {
                    preferences.setBoolean("user_push_notification_state", false);
                    analyticsManager.track(
                            new PcxAnalyticsComponent.PushNotificationEvent(
                                    PushNotificationEventKey.MarketingPushNotification,
                                    null,
                                    "false"
                            )
                    );
                })
                .map(enabled -> false)
        );

        // The inequality filter skips a save when the toggle just echoes the stored value, for
        // example when the view is set from textSubstitutionsEnabled.
        observables.add(cvc.getTextSubstitutionsEnabled()
                .withLatestFrom(customerPreferences, Pair::new)
                .filter(p -> p.first != p.second.getTextNotificationStatus())
                .map(it -> {
                    CustomerPreferencesResponse.CustomerPreferences updated = it.second.copy();
                    updated.setTextNotificationStatus(it.first);
                    return updated;
                })
                .flatMap(saveCustomerPreferences::asObservable)
                .map(this::handleResponse)
                .compose(LDTranformers.bind(customerPreferences))
                .map(CustomerPreferencesResponse.CustomerPreferences::getTextNotificationStatus)
        );

        // Same echo guard and save flow as the text toggle, for email notifications.
        observables.add(cvc.getEmailSubstitutionsEnabled()
                .withLatestFrom(customerPreferences, Pair::new)
                .filter(p -> p.first != p.second.getEmailNotificationStatus())
                .map(it -> it.second.copy().setEmailNotificationStatus(it.first))
                .flatMap(saveCustomerPreferences::asObservable)
                .map(this::handleResponse)
                .compose(LDTranformers.bind(customerPreferences))
                .map(CustomerPreferencesResponse.CustomerPreferences::getEmailNotificationStatus));

        // combineLatest means a later banner-info emission re-emits the link for the last clicked
        // identifier, not just new clicks.
        showCorporatePage = Observable
                .combineLatest(
                        Observable.merge(
                                cvc.getTermsAndConditionsClickedAsObservable().map(it -> BannerLink.Identifier.terms_and_conditions),
                                cvc.getPrivacyPolicyClickedAsObservable().map(it -> BannerLink.Identifier.privacy_policy)
                        ),
                        appInfoRepository.getCurrentBannerInfoAsObservable(),
                        (identifier, bannerInfo) -> bannerInfo.getBannerLink(identifier)
                )
                .compose(RxOptional.unwrap());

        // These follow every subject update, so a failed save re-emits the old value and the view
        // reverts.
        textSubstitutionsEnabled = customerPreferences.map(it -> it.getTextNotificationStatus());
        emailSubstitutionsEnabled = customerPreferences.map(it -> it.getEmailNotificationStatus());
        caslEnabled = customerPreferences.map(it -> it.getDealsAndNewsSubscriptionStatus());
        // Push shows as enabled only when both the stored flag and system notifications are on,
        // read at each stored-flag emission.
        pushNotificationEnabled = storedPushNotificationState
                .withLatestFrom(cvc.getSystemNotificationEnabled(), (s, s2) -> s && s2)
                .map(it -> it);

        // Signals that the user opted in but system notifications are off.
        pushNotificationError = storedPushNotificationState
                .withLatestFrom(cvc.getSystemNotificationEnabled(), Pair::new)
                .filter(p -> p.first && !p.second)
                .map(it -> Unit.INSTANCE);
        return Observable.merge(observables);
    }

    /**
     * Example: text toggled on, save fails, so the current subject value with text still false is
     * returned and pushed back to the view.
     */
    public CustomerPreferencesResponse.CustomerPreferences handleResponse(final Response<CustomerPreferencesResponse> response) {
        if (response.isSuccessful()) {
            return response.getResult().getCustomerPreferences();
        } else {
            return customerPreferences.getValue();
        }
    }

}
