package com.allelin.paymentservice.util

import com.allelin.common.util.getExpiryMonthStringGlobal as expiryMonthGlobal
import com.allelin.common.util.getExpiryYearGlobal as expiryYearGlobal

/**
 * Month as the global payment platform takes it: two digits, "5" becomes "05".
 */
fun getExpiryMonthStringGlobal(month: String): String = month.expiryMonthGlobal()

/**
 * Year as the global payment platform takes it: the last two digits, "2027" becomes "27".
 */
fun getExpiryYearGlobal(year: String): String = year.expiryYearGlobal()
