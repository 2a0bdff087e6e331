/*
 * Groups image and video lists; either list may be null rather than empty.
 */
package com.allelin.discovery.repository

data class Media (
        val images: List<String>?,
        val videos: List<String>?
) {
    companion object
}
