/*
 * Adapts FlyerView callbacks into RxJava streams. Pass getListener to a FlyerView, then subscribe
 * to the observables. Loading state and the last loaded view are BehaviorSubjects, so a new
 * subscriber gets the latest value at once: loading starts false, and loaded has no value until
 * the first load. Errors and taps are PublishSubjects, seen only by subscribers present when they
 * happen. Double tap, long press and scroll are ignored.
 */
package com.allelin.cnc;

import android.graphics.Point;

import com.fenrolor.flyerkit.FlyerView;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class RxFlyerViewListener {

    private BehaviorSubject<FlyerView> flyerLoaded = BehaviorSubject.create();

    private BehaviorSubject<Boolean> flyerLoading = BehaviorSubject.createDefault(false);

    private PublishSubject<Exception> flyerError = PublishSubject.create();

    private PublishSubject<Point> productRectTaped = PublishSubject.create();

    /**
     * The listener is created once, so getListener returns the same instance on every call.
     */
    private FlyerView.FlyerViewListener listener = createListener();

    public FlyerView.FlyerViewListener getListener() {
        return listener;
    }

    public Observable<Boolean> getLoadingAsObservable() {
        return flyerLoading;
    }

    public Observable<FlyerView> getFlyerLoadedAsObservable() {
        return flyerLoaded;
    }

    public Observable<Exception> getFlyerErrorAsObservable() {
        return flyerError;
    }

    public Observable<Point> getProductRectSingleTapedAsObservable() {
        return productRectTaped;
    }

    private FlyerView.FlyerViewListener createListener() {
        return new FlyerView.FlyerViewListener() {
            @Override
            public void onSingleTap(FlyerView flyerView, FlyerView.TapAnnotation tapAnnotation, int x, int y) {
                // Only the tap coordinates go out. The flyer view and tap annotation are dropped.
                productRectTaped.onNext(new Point(x, y));
            }

            @Override
            public void onDoubleTap(FlyerView flyerView, FlyerView.TapAnnotation tapAnnotation, int x, int y) {}



            @Override
            public void onLongPress(FlyerView flyerView, FlyerView.TapAnnotation tapAnnotation, int x, int y) {}

            @Override
            public void onScroll(FlyerView flyerView) {}

            @Override
            public void onFlyerLoading(FlyerView flyerView) {
                flyerLoading.onNext(true);
            }

            @Override
            public void onFlyerLoaded(FlyerView flyerView) {
                // The loaded view is emitted before loading turns false, so a subscriber reacting
                // to false can already read it.
                flyerLoaded.onNext(flyerView);
                flyerLoading.onNext(false);
            }

            @Override
            public void onFlyerLoadError(FlyerView flyerView, Exception e) {
                // An error does not reset loading to false.
                flyerError.onNext(e);
            }
        };
    }
}
