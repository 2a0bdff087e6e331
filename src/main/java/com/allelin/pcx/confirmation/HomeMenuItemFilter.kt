package com.allelin.pcx.confirmation

import android.view.MenuItem

import com.allelin.pcx.R

import io.reactivex.functions.Predicate

/**
 * Filter to check item if it's a home item.
 */
internal object HomeMenuItemFilter : Predicate<MenuItem> {
    /**
     * Only the toolbar home item passes; every other menu item is filtered out.
     */
    override fun test(it: MenuItem): Boolean = it.itemId == R.id.home
}
