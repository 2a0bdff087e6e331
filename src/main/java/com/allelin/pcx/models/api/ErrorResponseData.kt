package com.allelin.pcx.models.api

/**
 * Json model for Error
 *
 * @param className string or null; Error object
 * @param message string or null; Error message
 * @param status string or null; error status
 * @param statusCode number or null; error status code
 */
data class ErrorResponseData(
  val className: String?,
  val message: String?,
  val status: String?,
  val statusCode: Int?
)
