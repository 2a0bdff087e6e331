/*
 * Holds two fixed sets of PCID login settings, one per environment, as singleton objects of a
 * sealed class, so a caller can choose between them with an exhaustive when. Each string setting
 * is built when its object is first used, by passing an int array from BuildConfig to
 * StringUtils.convertIntArrayToString.
 */
package com.allelin.common.api.managers

import ca.allelin.pcid.login.internal.Environment
import ca.allelin.pcid.login.internal.PcidAdditionalScope
import com.allelin.cnc.BuildConfig
import com.allelin.common.util.StringUtils
import java.util.Collections

/**
 * Every property is a constructor val, so each object's settings are fixed once it is built.
 */
sealed class PcidConfiguration(
    val pcidEnvironment: Environment,
    val pcidClientId: String,
    val pcidClientSecret: String,
    val pcidAdditionalScope: PcidAdditionalScope,
    val pcidRedirectUrl: String,
    val pcidRedirectScope: String
) {
    /**
     * Uses the LOWER environment and the LOWER arrays, except for the scope list entry, which it
     * shares with Production.
     */
    object Lower : PcidConfiguration(
        pcidEnvironment = Environment.LOWER,
        pcidClientId = StringUtils.convertIntArrayToString(BuildConfig.CLIENT_ID_ARRAY_LOWER),
        pcidClientSecret = StringUtils.convertIntArrayToString(BuildConfig.CLIENT_SECRET_ARRAY_LOWER),
        pcidAdditionalScope = PcidAdditionalScope(
            StringUtils.convertIntArrayToString(BuildConfig.BASE_PCID_SCOPE_AUDIENCE_LOWER),
            Collections.singletonList(StringUtils.convertIntArrayToString(BuildConfig.BASE_PCID_SCOPE_1))
        ),
        pcidRedirectUrl = StringUtils.convertIntArrayToString(BuildConfig.PCID_REDIRECT_LOWER),
        pcidRedirectScope = StringUtils.convertIntArrayToString(BuildConfig.PCID_SCOPE_LOWER)
    )

    /**
     * Mirrors Lower with the PROD arrays. Only BASE_PCID_SCOPE_1, held in an immutable one-element
     * list, is the same value in both objects.
     */
    object Production : PcidConfiguration(
        pcidEnvironment = Environment.PRODUCTION,
        pcidClientId = StringUtils.convertIntArrayToString(BuildConfig.CLIENT_ID_ARRAY_PROD),
        pcidClientSecret = StringUtils.convertIntArrayToString(BuildConfig.CLIENT_SECRET_ARRAY_PROD),
        pcidAdditionalScope = PcidAdditionalScope(
            StringUtils.convertIntArrayToString(BuildConfig.BASE_PCID_SCOPE_AUDIENCE_PROD),
            Collections.singletonList(StringUtils.convertIntArrayToString(BuildConfig.BASE_PCID_SCOPE_1))
        ),
        pcidRedirectUrl = StringUtils.convertIntArrayToString(BuildConfig.PCID_REDIRECT_PROD),
        pcidRedirectScope = StringUtils.convertIntArrayToString(BuildConfig.PCID_SCOPE_PROD)
    )
}
