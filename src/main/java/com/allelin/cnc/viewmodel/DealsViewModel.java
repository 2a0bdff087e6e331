/*
 * Exposes two reactive flags for a deals screen: whether the stored customer details mark the user
 * as a PC Optimum member, and whether a supplied Calendar falls on a Thursday. init() must run
 * before userHasPcoAccount(), which returns null until then.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;

import io.reactivex.Observable;

import java.util.Calendar;

import javax.inject.Inject;

public class DealsViewModel {

    private final LDDatabase db;

    private Observable<Boolean> userHasPcoAccount;

    @Inject
    public DealsViewModel(LDDatabase db) {
        this.db = db;
    }

    public Observable<Boolean> userHasPcoAccount() {
        return userHasPcoAccount;
    }

    public void init() {
        // The details arrive wrapped in an optional, so unwrap is composed before map so that
        // getInPCOptimum is called on the CustomerDetails themselves. The stream is only assembled
        // here; the database is not queried until something subscribes.
        userHasPcoAccount = db.getCustomerDetailsManager().getCustomerDetails()
                .toObservable()
                .compose(RxOptional.unwrap())
                .map(CustomerDetails::getInPCOptimum);
    }

    /**
     * Whether the new content tag should be shown.
     * @return true if the given day is Thursday
     */
    public Observable<Boolean> getShouldDisplayNewContentTag(Calendar calendar) {
        // Computed once, at call time, from the Calendar's current field. For example, a Calendar
        // set to a Thursday gives just(true), and the value is not emitted again if the day later
        // changes.
        return Observable.just(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY);
    }
}
