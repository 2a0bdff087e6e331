/*
 * Converts a Retrofit HttpException's error body into a NotFoundErrorResponse: from reads the body
 * text once, rejects a missing or empty body with IllegalArgumentException, and lets Gson fill the
 * fields by their serialized names.
 */
package com.allelin.pcx.models.api

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.util.Date
import retrofit2.HttpException

/**
 * Represent an NotFoundErrorResponse (HTTP 404)
 * Parse HttpException (retrofit exception) format to NotFoundErrorResponse
 *
 */
class NotFoundErrorResponse {

  @SerializedName("timestamp")
  var timestamp: Date = Date()

  @SerializedName("path")
  val path: String = ""

  @SerializedName("message")
  val message: String = ""

  @SerializedName("requestId")
  val requestId: String = ""

  @SerializedName("code")
  val code: String = ""

  @SerializedName("traceId")
  val traceId: String = ""

  companion object {
    @Throws(IOException::class)
    fun from(httpException: HttpException): NotFoundErrorResponse {
      // Null when the exception carries no response or that response has no error body; string()
      // consumes the body, so it cannot be read a second time.
      val body = httpException.response()?.errorBody()?.string()
      body?.apply {
        if (TextUtils.isEmpty(this)) {
          throw IllegalArgumentException("Error body is empty or it was already consumed")
        }
        // This return exits from itself, not just the apply block.
        return Gson().fromJson(this, NotFoundErrorResponse::class.java)
      }
      // Reached only when body is null.
      throw IllegalArgumentException("No Response Body")
    }
  }

}
