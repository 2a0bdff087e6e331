/*
 * Holds one propertiesBannerRestriction entry, whose three nullable fields the Contentful
 * transform fills by field name; a list of these sits inside each news entry.
 */
package com.allelin.contentful.newsandupdates

import com.contentful.java.cda.TransformQuery

@TransformQuery.ContentfulEntryModel("propertiesBannerRestriction")
class BannerRestrictionResponse {

    @TransformQuery.ContentfulField("banner")
    var banner: String? = null

    @TransformQuery.ContentfulField("title")
    var title: String? = null

    @TransformQuery.ContentfulField("value")
    var value: Boolean? = null
}
