package com.allelin.common.util;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds whether the UI is locked (while the app switches mode) so that screens skip restyling
 * until it is released. Starts unlocked.
 */
public class AppUIStateLock {

    private final BehaviorSubject<Boolean> lock = BehaviorSubject.createDefault(Boolean.FALSE);

    public void setLock(Boolean isLocked) {
        lock.onNext(isLocked);
    }

    public Observable<Boolean> isLockNeeded() {
        return lock.hide();
    }
}
