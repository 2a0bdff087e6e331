package com.allelin.common.api.managers;

import io.reactivex.Maybe;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Monitors active network connections to inform us if the user is making / receiving a request to
 * our servers.
 */
public class ActiveNetworkRequestManager {

    /**
     * The same list instance is mutated and re-emitted, so subscribers always see the live list,
     * not a snapshot.
     */
    private BehaviorSubject<List<String>> activeRequests = BehaviorSubject.createDefault(new ArrayList<>());

    /**
     * Used to generate a UUID tag that will be given to methods,
     * that way we can keep track of which requests are completed and which are not
     */
    public synchronized String enqueue() {
        // A random UUID gives each request its own tag, so dequeueing one never removes another
        // still in flight.
        String uuid = UUID.randomUUID().toString();
        List<String> requests = activeRequests.getValue();
        requests.add(uuid);
        activeRequests.onNext(requests);

        return uuid;
    }

    /**
     * Used to mark one of the active requests as complete.
     */
    public synchronized void dequeue(String id) {
        List<String> requests = activeRequests.getValue();
        // Dequeuing an unknown or already removed id does nothing and emits nothing.
        if (requests.contains(id)) {
            requests.remove(id);
            activeRequests.onNext(requests);
        }

    }

    /**
     * This will handle the the generation of the UUID
     * Will pass it to the method thats waiting for a response from the service and will automatically pass the
     * UUID to dequeue once a respone is received.
     */
    public <T> ObservableTransformer<T, T> bindLifecycleTo() {
        // Observable.using enqueues on subscribe and dequeues on completion, error or disposal, so
        // the request is counted exactly while the upstream is subscribed.
        return observable ->
                Observable.using(
                        this::enqueue,
                        id -> observable,
                        this::dequeue
                );
    }

    /**
     * Same lifecycle tracking as bindLifecycleTo, for Maybe sources.
     */
    public <T> MaybeTransformer<T, T> bindLifecycleToMaybe() {
        return maybe ->
                Maybe.using(
                        this::enqueue,
                        id -> maybe,
                        this::dequeue
                );
    }

    /**
     * Tells whether any request is currently active.
     * Starts off with false, and turn into true when a request in present.
     */
    public Observable<Boolean> isNetworkActive() {
        // startWith(false) emits false before the subject's current value; with requests active,
        // subscribers briefly see false and then true.
        return activeRequests.map(requests -> !requests.isEmpty())
                .startWith(false);
    }
}
