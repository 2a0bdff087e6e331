/*
 * Shows and hides a deals panel with a circular reveal centred on the open button, swapping
 * visibility between the panel and that button. open grows the clip circle from the button's inner
 * radius to the panel's larger side. close shrinks it back and swaps visibility only once the
 * animation ends. When the panel is not attached to a window, both methods skip the animation and
 * apply the end state directly. The TalkBack flag is read once, when the model is built, unless
 * the caller passes it in.
 */
package com.allelin.producttile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.allelin.pcxcore.LDAccessibilityUtil

data class DealsPagerModel(
    val parent: ConstraintLayout,
    val dealsOpenButton: View,
    val dealsCloseButton: View,
    val dealsLayout: ViewGroup,
    val dealsViewPager: ViewPager2,
    val isTalkbackEnabled: Boolean = LDAccessibilityUtil.isTalkbackEnabled(parent.context)
) {

    /**
     * Half the width left inside the horizontal padding. For example, width 100 with 10 padding on
     * each side gives 40. This is the small end of the reveal circle.
     */
    private val View.imageRadius: Int
        get() = (width - paddingStart - paddingEnd) / 2

    private val View.centerX: Int
        get() = x.toInt() + measuredWidth / 2

    private val View.centerY: Int
        get() = y.toInt() + measuredHeight / 2

    fun open() {
        dealsLayout.invalidate()
        // A circular reveal can only run on an attached view, so the detached branch just sets the
        // final visibility.
        if (dealsLayout.isAttachedToWindow) {
            val animator = ViewAnimationUtils.createCircularReveal(
                dealsLayout,
                dealsOpenButton.centerX,
                dealsOpenButton.centerY,
                dealsOpenButton.imageRadius.toFloat(),
                Math.max(dealsLayout.width, dealsLayout.height).toFloat()
            )
            // The panel is made visible before starting so the growing clip circle has something
            // to reveal.
            dealsLayout.visibility = View.VISIBLE
            dealsOpenButton.visibility = View.GONE
            animator.start()
        } else {
            dealsLayout.visibility = View.VISIBLE
            dealsOpenButton.visibility = View.GONE
        }
    }

    fun close() {
        if (dealsLayout.isAttachedToWindow) {
            val animator = ViewAnimationUtils.createCircularReveal(
                dealsLayout,
                dealsOpenButton.centerX,
                dealsOpenButton.centerY,
                Math.max(dealsLayout.width, dealsLayout.height).toFloat(),
                dealsOpenButton.imageRadius.toFloat()
            )
            // The panel must stay visible while it shrinks, so hiding it and restoring the open
            // button wait until the animation ends.
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    dealsLayout.visibility = View.INVISIBLE
                    dealsOpenButton.visibility = View.VISIBLE
                }
            })
            animator.start()
        } else {
            dealsLayout.visibility = View.INVISIBLE
            dealsOpenButton.visibility = View.VISIBLE
        }
    }
}
