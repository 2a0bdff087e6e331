package com.allelin.pcx.models.api

/**
 * Represent an ErrorResponse
 *
 * @param code Error code
 * @param message Error message
 * @param fieldName string or null; Field name where error occurred or null if can not be processed
 */
data class ErrorResponse(
  val code: String,
  val message: String,
  val fieldName: String?
)
