/*
 * Pads card expiry months and trims years to two digits each, and passes empty strings through
 * unchanged.
 */
package com.allelin.common.util

private const val MONTH_LEN = 2
private const val YEAR_LEN = 2

/**
 * For example, "5" becomes "05", while "12" is kept.
 */
fun String.getExpiryMonthStringGlobal(): String =
        if (this.isNotEmpty() && this.length < MONTH_LEN) "0$this" else this

/**
 * For example, "2027" becomes "27".
 */
fun String.getExpiryYearGlobal(): String =
        if (this.isNotEmpty() && this.length > YEAR_LEN) this.substring(this.length - YEAR_LEN) else this
