/*
 * Holds the pickup address, date and time window as preformatted, non-null strings.
 */
package com.allelin.common.api.models.customer

data class MessageSupplement(val address: String, val date: String, val startTime: String, val endTime: String)
