package com.allelin.common.analytics.adobe.experience

/**
 * Remote flag string data definition that holds
 * both default and french variations for any given message.
 */
data class LocalizedFlagString(var default: String = "", var fr_ca: String = "")
