package com.allelin.cnc;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * App-wide requests to open (true) or close (false) the navigation drawer; the screen holding the
 * drawer listens and moves it.
 */
public final class DrawerManager {

    private static final PublishSubject<Boolean> drawerAction = PublishSubject.create();

    private DrawerManager() {
    }

    public static void openDrawer() {
        drawerAction.onNext(true);
    }

    public static void closeDrawer() {
        drawerAction.onNext(false);
    }

    public static Observable<Boolean> getDrawerActionAsObservable() {
        return drawerAction.hide();
    }
}
