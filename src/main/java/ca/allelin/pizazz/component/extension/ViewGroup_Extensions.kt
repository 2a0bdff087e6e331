/*
 * Exposes a ViewGroup's children as a list in child index order.
 */
package ca.allelin.pizazz.component.extension

import android.view.View
import android.view.ViewGroup

val ViewGroup.subviews: List<View>
    get() = if (childCount <= 0) emptyList() else (0 until childCount).map { index -> getChildAt(index) }
