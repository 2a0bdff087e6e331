/*
 * Nullable error fields: class name, message, status text and integer status code.
 */
package com.allelin.domain.productGrocery.entries

data class ErrorResponseData(val className: String?, val message: String?, val status: String?, val statusCode: Int?)
