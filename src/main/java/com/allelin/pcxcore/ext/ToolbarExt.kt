/*
 * Helpers for app-bar widgets. One turns on the up button with a tinted icon. The other finds a
 * Toolbar's title TextView by setting a placeholder title, scanning the children and then
 * restoring the title.
 */
package com.allelin.pcxcore.ext

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

fun ActionBar.setHomeAsUpIndicator(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    setDisplayHomeAsUpEnabled(true)
    val customDrawable = context.getDrawable(drawableRes)
    customDrawable?.setColorFilter(context.getColor(colorRes), PorterDuff.Mode.SRC_ATOP)
    setHomeAsUpIndicator(customDrawable)
}

fun Toolbar.getTitleTextView(): TextView? {
    val title: CharSequence? = this.title
    // A temporary title makes sure the toolbar has created its title view
    if (TextUtils.isEmpty(title)) {
        setTitle(" ")
    }
    try {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TextView) {
                return child
            }
        }
    } finally {
        // Runs on every exit, including the early return, so a null or empty title is put back
        // unchanged.
        setTitle(title)
    }
    return null
}
