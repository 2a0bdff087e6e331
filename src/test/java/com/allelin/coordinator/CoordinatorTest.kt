package com.allelin.coordinator

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class CoordinatorTest {

    private data class Open(val screen: String) : NavigationEvent

    @Test
    fun composedEventsReachTheLauncherWithTheirCoordinator() {
        val handled = mutableListOf<Pair<Open, Coordinator<Open>>>()
        val coordinator = object : Coordinator<Open>() {
            override val launcher = object : Launcher<Open> {
                override fun handleEvent(navigationEvent: Open, coordinator: Coordinator<Open>) {
                    handled += navigationEvent to coordinator
                }
            }
        }

        Observable.just(Open("cart"), Open("checkout")).compose(coordinator).test().assertValueCount(2)

        assertEquals(listOf(Open("cart") to coordinator, Open("checkout") to coordinator), handled)
    }
}
