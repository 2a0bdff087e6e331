/*
 * Carries removed entries as a string-to-string map and gives OnlineCartException no message.
 */
package com.allelin.onlinecart

class RemovedEntriesException(val removedEntries: Map<String, String>) : OnlineCartException()
