/*
 * Drives an enrolment form. init maps the three link clicks to the current banner's links, and
 * tracks the terms checkbox through a FormObservable triggered by the continue or try-again
 * buttons. On a valid submission it sends the latest marketing choice as a loyalty-preferences
 * request. One shared response stream feeds the success and failure outputs and a database write
 * that sets the stored enrolment flag. Getters return null until init has run.
 */
package com.allelin.cnc.viewmodel;

import androidx.core.util.Pair;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.viewinterfaces.IPcoEnrollViewController;
import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.models.UpdateLoyaltyPreferencesRequest;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.db.models.BannerLink;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.activitytracker.FormObservable;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PcoEnrollViewModel {

    private final AppInfoRepository appInfoRepository;
    private final LDDatabase database;
    private final LoyaltyServiceApi.updateLoyaltyPreferences updateLoyaltyPreferences;

    private Observable<BannerLink> showCorporatePage;
    private FormObservable formValid;
    private Observable<Boolean> continueEnabled;
    private Observable<Object> conversionSuccessful;
    private Observable<LDError> conversionFailed;
    private Observable<Boolean> userIsInPcPlus;
    private Observable<String> legacyPoints;
    private Observable<Boolean> showTermsAndConditionsError;
    private Observable<Boolean> userIsInPcOptimum;

    @Inject
    public PcoEnrollViewModel(AppInfoRepository appInfoRepository,
                       LoyaltyServiceApi.updateLoyaltyPreferences updateLoyaltyPreferences,
                       LDDatabase database) {
        this.appInfoRepository = appInfoRepository;
        this.updateLoyaltyPreferences = updateLoyaltyPreferences;
        this.database = database;
    }

    public Observable<Boolean> continueEnabled() {
        return continueEnabled;
    }

    public Observable<Object> conversionSuccessful() {
        return conversionSuccessful;
    }

    public Observable<LDError> conversionFailed() {
        return conversionFailed;
    }

    public Observable<Boolean> showTermsAndConditionsError() {
        return showTermsAndConditionsError;
    }

    public Observable<BannerLink> showCorporatePage() {
        return showCorporatePage;
    }

    public Observable<Boolean> userIsInPcPlus() {
        return userIsInPcPlus;
    }

    public Observable<Boolean> userIsInPcOptimum() {
        return userIsInPcOptimum;
    }

    public Observable<String> legacyPoints() {
        return legacyPoints;
    }

    /**
     * Must be called once before any getter. It also starts the database write subscription, which
     * lives until the view's lifecycle ends it.
     */
    public void init(IPcoEnrollViewController viewController) {

        //View Other Corporate Pages
        showCorporatePage = Observable
            .merge(viewController.getLearnMoreClickedAsObservable().map(aVoid -> BannerLink
                .Identifier.pco_learn_more),
                viewController.getShowPrivacyPolicyClickedAsObservable().map(aVoid -> BannerLink.Identifier.pco_privacy_policy),
                viewController.getShowTermsAndConditionsClickedAsObservable().map(aVoid -> BannerLink.Identifier.pco_terms_and_conditions))
            .withLatestFrom(appInfoRepository.getCurrentBannerInfoAsObservable(), Pair::new)
            .map(bannerLinkIBundleStringStringPair -> {
                BannerLink.Identifier identifier = bannerLinkIBundleStringStringPair.first;
                AppInfo.BannerInfo bannerInfo = bannerLinkIBundleStringStringPair.second ;

                return bannerInfo.getBannerLink(identifier);
            })
            .compose(RxOptional.unwrap());

        // Form is submitted when the try again or continue button is clicked
        Observable<kotlin.Unit> windowFocusAction =
            Observable.merge(
                viewController.getContinueClickedAsObservable(),
                viewController.getTryEnrollAgainAsObservable());

        // Fields join this form through track below, and continueEnabled reflects whether it can
        // currently be submitted.
        formValid = new FormObservable(windowFocusAction);
        continueEnabled = formValid.isFormSubmittableAsObservable();

        Observable<CustomerDetails> customerDetailsObservable =
                database.getCustomerDetailsManager()
                        .getCustomerDetails()
                        .compose(RxOptional.unwrap())
                        .toObservable();

        userIsInPcPlus = customerDetailsObservable
                .map(CustomerDetails::getInPCPlus);

        userIsInPcOptimum = customerDetailsObservable
                .map(CustomerDetails::getInPCOptimum);

        // Only balances that the Optional reports as present reach formatPoints, so missing detail
        // records and missing balances both leave this output silent.
        legacyPoints = customerDetailsObservable
                .map(CustomerDetails::getPcPlusDetails)
                .compose(RxOptional.unwrap())
                .map(p -> com.allelin.cart.optionals.Optional.create(p.getPointsBalance()))
                .compose(RxOptional.unwrap())
                .map(LDNumberFormat::formatPoints);

        // startWith(false) gives the tracker a value before the user touches the checkbox. track
        // receives the identity lambda b -> b, and the item's isValid() is inverted. Example: an
        // unchecked box gives true, meaning show the error.
        showTermsAndConditionsError = viewController.getTermsAndConditionsCheckedAsObservable()
            .startWith(false)
            .compose(formValid.track(b -> b))
            .map(aBoolean -> !aBoolean.isValid());

        // Only true submissions pass. withLatestFrom takes the current marketing checkbox value,
        // so a submission before that checkbox has emitted is dropped. share makes the success
        // stream, the failure stream and the database write use one request per submission;
        // without it each subscriber would send its own.
        Observable<? extends Response> conversionResponse =
            formValid
                .submitForm()
                .filter(aBoolean -> aBoolean)
                .withLatestFrom(viewController.getCaslClickedAsObservable(), (aBoolean, aBoolean2) -> aBoolean2)
                .flatMap(marketingOptionsChecked -> updateLoyaltyPreferences.asObservable(new UpdateLoyaltyPreferencesRequest(marketingOptionsChecked)))
                .share();

        // Emits the response result of each successful request.
        conversionSuccessful = conversionResponse.filter(Response::isSuccessful).map(Response::getResult);

        //Mark the user as enrolled in PC Optimum in the stored customer details.
        conversionSuccessful
            .withLatestFrom(customerDetailsObservable, (aBoolean, customerDetailsItem) -> customerDetailsItem)
            .compose(database.getCustomerDetailsManager().writeUpdates((customerDetailsItem, customerDetailsItem2) -> customerDetailsItem2.setInPCOptimum(true)))
            .compose(viewController.bindToLifecycle())
            .subscribe();

        // Emits the error of each unsuccessful response; successful ones are filtered out.
        conversionFailed = conversionResponse.filter(pcOptimumDetailsResponse -> !pcOptimumDetailsResponse.isSuccessful()).map(Response::getError);
    }
}
