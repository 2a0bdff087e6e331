/*
 * Pairs a nullable code with nullable text, and equality compares both.
 */
package com.allelin.pcx.models.api

data class BaggingOptions(
    val code: String?,
    val text: String?
)
