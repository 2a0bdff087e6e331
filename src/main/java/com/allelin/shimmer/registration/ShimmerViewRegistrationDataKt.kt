/*
 * Filters registrations by tag and moves a registration between started and stopped. Starting
 * saves the view's interaction flags and then disables them, and stopping restores the saved
 * flags; the started flag makes a repeated call to either function do nothing.
 */
@file:JvmName("ShimmerViewRegistrationDataKt")

package com.allelin.shimmer.registration

/**
 * An empty tags argument keeps every entry; otherwise only entries whose tag equals one of the
 * given tags are kept, so a null tag is dropped.
 */
internal fun List<ShimmerViewRegistrationData>.filterByTags(vararg tags: String): List<ShimmerViewRegistrationData> {
    return filter { registrationData ->
        tags.isEmpty() || tags.any { it == registrationData.tag }
    }
}

internal fun ShimmerViewRegistrationData.changeStatusToStopped() {
    if (!started) {
        return
    }
    view.isEnabled = wasEnabled
    view.isClickable = wasClickable
    view.isFocusable = wasFocusable
    view.isFocusableInTouchMode = wasFocusableInTouchMode
    view.isLongClickable = wasLongClickable
    // Clears the drawing area and copies it into the float rectangle when rounded corners are in
    // use.
    viewRect.set(0, 0, 0, 0)
    viewRectF?.set(viewRect)

    started = false
}

internal fun ShimmerViewRegistrationData.changeStatusToStarted() {
    if (started) {
        return
    }
    wasEnabled = view.isEnabled
    wasClickable = view.isClickable
    wasFocusable = view.isFocusable
    wasFocusableInTouchMode = view.isFocusableInTouchMode
    wasLongClickable = view.isLongClickable
    // disable the view but keep the calculation drawn area to keep UI inline
    view.isEnabled = false

    view.isClickable = false
    view.isFocusable = false
    view.isFocusableInTouchMode = false
    view.isLongClickable = false

    calculateViewDrawingRect()

    started = true
}
