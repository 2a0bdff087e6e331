package com.allelin.common.api;

import com.allelin.cnc.BuildConfig;
import com.allelin.common.util.StringUtils;

/**
 * This class maintains all the constants related to the api
 */
public class ApiConstants {

    /**
     * Restricts instantiation. All accessible methods are static.
     */
    private ApiConstants() {
    }

    /**
     * This returns the CID for cnc api
     *
     * @return The cid decoded from the BuildConfig int array
     */
    public static String getCID() {
        // The returned string is rebuilt from an int array at runtime rather than held as a
        // literal; callers get a new String on every call.
        return StringUtils.convertIntArrayToString(BuildConfig.RAND_INT_CNCCID_ARRAY);
    }

    /**
     * This returns the CCS for cnc api
     *
     * @return The CCS decoded from the BuildConfig int array
     */
    public static String getCCS() {
        // Built the same way as getCID from its own BuildConfig array, so the two values must
        // never share an array.
        return StringUtils.convertIntArrayToString(BuildConfig.RAND_INT_CNCCS_ARRAY);
    }

    /**
     * This returns the url for the password policy service endpoint
     *
     * @param passwordPolicyServiceUrl The base url of the password policy
     *                                 service
     * @return The full url for the password policy service
     */
    public static String createUrlForPasswordPolicyService(String passwordPolicyServiceUrl) {
        // Plain concatenation adds no separator, so a base url ending in a slash yields a double
        // slash before the path.
        return passwordPolicyServiceUrl + "/password-policy-api/v1/credentials";
    }
}
