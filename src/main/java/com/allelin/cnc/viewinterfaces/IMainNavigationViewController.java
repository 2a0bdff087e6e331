/*
 * Exposes the screen's tap gestures as a stream of motion events.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.common.util.IMotionEvent;

import io.reactivex.Observable;

public interface IMainNavigationViewController {
    Observable<IMotionEvent> getScreenTapGestureDidInitiate();
}
