/*
 * Presents the stored customer details on an enrolment success screen. init reads the details from
 * the database as a stream and derives name, email, formatted points, a dollar value computed from
 * the points balance, a has-points flag and two membership flags. The deep link manager is only
 * stored and handed back to the view. Every observable getter returns null until init has run.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.util.LDNumberFormat;

import io.reactivex.Observable;

import javax.inject.Inject;

import pco.offers.utils.stringReplacement.PcoStringUtils;

public class PcoEnrollSuccessViewModel {

    private final LDDatabase database;
    private final DeeplinkManager deeplinkManager;

    private Observable<String> userName;
    private Observable<String> email;
    private Observable<String> formattedPoints;
    private Observable<String> pcoPointsDollarValue;
    private Observable<Boolean> hasPcoPoints;
    private Observable<Boolean> userIsInPcPlus;
    private Observable<Boolean> userIsInPcOptimum;

    @Inject
    public PcoEnrollSuccessViewModel(LDDatabase database,
                                     DeeplinkManager deeplinkManager) {
        this.database = database;
        this.deeplinkManager = deeplinkManager;
    }

    /**
     * Not used by init; returned as-is for the view to use.
     */
    public DeeplinkManager deeplinkManager() {
        return deeplinkManager;
    }

    public Observable<String> userName() {
        return userName;
    }

    public Observable<String> email() {
        return email;
    }

    public Observable<String> formattedPoints() {
        return formattedPoints;
    }

    public Observable<String> pcoPointsDollarValue() {
        return pcoPointsDollarValue;
    }

    public Observable<Boolean> hasPcoPoints() {
        return hasPcoPoints;
    }

    public Observable<Boolean> userIsInPcPlus() {
        return userIsInPcPlus;
    }

    public Observable<Boolean> userIsInPcOptimum() {
        return userIsInPcOptimum;
    }

    public void init() {
        // RxOptional.unwrap skips empty entries, so the outputs below emit only once stored
        // details exist.
        Observable<CustomerDetails> customerDetails =
                database.getCustomerDetailsManager()
                        .getCustomerDetails()
                        .compose(RxOptional.unwrap())
                        .toObservable();

        // distinctUntilChanged suppresses a repeat of the same name when the details re-emit
        // because another field changed. The same applies to email below.
        userName = customerDetails
                .map(details -> details.getFullName())
                .distinctUntilChanged();

        email = customerDetails
                .map(details -> details.getEmail())
                .distinctUntilChanged();

        // The Optional is kept here so hasPcoPoints can emit false when the optimum data is
        // absent, instead of staying silent.
        Observable<Optional<CustomerDetails.PcOptimum>> pcOptimumOptional =
                customerDetails
                        .map(details -> details.getPcOptimumDetails());

        // Expects getPoints() to be non-null whenever the optimum data is present.
        formattedPoints = pcOptimumOptional
                .compose(RxOptional.unwrap())
                .map(pcOptimum -> LDNumberFormat.formatPoints(pcOptimum.getPoints().getBalance()));

        // Example: absent data gives false, a balance of 0 gives false, and a balance of 1500
        // gives true.
        hasPcoPoints = pcOptimumOptional
                .map(pcOptimumOptional1 -> pcOptimumOptional1.isPresent() && pcOptimumOptional1.get().getPoints().getBalance() != 0);

        // Dividing by 1000.0 keeps the fraction: 1500 becomes 1.5, where integer division would
        // give 1. For example, 25000 passes 25.0 to formatCurrency with true.
        pcoPointsDollarValue = pcOptimumOptional
                .compose(RxOptional.unwrap())
                .map(pcOptimum -> pcOptimum.getPoints().getBalance())
                .map(ptsBalance -> PcoStringUtils.formatCurrency(ptsBalance / 1000.0, true));

        userIsInPcPlus = customerDetails
                .map(CustomerDetails::getInPCPlus);

        userIsInPcOptimum = customerDetails
                .map(CustomerDetails::getInPCOptimum);
    }
}
