/*
 * Holds one banner restriction: banner, title and flag, all mutable and nullable.
 */
package com.allelin.newsandupdatesdomain

data class BannerRestriction(
    var banner: String?,
    var title: String?,
    var value: Boolean?
)
