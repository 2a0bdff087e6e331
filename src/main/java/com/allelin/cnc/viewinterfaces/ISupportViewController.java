/*
 * Streams feedback button clicks from the support screen as untyped events.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

public interface ISupportViewController {
    Observable<Object> getFeedbackClicked();
}
