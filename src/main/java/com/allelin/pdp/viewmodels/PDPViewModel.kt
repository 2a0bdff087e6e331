package com.allelin.pdp.viewmodels

/**
 * Private to this file, so only code in PDPViewModel.kt can use it.
 */
private val EACH_UN = "ea"
