/*
 * Pairs a code with its text for one bagging option; both nullable.
 */
package com.allelin.onlinecart

data class BaggingOption(var code: String?, var text: String?)
