package teldara.rx_and_view_controller

import android.content.Context
import android.view.MenuItem
import android.view.View
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import teldara.viewcontroller.ViewController
import org.reactivestreams.Publisher

/**
 * Wraps a Kotlin function into an Rx [Consumer]
 */
private val <T> ((T) -> Unit).toConsumer: Consumer<T>
    get() = Consumer { this(it) }

abstract class RxViewController(context: Context) : ViewController(context), IRxViewController {

    /**
     * Subject emitting lifecycle events
     */
    private val lifeCycleEvents: BehaviorSubject<LifeCycleEvent> = BehaviorSubject.create()

    /**
     * Menu item selected subject
     */
    private val menuItemSelectedSubject = PublishSubject.create<MenuItem>()

    /**
     * Menu item selected observable
     */
    val menuItemSelected: Observable<MenuItem> = menuItemSelectedSubject.hide()

    /**
     * Overrides [ViewController.onCreate] and notifies events
     */
    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        lifeCycleEvents.onNext(LifeCycleEvent.CREATE)
    }

    /**
     * Overrides [ViewController.onStart] and notifies events
     */
    override fun onStart() {
        super.onStart()
        lifeCycleEvents.onNext(LifeCycleEvent.START)
    }

    /**
     * Overrides [ViewController.onResume] and notifies events
     */
    override fun onResume() {
        super.onResume()
        lifeCycleEvents.onNext(LifeCycleEvent.RESUME)
    }

    /**
     * Overrides [ViewController.onPause] and notifies events
     */
    override fun onPause() {
        super.onPause()
        lifeCycleEvents.onNext(LifeCycleEvent.PAUSE)
    }

    /**
     * Overrides [ViewController.onStop] and notifies events
     */
    override fun onStop() {
        super.onStop()
        lifeCycleEvents.onNext(LifeCycleEvent.STOP)
    }

    /**
     * Overrides [ViewController.menuItemSelected] and notifies events
     */
    override fun menuItemSelected(item: MenuItem): Boolean {
        // Observers see the item before the base class handles it, whatever the base class
        // returns.
        menuItemSelectedSubject.onNext(item)
        return super<ViewController>.menuItemSelected(item)
    }

    /**
     * Observable for given event
     */
    override fun observeLifecycleEvent(event: LifeCycleEvent): Observable<LifeCycleEvent> {
        return lifeCycleEvents.filter { lifecycleEvent -> lifecycleEvent == event }
    }

    /**
     * Observable list for given events
     */
    override fun observeLifecycleEvents(events: List<LifeCycleEvent>): Observable<LifeCycleEvent> {
        return lifeCycleEvents.filter { lifecycleEvent -> events.contains(lifecycleEvent) }
    }

    /**
     * Binds view to life cycle events
     */
    override fun <T : Any?> bindUntilEvent(event: LifeCycleEvent): LifecycleTransformer<T> {
        // Ends the stream on the first emission of event after subscribing; earlier events in the
        // subject do not end it.
        return RxLifecycle.bindUntilEvent(lifeCycleEvents, event)
    }

    /**
     * Binds view to life cycle events
     */
    override fun <T : Any?> bindToLifecycle(): LifecycleTransformer<T> {
        // PAUSE has no completing event of its own, so a subscription made while paused ends at
        // STOP instead.
        return if (lifeCycleEvents.value == LifeCycleEvent.PAUSE) {
            bindUntilEvent(LifeCycleEvent.STOP)
        } else {
            // Throws NullPointerException before onCreate, since no event has been emitted yet,
            // and IllegalStateException after CREATE or STOP.
            bindUntilEvent(lifeCycleEvents.value!!.getCompletingEvent())
        }
    }

    /**
     * Creates transformer which runs [consumer] on main thread
     *
     * Allows to automatically dispose subscription when passed [unbindEvent] occurs
     */
    @JvmOverloads
    protected fun <T : Any> bindOnMainThread(consumer: Consumer<T>, unbindEvent: LifeCycleEvent = getCompletingLifecycleEvent()): MainThreadTransformer<T> {
        return MainThreadTransformer(consumer, unbindEvent)
    }

    /**
     * Returns completing event
     */
    protected fun getCompletingLifecycleEvent(): LifeCycleEvent {
        // Same rules as bindToLifecycle but without the PAUSE case, so calling this while paused,
        // stopped, only created or before onCreate throws.
        return lifeCycleEvents.value!!.getCompletingEvent()
    }

    /**
     * Binds action on main thread
     *
     * Allows to automatically dispose subscription when [getCompletingLifecycleEvent] occurs
     */
    @CheckReturnValue
    protected fun <T : Any> Observable<T>.bindOnMainThread(action: (T) -> Unit): Observable<T> {
        // The stream is unbound at the completing event of the current state, which has to be
        // START or RESUME when this is called.
        return this.compose(this@RxViewController.bindOnMainThread(consumer = action.toConsumer))
    }

    /**
     * Binds action on main thread
     *
     * Allows to automatically dispose subscription when [getCompletingLifecycleEvent] occurs
     */
    @CheckReturnValue
    protected fun <T : Any> Flowable<T>.bindOnMainThread(action: (T) -> Unit): Flowable<T> {
        return this.compose(this@RxViewController.bindOnMainThread(consumer = action.toConsumer))
    }

    /**
     * Binds action on main thread
     *
     * Allows to automatically dispose subscription when [getCompletingLifecycleEvent] occurs
     */
    @CheckReturnValue
    protected fun <T : Any> Maybe<T>.bindOnMainThread(action: (T) -> Unit): Maybe<T> {
        return this.compose(this@RxViewController.bindOnMainThread(consumer = action.toConsumer))
    }

    /**
     * Binds action on main thread
     *
     * Allows to automatically dispose subscription when [getCompletingLifecycleEvent] occurs
     */
    @CheckReturnValue
    protected fun <T : Any> Single<T>.bindOnMainThread(action: (T) -> Unit): Single<T> {
        return this.compose(this@RxViewController.bindOnMainThread(consumer = action.toConsumer))
    }

    /**
     * Class which observes any data passed through code an move operations from expensive scheduler which allows to safely
     * operate on ui subscribe operations.
     *
     * Allows to automatically dispose subscription when [unbindEvent] occurs
     */
    inner class MainThreadTransformer<T : Any> constructor(
        private val action: Consumer<T>,
        private val unbindEvent: LifeCycleEvent) : FlowableTransformer<T, T>, ObservableTransformer<T, T>,
            MaybeTransformer<T, T>, SingleTransformer<T, T> {

        override fun apply(upstream: Flowable<T>): Publisher<T> {
            return upstream
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(action)
                    .compose(bindUntilEvent(unbindEvent))
        }

        override fun apply(upstream: Observable<T>): ObservableSource<T> {
            return upstream
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(action)
                    .compose(bindUntilEvent(unbindEvent))
        }

        override fun apply(upstream: Maybe<T>): MaybeSource<T> {
            return upstream
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(action)
                    .compose(bindUntilEvent(unbindEvent))
        }

        override fun apply(upstream: Single<T>): SingleSource<T> {
            return upstream
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(action)
                    .compose(bindUntilEvent(unbindEvent))
        }

    }

}
