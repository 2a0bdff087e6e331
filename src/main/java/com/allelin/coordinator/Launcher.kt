package com.allelin.coordinator

/**
 * Carries out a flow's navigation events, for instance by presenting screens.
 */
interface Launcher<T : NavigationEvent> {
    fun handleEvent(navigationEvent: T, coordinator: Coordinator<T>)
}
