/*
 * Turns the stored customer details into display strings and flags for an account screen. init
 * reads the details from the database once as a stream and derives name, email, formatted points,
 * redeemable value and two membership flags from it. It also builds a styled text replacement from
 * the banner UI config and starts a customer-details request whose lifetime is bound to the view.
 * Getters return null until init has run.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextAttributeSet;

import io.reactivex.Observable;

import javax.inject.Inject;

import teldara.rx_and_view_controller.IRxViewController;

public class PcoAccountViewModel {

    private final LDDatabase database;
    private final CustomerServiceApi.getCustomerDetails getCustomerService;
    private final IBannerManager bannerManager;

    private Observable<String> fullName;
    private Observable<String> email;
    private Observable<String> points;
    private Observable<String> redeemableValue;
    private Observable<Boolean> userIsInPcPlus;
    private Observable<StringReplacementUtils.StringReplacement> needAccessReplacement;
    private Observable<Boolean> userIsInPcOptimum;

    @Inject
    public PcoAccountViewModel(LDDatabase database,
                               CustomerServiceApi.getCustomerDetails getCustomerService,
                               IBannerManager bannerManager) {
        this.database = database;
        this.getCustomerService = getCustomerService;
        this.bannerManager = bannerManager;
    }

    public Observable<String> getFullName() {
        return fullName;
    }

    public Observable<String> getEmail() {
        return email;
    }

    public Observable<String> getPoints() {
        return points;
    }

    public Observable<String> getRedeemableValue() {
        return redeemableValue;
    }

    public Observable<Boolean> getUserIsInPcPlus() {
        return userIsInPcPlus;
    }

    public Observable<StringReplacementUtils.StringReplacement> getNeedAccessReplacement() {
        return needAccessReplacement;
    }

    public Observable<Boolean> getUserIsInPcOptimum() {
        return userIsInPcOptimum;
    }

    public void init(IRxViewController viewController) {

        // RxOptional.unwrap drops empty entries, so every output derived below stays silent until
        // stored details exist. No share is applied, so each output subscribes to this chain
        // separately.
        Observable<CustomerDetails> customerDetailsObservable =
                database
                        .getCustomerDetailsManager()
                        .getCustomerDetails()
                        .compose(RxOptional.unwrap())
                        .toObservable();

        // Rebuilt on each UI config emission. It reads the context from the view controller each
        // time, so the controller must still hold one then. The oblique Label3 muted-grey style
        // travels with the key_pco_brand and pco_title strings.
        needAccessReplacement = bannerManager.getUiConfig()
                .map(uiConfig -> {
                    TextAttributeSet inlineTextSet = new TextAttributeSet.Builder
                            (viewController.getContext(), uiConfig)
                            .setTextStyle(ILDTextWidget.TextStyle.Oblique)
                            .setTextClass(ILDTextWidget.TextClass.Label3).setTextClassColor(ILDWidget.WidgetColor.MutedGrey).build();

                    return new StringReplacementUtils.StringReplacement(
                            viewController.getContext().getString(R.string.key_pco_brand),
                            viewController.getContext().getString(R.string.pco_title),
                            inlineTextSet);
                });

        fullName = customerDetailsObservable
                .map(CustomerDetails::getFullName);

        // Null emails are filtered out because RxJava 2 rejects null values from map. An absent
        // email therefore emits nothing rather than an empty value.
        email = customerDetailsObservable
                .filter(details -> details.getEmail() != null)
                .map(CustomerDetails::getEmail);

        // Only details with present optimum data and non-null points pass. The points and
        // redeemableValue streams below both start from this stream.
        Observable<CustomerDetails.Points> pointsObservable =
                customerDetailsObservable
                .map(CustomerDetails::getPcOptimumDetails)
                .compose(RxOptional.unwrap())
                .filter(pcOptimum -> pcOptimum.getPoints() != null)
                .map(CustomerDetails.PcOptimum::getPoints);

        points =
                pointsObservable
                        .map(CustomerDetails.Points::getBalance)
                        .map(LDNumberFormat::formatPoints);

        // map(val -> val) passes each redeemable amount through unchanged before currency
        // formatting.
        redeemableValue =
                pointsObservable
                        .map(CustomerDetails.Points::getDollarsRedeemable)
                        .map(val -> val)
                        .map(LDNumberFormat::formatCurrency);

        // Runs the request with the argument false and no handlers; its result is not used here.
        // bindToLifecycle ends the subscription with the view.
        getCustomerService
                .asObservable(false)
                .compose(viewController.bindToLifecycle())
                .subscribe();

        userIsInPcPlus = customerDetailsObservable
                .map(CustomerDetails::getInPCPlus);

        userIsInPcOptimum = customerDetailsObservable
                .map(CustomerDetails::getInPCOptimum);
    }
}
