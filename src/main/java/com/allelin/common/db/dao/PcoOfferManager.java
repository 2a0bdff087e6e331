/*
 * Extends IBaseDao for PcoOffer with Flowable lookups by offer id and of all active offers, plus
 * clear.
 */
package com.allelin.common.db.dao;

import com.allelin.common.db.entity.PcoOffer;

import io.reactivex.Flowable;

import java.util.List;

public interface PcoOfferManager extends IBaseDao<PcoOffer> {
    Flowable<PcoOffer> getOffer(String offerId);

    Flowable<List<PcoOffer>> getAllActive();

    void clear();
}
