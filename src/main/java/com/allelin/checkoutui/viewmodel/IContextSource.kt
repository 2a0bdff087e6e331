package com.allelin.checkoutui.viewmodel

import android.content.Context

/**
 * Gives the view's context, used to resolve strings and format text for the screen.
 */
interface IContextSource {
    val viewContext: Context
}
