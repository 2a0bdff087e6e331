/*
 * Holds the fixed set of back-end environments, tracks the current one, and persists that choice
 * and the user's access level in preferences. It also derives debug-menu and environment-picker
 * permissions from the stored level. Each environment is an Api bundling a request host, PCID URL
 * and configuration, EigenConfiguration, orchestration URL and per-banner web URLs. At
 * construction the seven built-in environments are assembled first; current is then restored from
 * the saved base URL, becoming a custom environment for an unknown value or prod when nothing is
 * saved. switchApiEnvironment both changes and persists the selection, and DynamicHostInterceptor
 * reads current on every request.
 */
package com.allelin.common.api.managers

import android.content.Context
import android.content.SharedPreferences
import com.allelin.cnc.BuildConfig
import com.allelin.cnc.R
import com.allelin.common.Banner
import com.allelin.common.util.LDRxPreferences
import com.allelin.common.util.StringUtils
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Constructing an instance reads string resources through context for every built-in environment
 * immediately, because the environment properties are built eagerly.
 */
open class ApiValuesManager @Inject constructor(private val context: Context, private val preferences: LDRxPreferences) {

    /**
     * Used when no access level has been saved; its value comes from the build configuration and
     * is read as an AccessLevel ordinal.
     */
    private val DEFAULT_ACCESS_LEVEL = BuildConfig.DEFAULT_ACCESS_LEVEL
    private val SELECTED_API_ENVIRONMENT_URL = "selected_api_environment_url"
    /**
     * Preference key holding an AccessLevel ordinal.
     */
    private val ACCESS_LEVEL = "access_level"

    /**
     * Default environment, used when nothing is saved; it is listed first, so it wins any baseUrl
     * match it shares with a later entry. Its URLs come from build-configuration integer arrays
     * turned into strings by StringUtils.
     */
    private val prod =
        Api(
            "Prod",
            StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_PROD),
            StringUtils.convertIntArrayToString(BuildConfig.BASE_PCID_URL_PROD),
            PcidConfiguration.Production,
            EigenConfiguration.createProdConfiguration(context),
            StringUtils.convertIntArrayToString(BuildConfig.PCX_BASE_URL_PROD),
            bannerWebUrls = Api.createProdBannerWebUrls()
        )

    /**
     * Shares prod's EigenConfiguration kind and banner URLs but uses the lower PCID configuration
     * and the development base, PCID and orchestration URLs.
     */
    private val dev =
        Api(
            "Dev01",
            StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_DEV),
            StringUtils.convertIntArrayToString(BuildConfig.BASE_PCID_URL_LOWER),
            PcidConfiguration.Lower,
            EigenConfiguration.createProdConfiguration(context),
            StringUtils.convertIntArrayToString(BuildConfig.PCX_BASE_URL_DEV),
            bannerWebUrls = Api.createProdBannerWebUrls()
        )

    private val marketplace =
        Api(
            "Marketplace",
            "https://shopone-sellers-test.shopcloud.example",
            "https://shopone-sellers-test.shopcloud.example",
            PcidConfiguration.Lower,
            EigenConfiguration.createProdConfiguration(context),
            StringUtils.convertIntArrayToString(BuildConfig.PCX_BASE_URL_DEV),
            bannerWebUrls = Api.createProdBannerWebUrls()
        )

    private val marketplacePreprod =
        Api(
            "Marketplace Preprod",
            "https://shopone-sellers-staging.shopcloud.example",
            "https://shopone-sellers-staging.shopcloud.example",
            PcidConfiguration.Lower,
            EigenConfiguration.createProdConfiguration(context),
            StringUtils.convertIntArrayToString(BuildConfig.PCX_BASE_URL_DEV),
            bannerWebUrls = Api.createProdBannerWebUrls()
        )

    /**
     * The only built-in environment using the GCP pre-prod EigenConfiguration; its banner URLs
     * follow the "gcp-preprod" prefix pattern.
     */
    private val gcppreprod =
        Api(
            "GCPPreProd",
            StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_GCP),
            StringUtils.convertIntArrayToString(BuildConfig.BASE_PCID_URL_GCP),
            PcidConfiguration.Lower,
            EigenConfiguration.createGcpPreProdConfiguration(context),
            StringUtils.convertIntArrayToString(BuildConfig.PCX_BASE_URL_GCP),
            Api.createCustomBannerWebUrls("gcp-preprod")
        )

    /**
     * Pairs the production PCID URL and configuration with the blue base and orchestration URLs.
     */
    private val blueProd =
        Api(
            "BlueProd",
            StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_BLUE_PROD),
            StringUtils.convertIntArrayToString(BuildConfig.BASE_PCID_URL_PROD),
            PcidConfiguration.Production,
            EigenConfiguration.createProdConfiguration(context),
            StringUtils.convertIntArrayToString(BuildConfig.PCX_BASE_URL_BLUE_PROD),
            Api.createCustomBannerWebUrls("gcp-blue")
        )

    /**
     * Uses the production PCID URL together with the lower PCID configuration.
     */
    private val bluePreProd =
        Api(
            "BluePreProd",
            StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_BLUE_GCP),
            StringUtils.convertIntArrayToString(BuildConfig.BASE_PCID_URL_PROD),
            PcidConfiguration.Lower,
            EigenConfiguration.createProdConfiguration(context),
            StringUtils.convertIntArrayToString(BuildConfig.PCX_BASE_URL_BLUE_GCP),
            Api.createCustomBannerWebUrls("gcp-blue-preprod")
        )

    /**
     * Order matters to createApiFromBaseUrl, which takes the first entry whose baseUrl matches.
     */
    val availableEnvironments: List<Api> =
        listOf(prod, dev, marketplace, marketplacePreprod, gcppreprod, blueProd, bluePreProd)

    /**
     * Must stay below the environments and availableEnvironments, since Kotlin runs property
     * initializers in declaration order and the lookup would otherwise see an uninitialized list.
     * A missing or empty saved value gives prod; a value matching no built-in baseUrl gives a
     * custom environment. Assigning this property directly does not persist anything; only
     * switchApiEnvironment saves.
     */
    open var current: Api =
        preferences.sharedPreferences.getNullableString(SELECTED_API_ENVIRONMENT_URL)
            ?.let { createApiFromBaseUrl(it, context) } ?: prod

    /**
     * Persisted by ordinal, so reordering or inserting constants changes what previously saved
     * values mean; CUSTOMER is ordinal 0.
     */
    enum class AccessLevel {
        CUSTOMER, COLLEAGUE, DEVELOPER, INSTORECOLLEAGUE
    }

    fun createApiFromBaseUrl(baseUrl: String, context: Context): Api {
        return availableEnvironments.find { it.baseUrl == baseUrl } ?: Api(
            baseUrl,
            StringUtils.convertIntArrayToString(BuildConfig.PCX_BASE_URL_DEV),
            context
        )
    }

    /**
     * Uses Api.equals, which compares only name, baseUrl and pcidBaseUrl, to skip a repeated
     * switch. Otherwise it updates current in memory first and then saves its baseUrl, so the next
     * construction restores it.
     */
    fun switchApiEnvironment(api: Api) {
        if(api == current) return
        current = api
        preferences.setString(SELECTED_API_ENVIRONMENT_URL, api.baseUrl);
    }

    /**
     * Saves the ordinal, which getCurrentAccessLevel and the Observable methods read back.
     */
    fun setAccessLevel(accessLevel: AccessLevel) {
        preferences.setInteger(ACCESS_LEVEL, accessLevel.ordinal)
    }

    /**
     * Emits the raw stored ordinal, not range-checked, falling back to DEFAULT_ACCESS_LEVEL.
     */
    fun getAccessLevel(): Observable<Int> =
        preferences.getInteger(ACCESS_LEVEL, DEFAULT_ACCESS_LEVEL)

    /**
     * True when the stored ordinal is anything other than CUSTOMER's 0, or when the build enables
     * debug access regardless of level. Example: stored 2 gives true; stored 0 gives true only
     * when CAN_ACCESS_DEBUG is set.
     */
    fun getCanAccessDebugMenuAsObservable() : Observable<Boolean> = getAccessLevel().map { level ->
        if (level != AccessLevel.CUSTOMER.ordinal || BuildConfig.CAN_ACCESS_DEBUG) {
            true
        } else {
            false
        }
    }


    /**
     * Reads synchronously from SharedPreferences instead of through an Observable.
     */
    fun getCurrentAccessLevel(): AccessLevel {
        return preferences.sharedPreferences.getInt(
            ACCESS_LEVEL, DEFAULT_ACCESS_LEVEL
        ).run {
            // Ordinals outside 0..3 fall back to CUSTOMER: a stored 7 yields CUSTOMER, while 3
            // yields INSTORECOLLEAGUE.
            if (this in (0 until AccessLevel.values().size)) AccessLevel.values()[this]
            else AccessLevel.CUSTOMER
        }
    }

    /**
     * True when the build enables API selection or the debug-menu check passes, so any
     * non-customer level may pick environments at runtime.
     */
    fun getCanAccessRuntimeSelection() : Observable<Boolean> = getCanAccessDebugMenuAsObservable().map {canAccessRole ->
        if (BuildConfig.CAN_ACCESS_API_SELECTION || canAccessRole) {
            true
        } else {
            false
        }
    }

    /**
     * Plain class rather than a data class, with equality defined by hand below.
     */
    class Api {
        val name: String
        val baseUrl: String
        val pcidBaseUrl: String
        val pcidConfiguration: PcidConfiguration
        val eigenConfiguration: EigenConfiguration
        val orchestrationUrl: String
        /**
         * Per-banner web URLs, read only through get.
         */
        private val bannerWebUrls: Map<Banner, String>

        constructor(
            name: String,
            baseUrl: String,
            pcidBaseUrl: String,
            pcidConfiguration: PcidConfiguration,
            eigenConfiguration: EigenConfiguration,
            orchestrationUrl: String,
            bannerWebUrls: Map<Banner, String>
        ) {
            this.name = name
            // removePrefix drops only a leading match, so any other scheme stays in place.
            this.baseUrl = baseUrl.removePrefix("https://")
            this.pcidBaseUrl = pcidBaseUrl
            this.pcidConfiguration = pcidConfiguration
            this.eigenConfiguration = eigenConfiguration
            this.orchestrationUrl = orchestrationUrl
            this.bannerWebUrls = bannerWebUrls
        }

        // Custom environment derived from the host of a single cloud instance
        constructor(customBaseUrlPrefix: String, orchestrationUrl: String, context: Context) {
            name = "Custom GCP"
            // Reduces the prefix to an instance id by deleting the domain suffix and then every
            // "lsl-". Example: "lsl-abc" plus the suffix becomes "abc", and each banner then gets
            // its short code, "-abc" and the suffix.
            bannerWebUrls =
                createPcidBannerWebUrls(customBaseUrlPrefix.removing(".shopcloud.example").removing("lsl-"))
            // Takes the request host from the URL of the map's first banner key. For instance id
            // "abc" that is "lsl-abc" plus the domain suffix, with no scheme; the empty fallback
            // applies only when the map lacks that key.
            baseUrl = bannerWebUrls[Banner.LOBLAWS]?.removing("-shopone")?.removing("https://") ?: ""
            // Unlike baseUrl, keeps the whole input with an https scheme added.
            pcidBaseUrl = "https://$customBaseUrlPrefix"
            pcidConfiguration = PcidConfiguration.Lower
            eigenConfiguration = EigenConfiguration.createGcpPreProdConfiguration(context)
            this.orchestrationUrl = orchestrationUrl
        }

        /**
         * Returns null when the map has no entry for the banner.
         */
        fun get(banner: Banner) = bannerWebUrls[banner]

        /**
         * Only name, baseUrl and pcidBaseUrl take part; the configurations, orchestration URL and
         * banner URLs are ignored.
         */
        override fun equals(other: Any?): Boolean {
            if(other !is Api) return false
            return baseUrl == other.baseUrl && name == other.name && pcidBaseUrl == other.pcidBaseUrl
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + baseUrl.hashCode()
            result = 31 * result + pcidBaseUrl.hashCode()
            result = 31 * result + eigenConfiguration.hashCode()
            result = 31 * result + bannerWebUrls.hashCode()
            return result
        }

        companion object {
            /**
             * Each URL is https, a banner short code, a hyphen, the instance id and the shared
             * domain suffix; the last key reuses the first key's code, so both map to one URL.
             */
            fun createPcidBannerWebUrls(instanceId: String): Map<Banner, String> = mapOf(
                Banner.LOBLAWS to "https://lsl-$instanceId.shopcloud.example",
                Banner.ZEHRS to "https://zhr-$instanceId.shopcloud.example",
                Banner.NOFRILLS to "https://nfr-$instanceId.shopcloud.example",
                Banner.SUPERSTORE to "https://rcss-$instanceId.shopcloud.example",
                Banner.PROVIGO to "https://pvg-$instanceId.shopcloud.example",
                Banner.EXTRAFOODS to "https://efs-$instanceId.shopcloud.example",
                Banner.INDEPENDENT to "https://ind-$instanceId.shopcloud.example",
                Banner.VALUMART to "https://vmt-$instanceId.shopcloud.example",
                Banner.RASS to "https://rass-$instanceId.shopcloud.example",
                Banner.MAXI to "https://max-$instanceId.shopcloud.example",
                Banner.DOMINION to "https://dmn-$instanceId.shopcloud.example",
                Banner.WHOLESALE_CLUB to "https://rcwc-$instanceId.shopcloud.example",
                Banner.FORTINOS to "https://ftn-$instanceId.shopcloud.example",
                Banner.INDEPENDENT_CITY_MARKET to "https://icm-$instanceId.shopcloud.example",
                Banner.LOBLAWS_CITY_MARKET to "https://lsl-$instanceId.shopcloud.example"
            )

            /**
             * Fixed per-banner URLs used by prod, dev and both marketplace environments; the last
             * entry repeats the first entry's URL.
             */
            fun createProdBannerWebUrls(): Map<Banner, String> = mapOf(
                Banner.LOBLAWS to "https://www.shopone.example",
                Banner.ZEHRS to "https://www.shoptwo.example",
                Banner.NOFRILLS to "https://www.shopthree.example",
                Banner.SUPERSTORE to "https://www.shopfour.example",
                Banner.PROVIGO to "https://www.shopfive.example",
                Banner.EXTRAFOODS to "https://www.shopsix.example",
                Banner.INDEPENDENT to "https://www.shopseven.example",
                Banner.VALUMART to "https://www.shopeight.example",
                Banner.RASS to "https://www.shopnine.example",
                Banner.MAXI to "https://www.shopten.example",
                Banner.DOMINION to "https://www.shopeleven.example",
                Banner.WHOLESALE_CLUB to "https://www.shoptwelve.example",
                Banner.FORTINOS to "https://www.shopthirteen.example",
                Banner.INDEPENDENT_CITY_MARKET to "https://www.shopfourteen.example",
                Banner.LOBLAWS_CITY_MARKET to "https://www.shopone.example"
            )

            /**
             * Each URL is https, the given prefix, a hyphen and a per-banner label, then the
             * domain suffix; "gcp-blue" places "gcp-blue-" before each label.
             */
            fun createCustomBannerWebUrls(baseUrlPrefix: String): Map<Banner, String> = mapOf(
                Banner.LOBLAWS to "https://$baseUrlPrefix-shopone.shopcloud.example",
                Banner.ZEHRS to "https://$baseUrlPrefix-shoptwo.shopcloud.example",
                Banner.NOFRILLS to "https://$baseUrlPrefix-shopthree.shopcloud.example",
                Banner.SUPERSTORE to "https://$baseUrlPrefix-shopfour.shopcloud.example",
                Banner.PROVIGO to "https://$baseUrlPrefix-shopfive.shopcloud.example",
                Banner.EXTRAFOODS to "https://$baseUrlPrefix-shopsix.shopcloud.example",
                Banner.INDEPENDENT to "https://$baseUrlPrefix-shopseven.shopcloud.example",
                Banner.VALUMART to "https://$baseUrlPrefix-shopeight.shopcloud.example",
                Banner.RASS to "https://$baseUrlPrefix-shopnine.shopcloud.example",
                Banner.MAXI to "https://$baseUrlPrefix-shopten.shopcloud.example",
                Banner.DOMINION to "https://$baseUrlPrefix-shopeleven.shopcloud.example",
                Banner.WHOLESALE_CLUB to "https://$baseUrlPrefix-shoptwelve.shopcloud.example",
                Banner.FORTINOS to "https://$baseUrlPrefix-shopthirteen.shopcloud.example",
                Banner.INDEPENDENT_CITY_MARKET to "https://$baseUrlPrefix-shopfourteen.shopcloud.example",
                Banner.LOBLAWS_CITY_MARKET to "https://$baseUrlPrefix-shopone.shopcloud.example"
            )
        }
    }

    /**
     * Groups the two payment-related configurations that each environment carries; it is built
     * only through the two factories below.
     */
    class EigenConfiguration(
        val miraSecureConfiguration: MiraSecureConfiguration,
        val thirdPartyPaymentConfiguration: ThirdPartyPaymentConfiguration,
    ) {

        companion object {

            /**
             * Reads merchant values from the production string resources and turns two BuildConfig
             * integer arrays into strings with StringUtils. Six built-in environments each call
             * this and build their own instance.
             */
            fun createProdConfiguration(context: Context): EigenConfiguration {
                return EigenConfiguration(
                    MiraSecureConfiguration(
                        baseUrl = context.getString(R.string.eigen_base_url_prod),
                        iFrameUrl = context.getString(R.string.eigen_iframe_url_prod),
                        merchantId = context.getString(R.string.eigen_merchant_id_prod),
                        secret = StringUtils.convertIntArrayToString(BuildConfig.RAND_INT_EIGENCS_ARRAY_RELEASE)
                    ),
                    ThirdPartyPaymentConfiguration(
                        context.getString(R.string.eigen_merchant_name_prod),
                        context.getString(R.string.eigen_merchant_script_url_prod),
                        context.getString(R.string.eigen_redirect_url_debug),
                        StringUtils.convertIntArrayToString(BuildConfig.RAND_INT_EIGENMPMKEY_ARRAY)
                    )
                )
            }

            /**
             * Same shape as the production factory but reads the debug string resources and the
             * debug array for the secret, while the key password array is the same one production
             * uses. Used by gcppreprod and by every custom environment.
             */
            fun createGcpPreProdConfiguration(context: Context): EigenConfiguration {
                return EigenConfiguration(
                    MiraSecureConfiguration(
                        baseUrl = context.getString(R.string.eigen_base_url_debug),
                        iFrameUrl = context.getString(R.string.eigen_iframe_url_debug),
                        merchantId = context.getString(R.string.eigen_merchant_id_debug),
                        secret = StringUtils.convertIntArrayToString(BuildConfig.RAND_INT_EIGENCS_ARRAY_DEBUG)
                    ),
                    ThirdPartyPaymentConfiguration(
                        context.getString(R.string.eigen_merchant_name_debug),
                        context.getString(R.string.eigen_merchant_script_url_debug),
                        context.getString(R.string.eigen_redirect_url_debug),
                        StringUtils.convertIntArrayToString(BuildConfig.RAND_INT_EIGENMPMKEY_ARRAY)
                    )
                )
            }
        }

        class MiraSecureConfiguration(
            val baseUrl: String,
            val iFrameUrl: String,
            val merchantId: String,
            val secret: String
        )

        class ThirdPartyPaymentConfiguration(
            val merchantName: String,
            val merchantScriptUrl: String,
            val redirectUrl: String,
            val mKeyPassword: String
        )
    }
}

/**
 * Maps both a missing key and a stored empty string to null, because the default passed to
 * getString is the empty string.
 */
fun SharedPreferences.getNullableString(key: String): String? {
    val value = getString(key, "")

    return if (value == "") {
        null
    }
    else {
        value
    }
}

/**
 * Unlike removePrefix, deletes every occurrence anywhere in the string: "a-lsl-b-lsl-" with "lsl-"
 * removed becomes "a-b-".
 */
fun String.removing(stringToRemove: String): String {
    return replace(stringToRemove, "")
}
