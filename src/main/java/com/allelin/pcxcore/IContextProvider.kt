package com.allelin.pcxcore

import android.content.Context

/**
 * Gives view models the context of the view they drive.
 */
interface IContextProvider {
    val context: Context
}
