/*
 * Declares a view controller that exposes its lifecycle events as Rx streams and builds
 * transformers tying a stream's life to those events.
 */
package teldara.rx_and_view_controller

import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observable
import teldara.viewcontroller.IViewController

interface IRxViewController : IViewController {
    fun observeLifecycleEvent(event: LifeCycleEvent): Observable<LifeCycleEvent>

    fun observeLifecycleEvents(events: List<LifeCycleEvent>): Observable<LifeCycleEvent>

    fun <T> bindUntilEvent(event: LifeCycleEvent): LifecycleTransformer<T>

    fun <T> bindToLifecycle(): LifecycleTransformer<T>
}
