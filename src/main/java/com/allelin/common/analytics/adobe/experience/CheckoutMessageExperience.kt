package com.allelin.common.analytics.adobe.experience

/**
 * Flag data definition that holds a title and subtitle string for the checkout page message.
 */
data class CheckoutMessageExperience(
    override var active: Boolean = false,
    override var minBuildVersion: Int = 0,
    val title: LocalizedFlagString = LocalizedFlagString(),
    val subtitle: LocalizedFlagString = LocalizedFlagString()
) : IAdobeExperience
