/*
 * Holds one newsEntry entry as filled by the Contentful transform. The id comes from the entry's
 * system metadata and every other field from a content field of the given name.
 */
package com.allelin.contentful.newsandupdates

import com.contentful.java.cda.TransformQuery

@TransformQuery.ContentfulEntryModel("newsEntry")
class NewsEntryResponse {

    @TransformQuery.ContentfulSystemField("id")
    var id: String? = null

    @TransformQuery.ContentfulField("headline")
    var headline: String? = null

    @TransformQuery.ContentfulField("display")
    var display: Boolean? = null

    @TransformQuery.ContentfulField("body")
    var body: String? = null

    @TransformQuery.ContentfulField("urlRedirect")
    var urlRedirect: String? = null

    /**
     * Kept as the raw string; toNewsEntry parses it with ISO_8601_TIME_ZONE.
     */
    @TransformQuery.ContentfulField("date")
    var dateSource: String? = null

    @TransformQuery.ContentfulField("restrictionsList")
    var restrictionsList: List<BannerRestrictionResponse>? = null
}
