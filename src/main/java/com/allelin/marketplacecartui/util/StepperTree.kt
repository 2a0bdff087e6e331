package com.allelin.marketplacecartui.util

import com.allelin.marketplacecartui.view.Stepper

/**
 * Tracks the cart steppers on screen so that only one stays open: marking an entry's stepper as
 * the active one closes every other visible stepper, and clearing it (null) closes them all.
 */
object StepperTree {

    val visibleSteppers: MutableSet<Stepper> = LinkedHashSet()

    var currentActiveStepper: String? = null
        set(value) {
            field = value
            visibleSteppers
                .filter { it.entryId != value || value == null }
                .forEach { it.close() }
        }
}
