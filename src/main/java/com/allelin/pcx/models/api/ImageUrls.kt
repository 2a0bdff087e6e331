package com.allelin.pcx.models.api

/**
 * Json model for ImageUrls
 *
 * @param smallUrl String or null
 * @param mediumUrl String or null
 * @param largeUrl String or null
 * @param smallRetinaUrl String or null
 * @param mediumRetinaUrl String or null
 * @param largeRetinaUrl String or null
 */
data class ImageUrls(
  val smallUrl: String?,
  val mediumUrl: String?,
  val largeUrl: String?,
  val smallRetinaUrl: String?,
  val mediumRetinaUrl: String?,
  val largeRetinaUrl: String?)
