/*
 * Lists lifecycle events and pairs START with STOP and RESUME with PAUSE as their completing
 * events.
 */
package teldara.rx_and_view_controller

enum class LifeCycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP;

    fun getCompletingEvent(): LifeCycleEvent {
        return when (this) {
            START -> LifeCycleEvent.STOP
            RESUME -> LifeCycleEvent.PAUSE
            // Other events have no pair, so asking for one throws.
            CREATE, PAUSE, STOP -> throw IllegalStateException(String.format("%s Attempting to bind to an event: %s which has no completing event", javaClass, this.toString()))
        }
    }
}
