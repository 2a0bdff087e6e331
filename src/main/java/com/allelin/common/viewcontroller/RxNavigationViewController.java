/*
 * Mirrors a navigation controller's lifecycle callbacks and stack changes into RxJava streams.
 * onCreate creates both subjects and emits CREATE. Later lifecycle callbacks emit their event
 * after the superclass runs, and present and dismiss emit PUSH or DISMISS. onCreate must run
 * before any other callback, query or navigation call, because both subjects are null until then.
 */
package com.allelin.common.viewcontroller;

import android.content.Context;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import teldara.rx_and_view_controller.IRxViewController;
import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.ViewControllerAnimator;
import teldara.viewcontroller.navigation.NavigationViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Thin wrapper around NavigationViewController with rxViewController, so that views within it
 * can use it to manage their lifecycles
 */
public class RxNavigationViewController extends NavigationViewController implements IRxViewController {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so late observers see the
     * current lifecycle state at once.
     */
    private BehaviorSubject<LifeCycleEvent> lifeCycleEvents;
    /**
     * A PublishSubject has no replay, so subscribers only see stack changes made after they
     * subscribe.
     */
    private PublishSubject<StackChange> stackChanges;

    public RxNavigationViewController(@NotNull Context context, @NotNull IViewController rootViewController) {
        super(context, rootViewController);
    }

    @Override
    public void onCreate(@NotNull Context context, View container) {
        super.onCreate(context, container);
        // Both subjects are replaced on every onCreate call, so subscribers from an earlier call
        // stop receiving events.
        stackChanges = PublishSubject.create();
        lifeCycleEvents = BehaviorSubject.create();
        lifeCycleEvents.onNext(LifeCycleEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifeCycleEvents.onNext(LifeCycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifeCycleEvents.onNext(LifeCycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifeCycleEvents.onNext(LifeCycleEvent.PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifeCycleEvents.onNext(LifeCycleEvent.STOP);
    }



    @Override
    public Observable<LifeCycleEvent> observeLifecycleEvent(LifeCycleEvent lifeCycleEvent) {
        // Because the subject replays its latest value, subscribing while the controller is
        // already in the requested state emits that event at once.
        return lifeCycleEvents.filter(ev -> ev == lifeCycleEvent);
    }

    @Override
    public Observable<LifeCycleEvent> observeLifecycleEvents(List<? extends LifeCycleEvent> lifeCycleEvents) {
        return this.lifeCycleEvents.filter(lifeCycleEvents::contains);
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(LifeCycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifeCycleEvents, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Uses the latest emitted event to choose the ending event, so the binding ends at the
        // event that pairs with the stage the controller is in when this is called.
        return bindUntilEvent(lifeCycleEvents.getValue().getCompletingEvent());
    }

    @Override
    public void present(@NotNull IViewController toPresent, @NotNull ViewControllerAnimator animator, @Nullable Function1<? super Unit, Unit> completion, @Nullable List<? extends IViewController> removeControllers) {
        super.present(toPresent,animator,completion, removeControllers);
        // PUSH is sent only after super.present returns; if that call throws, no event is sent.
        stackChanges.onNext(StackChange.PUSH);
    }

    @Override
    public void present(@NotNull IViewController toPresent, @NotNull ViewControllerAnimator animator, @Nullable Function1<? super Unit, Unit> completion) {
        super.present(toPresent,animator,completion);
        stackChanges.onNext(StackChange.PUSH);
    }

    @Override
    public void dismissViewController(boolean animated, @Nullable Function1<? super Unit, Unit> completion) {
        super.dismissViewController(animated,completion);
        stackChanges.onNext(StackChange.DISMISS);
    }

    public Observable<StackChange> getStackChanges(){
        // hide() keeps callers from casting the stream back to a subject and pushing their own
        // events.
        return this.stackChanges.hide();
    }

    public enum StackChange{
        DISMISS, PUSH
    }
}
