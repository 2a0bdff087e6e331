/*
 * Immutable value with a nullable category code, name and URL string.
 */
package com.allelin.domain.productGrocery.entries

data class BreadcrumbEntry(val categoryCode: String?, val name: String?, val url: String?)
