package com.allelin.common.util.activitytracker;

import static org.junit.Assert.assertFalse;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;

public class RxActivityTrackerTest {

    @Test
    public void oneTransformerOnTwoLiveStreamsTracksEach() {
        BooleanActivityMonitor monitor = new BooleanActivityMonitor();
        ObservableTransformer<Boolean, Boolean> transformer = monitor.bindToTracker();
        PublishSubject<Boolean> first = PublishSubject.create();
        PublishSubject<Boolean> second = PublishSubject.create();
        first.compose(transformer).subscribe();
        second.compose(transformer).subscribe();
        first.onNext(false);
        second.onNext(true);
        // the first stream still reports false, so not every tracked stream is true
        assertFalse(monitor.getIsActiveAsObservable().blockingFirst());
    }
}
