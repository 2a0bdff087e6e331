/*
 * Exposes a feedback form as streams: a Float rating, the selected issues, comment text, an
 * Integer for the comment field's submit action, and click signals for back, submit and both app
 * store rating choices.
 */
package com.allelin.cnc.viewinterfaces;

import android.content.Context;

import com.allelin.common.api.models.Feedback;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

public interface IFeedbackViewController {
    Context getContext();
    Observable<Float> getRatingChanges();
    Observable<List<Feedback.Issue>> getIssueChanges();
    Observable<CharSequence> getCommentChanges();
    Observable<Integer> getCommentEditTextSubmitEvent();
    Observable<Object> getBackClickedAsObservable();
    Observable<Unit> getSubmitButtonEvents();
    Observable<Unit> getRateInAppStoreEvents();
    Observable<Unit> getDoNotRateInAppStoreEvents();
}
