/*
 * Defines three fixed sets of hosted-payment-page settings: production, development and local.
 * Each set holds a request producer URL, a response consumer URL, a page URL and an account id,
 * all turned into strings from build-configuration integer arrays.
 */
package com.allelin.common.api.managers

import com.allelin.cnc.BuildConfig
import com.allelin.common.util.StringUtils

/**
 * Sealed, so a when over the three objects can be exhaustive without an else branch.
 */
sealed class GlobalPaymentConfiguration(
        val hppRequestProducerURL: String,
        val hppResponseConsumerURL: String,
        val hppURL: String,
        val accountId: String) {
    /**
     * Each object converts its four strings once, when the object is first accessed.
     */
    object Production: GlobalPaymentConfiguration(
            StringUtils.convertIntArrayToString(BuildConfig.PROD_HPP_REQUEST_PRODUCER_URL),
            StringUtils.convertIntArrayToString(BuildConfig.PROD_HPP_RESPONSE_CONSUMER_URL),
            StringUtils.convertIntArrayToString(BuildConfig.PROD_HPP_URL),
            StringUtils.convertIntArrayToString(BuildConfig.PROD_ACC_ID))

    /**
     * Reads the DEV_ build fields in the same order as Production: producer, consumer, page URL,
     * account id.
     */
    object Development: GlobalPaymentConfiguration(
            StringUtils.convertIntArrayToString(BuildConfig.DEV_HPP_REQUEST_PRODUCER_URL),
            StringUtils.convertIntArrayToString(BuildConfig.DEV_HPP_RESPONSE_CONSUMER_URL),
            StringUtils.convertIntArrayToString(BuildConfig.DEV_HPP_URL),
            StringUtils.convertIntArrayToString(BuildConfig.DEV_ACC_ID))

    /**
     * Reads only the LOCAL_ build fields, so changing one set leaves the other two untouched.
     */
    object Local:  GlobalPaymentConfiguration(
            StringUtils.convertIntArrayToString(BuildConfig.LOCAL_HPP_REQUEST_PRODUCER_URL),
            StringUtils.convertIntArrayToString(BuildConfig.LOCAL_HPP_RESPONSE_CONSUMER_URL),
            StringUtils.convertIntArrayToString(BuildConfig.LOCAL_HPP_URL),
            StringUtils.convertIntArrayToString(BuildConfig.LOCAL_ACC_ID))
}
