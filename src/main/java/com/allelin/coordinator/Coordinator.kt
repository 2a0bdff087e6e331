package com.allelin.coordinator

/**
 * Owns a flow: screens of the flow hand their events to the coordinator's launcher.
 */
abstract class Coordinator<T : NavigationEvent> {
    abstract val launcher: Launcher<T>
}
