/*
 * Wraps a navigation node as a sealed category item that also picks its adapter layout.
 */
package com.allelin.cnc.viewcontroller

import com.allelin.cnc.R
import com.allelin.common.db.entity.NavigationNode

sealed class Category {
    abstract val navigationNode: NavigationNode
    /**
     * No else branch is needed while CategoryViewModel is the only subclass.
     */
    val layout: Int
        get() = when (this) {
            is CategoryViewModel -> R.layout.adapter_base_category
        }

    class CategoryViewModel(val node: NavigationNode) : Category() {
        override val navigationNode: NavigationNode
            get() = node
    }
}
