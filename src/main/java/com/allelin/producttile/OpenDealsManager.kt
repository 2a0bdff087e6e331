/*
 * Process-wide singleton tracking at most one open deals panel, so opening another closes the
 * previous one first. Its handlers take raw touch, fling, accessibility-focus and back events. All
 * except the touch handler return whether they consumed the event. Fling paging and back handling
 * act only when the open model has TalkBack enabled. Every handler does nothing when no panel is
 * open.
 */
package com.allelin.producttile

import android.graphics.Rect
import android.view.MotionEvent
import android.view.accessibility.AccessibilityEvent
import kotlin.math.abs

class OpenDealsManager {

    private var model: DealsPagerModel? = null
    /**
     * Set by the first accessibility-focus event after opening. The next such event closes the
     * panel.
     */
    private var dealsFocused = false
    /**
     * Horizontal raw-pixel travel a fling must exceed to change page.
     */
    private val MIN_DISTANCE = 150

    @Synchronized
    fun open(model: DealsPagerModel) {
        // Close the previous panel before replacing the reference, so only one stays open.
        this.model?.close()
        this.model = model
        model.open()
    }

    fun close() {
        model?.close()
        dealsFocused = false
        model = null
    }

    @Synchronized
    fun handleFocusEvent(ev: AccessibilityEvent): Boolean {
        model?.let { model ->
            model.dealsCloseButton?.let { dealsCloseButton ->
                if (ev.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    // The first focus event moves focus to the close button instead of closing.
                    if (!dealsFocused) {
                        dealsCloseButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        dealsFocused = true
                    } else {
                        close()
                    }
                    return true
                }
            }
        }
        return false
    }

    @Synchronized
    fun handleGestureEvent(
        event1: MotionEvent,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (isTalkbackEnabled()) {
            model?.dealsViewPager?.let { dealsViewPager ->
                if (abs(event2.rawX - event1.rawX) > MIN_DISTANCE) {
                    if (event2.rawX < event1.rawX) {
                        // Forward paging stops at the last adapter item. With no adapter the count
                        // is 0, so it never advances.
                        if (dealsViewPager.currentItem + 1 < getDealsCount()) {
                            dealsViewPager.currentItem = dealsViewPager.currentItem + 1
                        }
                    } else {
                        if (dealsViewPager.currentItem > 0) {
                            dealsViewPager.currentItem = dealsViewPager.currentItem - 1
                        }
                    }
                    return true
                }
            }
        }
        return false
    }


    @Synchronized
    fun handleTouchEvent(ev: MotionEvent) {
        // A touch outside the pager's on-screen visible rectangle closes the panel. Touches inside
        // leave it open.
        model?.dealsViewPager?.let { viewPager ->
            if (!Rect().apply { viewPager.getGlobalVisibleRect(this) }.contains(
                    ev.rawX.toInt(),
                    ev.rawY.toInt()
                )
            ) {
                close()
            }
        }
    }
    @Synchronized
    fun handleBackEvent(): Boolean {
        if (isTalkbackEnabled() && model != null) {
            close()
            return true
        }
        return false
    }

    private fun getDealsCount() = model?.dealsViewPager?.adapter?.itemCount ?: 0

    /**
     * False when nothing is open, so fling and back events fall through.
     */
    private fun isTalkbackEnabled() = model?.isTalkbackEnabled ?: false

    companion object {
        internal val instance = OpenDealsManager()
        fun getInstance() = instance
    }
}
