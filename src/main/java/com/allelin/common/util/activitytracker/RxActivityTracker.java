package com.allelin.common.util.activitytracker;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * It tracks active streams. It considers the stream inactive when the stream is unsubscribed.
 * @param <R> The type of the activity to be tracked. Whether the tracked activities count as
 *            active is decided by the `areItemsActive` function passed to the constructor.
 */
public class RxActivityTracker<R> {
    /**
     * There is no initial value. Late subscribers get the current state through startWith in
     * getIsActiveAsObservable.
     */
    private final BehaviorSubject<Boolean> isActiveSubject = BehaviorSubject.create();
    private final ConcurrentHashMap<String, R> activities = new ConcurrentHashMap<>();
    private final Function<Collection<R>, Boolean> areItemsActive;

    public RxActivityTracker(Function<Collection<R>, Boolean> areItemsActive) {
        this.areItemsActive = areItemsActive;
    }

    /**
     * It will evaluate the result based on its constructor, submitting results in an `Observable`
     */
    public Observable<Boolean> getIsActiveAsObservable() {
        // The startWith value is computed when this method is called, not when the observable is
        // subscribed.
        return isActiveSubject.hide()
                .startWith(areItemsActive.call(activities.values()));
    }

    private void putAndUpdateActiveStatus(String id, R active) {
        activities.put(id, active);
        // Recomputing over the whole map on every put means the status reflects all live streams,
        // not just the one that emitted.
        isActiveSubject.onNext(areItemsActive.call(activities.values()));
    }

    private void removeAndUpdateActiveStatus(String id) {
        activities.remove(id);
        isActiveSubject.onNext(areItemsActive.call(activities.values()));
    }

    /**
     * Tracks each emitted item, mapped by `active`, under one id until the stream is disposed.
     */
    public <T> ObservableTransformer<T, T> bindToTracker(Function<T, R> active) {
        // A fresh id per apply call, so each stream keeps its own entry.
        return (Observable<T> observable) -> {
            String id = UUID.randomUUID().toString();
            Observable<T> tracked = observable.doOnNext(x -> {
                putAndUpdateActiveStatus(id, active.call(x));
            });
            // using() ties removal to termination or dispose of the subscription, so a stream that
            // emitted and then ended stops counting.
            return Observable.using(
                    () -> id,
                    resource -> tracked,
                    resource -> removeAndUpdateActiveStatus(id)
            );
        };
    }

    public ObservableTransformer<R, R> bindToTracker() {
        return (Observable<R> observable) -> {
            String id = UUID.randomUUID().toString();
            Observable<R> tracked = observable.doOnNext(x -> {
                putAndUpdateActiveStatus(id, x);
            });
            return Observable.using(
                    () -> id,
                    resource -> tracked,
                    resource -> removeAndUpdateActiveStatus(id)
            );
        };
    }

    /**
     * The fixed value is registered at subscription, before any item arrives, and removed when the
     * stream ends.
     */
    public <T> BindingTransformer<T> bindLifecycleToTracker(R active) {
        return new BindingTransformer<T>(active);
    }

    public final class BindingTransformer<T> implements ObservableTransformer<T, T>, MaybeTransformer<T, T> {
        private final R active;

        public BindingTransformer(R active) {
            this.active = active;
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            // A fresh id per apply call means each application is tracked separately.
            String id = UUID.randomUUID().toString();
            return Maybe.using(
                    () -> {
                        putAndUpdateActiveStatus(id, active);
                        return id;
                    },
                    resource -> upstream,
                    resource -> removeAndUpdateActiveStatus(id)
            );
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            String id = UUID.randomUUID().toString();
            return Observable.using(
                    () -> {
                        putAndUpdateActiveStatus(id, active);
                        return id;
                    },
                    resource -> upstream,
                    resource -> removeAndUpdateActiveStatus(id)
            );
        }
    }

    public interface Function<T, R> {
        R call(T t);
    }
}
