/*
 * Declares one callback that takes message strings for logging.
 */
package com.allelin.producttile.list

interface IErrorLogging {

    fun logMessage(message: String)

}
