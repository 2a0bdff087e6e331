/*
 * Groups three optional BadgeEntry slots: text, loyalty and deal badges.
 */
package com.allelin.domain.productGrocery.entries

data class BadgesEntry(val textBadge: BadgeEntry?, val loyaltyBadge: BadgeEntry?, val dealBadge: BadgeEntry?)
