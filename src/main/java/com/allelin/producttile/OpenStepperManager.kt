/*
 * Process-wide singleton holding at most one bound ProductTileStepper, and binding a new one calls
 * closeStepper on the old one. A touch outside the stepper's visible rectangle, a back press, or a
 * second accessibility-focus event each call closeStepper and clear the reference. Each of these
 * returns true when it consumed the event.
 */
package com.allelin.producttile

import android.graphics.Rect
import android.view.MotionEvent
import android.view.accessibility.AccessibilityEvent

class OpenStepperManager {

    var stepper: ProductTileStepper? = null
    /**
     * Tracks whether focus was already redirected for the current stepper.
     */
    var stepperFocused = false

    @Synchronized
    fun bind(stepper: ProductTileStepper) {
        this.stepper?.closeStepper()
        this.stepper = stepper
        // Each newly bound stepper starts unfocused, so its first focus event redirects focus
        // instead of closing.
        this.stepperFocused = false
    }

    @Synchronized
    fun handleTouchEvent(ev: MotionEvent): Boolean {
        stepper?.let { stepper ->
            if (!Rect().apply { stepper.getGlobalVisibleRect(this) }.contains(
                    ev.rawX.toInt(),
                    ev.rawY.toInt()
                )
            ) {
                stepper.closeStepper()
                this.stepper = null
                return true
            }
        }
        return false
    }

    @Synchronized
    fun handleFocusEvent(ev: AccessibilityEvent): Boolean {
        stepper?.let { stepper ->
            if (ev.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                if (!stepperFocused) {
                    // The first accessibility focus is sent to the stepper's add hitbox.
                    stepper.binding.addHitbox.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    stepperFocused = true
                } else {
                    stepper.closeStepper()
                    this.stepper = null
                    this.stepperFocused = false
                }
                return true
            }
        }
        return false
    }

    @Synchronized
    fun handleBackEvent(): Boolean {
        // Back is consumed only while a stepper is bound, and it closes and clears that stepper.
        stepper?.let {
            it.closeStepper()
            this.stepper = null
            this.stepperFocused = false
            return true
        }
        return false
    }

    companion object {
        private val instance = OpenStepperManager()
        fun getInstance() = instance
    }
}
