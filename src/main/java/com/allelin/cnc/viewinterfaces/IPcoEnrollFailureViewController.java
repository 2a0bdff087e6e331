/*
 * Enrolment-failure screen contract: primary and bottom call-to-action clicks as Unit streams,
 * plus a stream of corporate page identifiers.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.common.db.models.BannerLink;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IPcoEnrollFailureViewController {
    Observable<Unit> getPrimaryCtaClickedAsObservable();
    Observable<Unit> getBottomCtaClickedAsObservable();
    Observable<BannerLink.Identifier> getCorporatePageIdentifier();
}
