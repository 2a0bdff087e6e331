/*
 * Declares the basic write operations for one entity type and builds RxJava transformers on top of
 * them. Each transformer computes a value from an item, passes it to a callback, persists an
 * entity through insert, and hands a result downstream. The transformers switch to the io
 * scheduler before calling insert and then switch to the given scheduler, which is the Android
 * main thread by default. The writeUpdates shortcuts only act when an implementer overrides
 * getDefaultValue or getDefaultValueAsObservable.
 */
package com.allelin.common.db.dao;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public interface IBaseDao<T> {

    void insert(T article);

    void insert(T[] article);

    void insert(List<T> article);

    void delete(T article);

    void update(T article);

    default <R> ObservableTransformer<T, R> writeWithUpdates(Function<T, R> function, Consumer<R> consumer) {
        return writeWithUpdates(function, consumer, AndroidSchedulers.mainThread());
    }

    /**
     * For each item, function computes R from t and consumer receives R. Then t itself, not R, is
     * inserted, and R goes downstream. An exception from any step ends the stream with an error.
     */
    default <R> ObservableTransformer<T, R> writeWithUpdates(Function<T, R> function, Consumer<R> consumer, Scheduler finalThread) {
        return oserver -> oserver
                .observeOn(Schedulers.io())
                .map(t -> {
                    R updated = function.apply(t);
                    consumer.accept(updated);
                    insert(t);
                    return updated;
                })
                .observeOn(finalThread);
    }

    default <O, R> ObservableTransformer<T, R> writeUpdatesWithLatestFrom(Observable<O> secondObservable, BiFunction<T, O, R> checkFunction, BiConsumer<O, R> setFunction, Scheduler finalThread) {
        return oserver -> oserver
                .observeOn(Schedulers.io())
                .withLatestFrom(secondObservable, (t, o) -> {
                    R updated = checkFunction.apply(t, o);
                    setFunction.accept(o, updated);

                    insert(t);
                    return updated;
                })
                .observeOn(finalThread);
    }

    default  <O, R> ObservableTransformer<T, R> writeUpdatesWithLatestFrom(Observable<O> secondObservable, BiFunction<T, O, R> checkFunction, BiConsumer<O, R> setFunction) {
        return writeUpdatesWithLatestFrom(secondObservable, checkFunction, setFunction, AndroidSchedulers.mainThread());
    }

    default <O> ObservableTransformer<O, O> writeUpdatesWithLatestFrom(Observable<T> secondObservable, BiConsumer<O, T> setFunction, Scheduler finalThread) {
        return oserver -> oserver
                .observeOn(Schedulers.io())
                .concatMap(o -> secondObservable
                        .take(1)
                        .doOnNext(t -> {
                            setFunction.accept(o, t);
                            insert(t);
                        })
                        .map(_t -> o))
                .observeOn(finalThread);
    }

    default <O> ObservableTransformer<O, O> writeUpdatesWithLatestFrom(Observable<T> secondObservable, BiConsumer<O, T> setFunction) {
        return writeUpdatesWithLatestFrom(secondObservable, setFunction, AndroidSchedulers.mainThread());
    }

    default T getDefaultValue() {
        return null;
    }

    default Observable<T> getDefaultValueAsObservable() {
        return null;
    }

    default <O> ObservableTransformer<O, O> writeUpdates(BiConsumer<O, T> setFunction) {
        // With the default null observable, this returns a pass-through that writes nothing.
        if (getDefaultValueAsObservable() == null)
            return oserver -> oserver;

        return writeUpdatesWithLatestFrom(getDefaultValueAsObservable(), setFunction);
    }

    default void writeUpdates(Consumer<T> setFunction) throws Exception {
        T defaultValue = getDefaultValue();
        // Does nothing while getDefaultValue returns null, which is the default behaviour.
        if (defaultValue != null) {
            setFunction.accept(defaultValue);
            insert(defaultValue);
        }
    }

}
