/*
 * Emits keyboard visibility for an activity as an Observable of booleans. Subscribing on the main
 * thread registers a global layout listener on the activity's content view. Each layout pass
 * measures how much of the view lies below the visible window frame and emits whether that exceeds
 * the threshold. Disposing removes the listener, and a subscription from another thread gets an
 * error instead.
 */
package com.allelin.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;

/**
 * Rx Keyboard visibility event emitter
 *
 */
public class RxKeyboard
{

    /**
     * Each subscriber gets its own listener, and a value is emitted on every layout pass, so
     * consecutive duplicates are possible.
     */
    public static Observable<Boolean> shown(Activity activity)
    {
        return new KeyboardShownObservable(activity);
    }

    private static final class KeyboardShownDisposable extends MainThreadDisposable implements ViewTreeObserver.OnGlobalLayoutListener
    {

        private final View boundView;
        private final Observer<? super Boolean> observer;

        public KeyboardShownDisposable(View boundView, Observer<? super Boolean> observer)
        {
            this.boundView = boundView;
            this.observer = observer;
        }

        @Override
        protected void onDispose()
        {
            // MainThreadDisposable runs onDispose on the main thread, the same thread the listener
            // was added on.
            boundView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        @Override
        public void onGlobalLayout()
        {
            Rect r = new Rect();

            boundView.getWindowVisibleDisplayFrame(r);

            // The part of the view hidden below the visible frame: a view 2000 px tall with a
            // frame bottom of 1200 gives 800, well over the 30 px threshold.
            int heightDiff = boundView.getHeight() - r.bottom;

            // keyboard counts as shown when more than 1.5% of the view height is covered

            if (!isDisposed())
            {
                observer.onNext(heightDiff > boundView.getHeight() * 0.015);
            }
        }
    }

    private static class KeyboardShownObservable extends Observable<Boolean>
    {

        private final Activity activity;

        public KeyboardShownObservable(Activity activity)
        {
            this.activity = activity;
        }

        @Override
        protected void subscribeActual(Observer<? super Boolean> observer)
        {
            if (Looper.myLooper() != Looper.getMainLooper())
            {
                // The Observer contract requires onSubscribe before onError, so an empty
                // disposable is handed over first.
                observer.onSubscribe(Disposables.empty());
                observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
                return;
            }

            View content = activity.findViewById(android.R.id.content);

            KeyboardShownDisposable d = new KeyboardShownDisposable(content, observer);
            // The observer receives the disposable before the listener is added, so it can dispose
            // before any layout event arrives.
            observer.onSubscribe(d);

            content.getViewTreeObserver().addOnGlobalLayoutListener(d);
        }
    }
}
