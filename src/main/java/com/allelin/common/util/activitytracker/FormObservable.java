/*
 * Collects each tracked form field's latest status in one map, keyed by a random id per tracked
 * field and held in a BehaviorSubject. Each track transformer maps field values to SUBMITTABLE or
 * UNSUBMITTABLE as they change. On every submitForm emission it maps the field's latest value to
 * VALID or INVALID and writes the result into the map. Disposing the field's stream removes its
 * entry. The isForm methods fold the map into booleans, and submitForm() emits once the map holds
 * no SUBMITTABLE or UNSUBMITTABLE entry, that is, after a submit has given every field a verdict.
 */
package com.allelin.common.util.activitytracker;

import com.allelin.common.util.FormError;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class FormObservable {

    /**
     * The same map instance is changed in place and emitted again on each update, so subscribers
     * always receive the live map rather than snapshots.
     */
    private BehaviorSubject<Map<String, FormError>> state = BehaviorSubject.createDefault(new HashMap<>());
    /**
     * Each emission asks every tracked field to validate its latest value.
     */
    private Observable<Unit> submitForm;

    public FormObservable(Observable<Unit> submitForm) {
        this.submitForm = submitForm;
    }

    public Boolean isFormSubmittable() {
        // An empty form starts as not submittable. Otherwise every entry must report
        // isSubmittable.
        boolean submittable = !state.getValue().isEmpty();

        for (FormError formError : state.getValue().values()) {
            submittable &= formError.isSubmittable();
        }

        return submittable;
    }

    public Observable<Boolean> isFormSubmittableAsObservable() {
        // BehaviorSubject already replays the current map, so startWith plus the replay give two
        // equal leading values, and distinctUntilChanged drops the second.
        return state
                .map(formStates -> isFormSubmittable())
                .startWith(isFormSubmittable())
                .distinctUntilChanged();
    }

    public Boolean isFormValid() {
        // Unlike submittability, an empty form counts as valid.
        boolean valid = true;

        for (FormError formError : state.getValue().values()) {
            valid &= formError.isValid();
        }

        return valid;
    }

    public Observable<Boolean> isFormValidAsObservable() {
        return state
                .map(formStates -> isFormValid())
                .startWith(isFormValid())
                .distinctUntilChanged();
    }

    public Observable<Boolean> submitForm() {
        // The 10 ms debounce lets the burst of VALID and INVALID writes from one submit settle
        // into a single check on the Android main thread. For example, {VALID, INVALID} passes the
        // filter and emits false, while {VALID, SUBMITTABLE} is held back.
        return state
                .debounce(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(formStates -> !formStates.values().isEmpty() &&
                        !formStates.values().contains(FormError.SUBMITTABLE) &&
                        !formStates.values().contains(FormError.UNSUBMITTABLE))
                .map(formStates -> !formStates.values().contains(FormError.INVALID));
    }

    public <T> ObservableTransformer<T, FormError> track(Function<T, Boolean> submittableCheck,
                                                         Function<T, Boolean> validCheck) {

        // The key is made once per track() call, so every stream the returned transformer is
        // applied to writes the same map entry.
        String trackingKey = UUID.randomUUID().toString();
        // The upstream is subscribed once per merged branch. A submit that arrives before the
        // field has emitted yields no verdict, because withLatestFrom has no value yet.
        return observable ->
                Observable.merge(
                        observable.map(submittableCheck).map(submittable -> submittable ? FormError.SUBMITTABLE : FormError.UNSUBMITTABLE),
                        submitForm.withLatestFrom(observable, (submit, value) -> value)
                                .map(validCheck).map(valid -> valid ? FormError.VALID : FormError.INVALID)
                ).doOnNext(formError -> {
                    // The map is changed in place and then pushed again so that observers
                    // re-evaluate it.
                    Map<String, FormError> stateUpdate = state.getValue();
                    stateUpdate.put(trackingKey, formError);
                    state.onNext(stateUpdate);
                })
                .compose(removeFromStates(trackingKey));
    }

    /**
     * A single check decides both submittability and validity.
     */
    public <T> ObservableTransformer<T, FormError> track(Function<T, Boolean> check) {
        String trackingKey = UUID.randomUUID().toString();
        return observable ->
                Observable.merge(
                        observable.map(check).map(valid -> valid ? FormError.SUBMITTABLE :
                                FormError.UNSUBMITTABLE),
                        submitForm.withLatestFrom(observable, (submit, value) -> value)
                                .map(check).map(valid -> valid ? FormError.VALID : FormError.INVALID)
                ).doOnNext(formError -> {
                    Map<String, FormError> stateUpdate = state.getValue();
                    stateUpdate.put(trackingKey, formError);
                    state.onNext(stateUpdate);
                })
                .compose(removeFromStates(trackingKey));
    }

    /**
     * The entry is removed only in the onDispose hook, so a field stream that completes or errors
     * without being disposed keeps its last entry.
     */
    private <T> ObservableTransformer<T, T> removeFromStates(String trackingKey) {
        return observable -> observable
                .doOnLifecycle(
                        take -> {},
                        () -> {
                            Map<String, FormError> stateUpdate = state.getValue();
                            stateUpdate.remove(trackingKey);
                            state.onNext(stateUpdate);
                        }
                );
    }
}
