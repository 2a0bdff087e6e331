/*
 * Six nullable image URL strings: small, medium and large, each in plain and retina form.
 */
package com.allelin.domain.productGrocery.entries

data class ImageUrlsEntry(val smallUrl: String?, val mediumUrl: String?, val largeUrl: String?,
                          val smallRetinaUrl: String?, val mediumRetinaUrl: String?, val largeRetinaUrl: String?)
