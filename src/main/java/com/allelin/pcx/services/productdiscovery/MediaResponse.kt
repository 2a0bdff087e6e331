/*
 * Holds optional image and video lists; the converter takes the first image.
 */
package com.allelin.pcx.services.productdiscovery

data class MediaResponse(
    val images: List<String>?,
    val videos: List<String>?
)
