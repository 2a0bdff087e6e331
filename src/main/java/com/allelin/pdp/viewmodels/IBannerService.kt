/*
 * Returns the return-policy URL as a plain string, not a stream.
 */
package com.allelin.pdp.viewmodels

interface IBannerService {
    fun returnPolicyUrl(): String
}
