/*
 * Product instructions editor exposing typed comments, the allow-substitution toggle, help clicks
 * and save clicks as streams.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IProductInstructionsViewController {
    Observable<CharSequence> getCommentsObservable();
    Observable<Boolean> getAllowSubstitutionObservable();
    Observable<Unit> getHelpClickedAsObservable();
    Observable<Unit> getSaveClicks();
}
