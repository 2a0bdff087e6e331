/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.allelin.cnc;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.allelin.cnc";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: debug
  public static final int[] BASE_PCID_SCOPE_1 = {213, 195, 197, 194, 217, 219, 211, 196};
  public static final int[] BASE_PCID_SCOPE_AUDIENCE_LOWER = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153};
  public static final int[] BASE_PCID_SCOPE_AUDIENCE_PROD = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153};
  public static final int[] BASE_PCID_URL_GCP = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134};
  public static final int[] BASE_PCID_URL_LOWER = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134};
  public static final int[] BASE_PCID_URL_PROD = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134};
  public static final int[] BASE_URL_BLUE_GCP = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134};
  public static final int[] BASE_URL_BLUE_PROD = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134};
  public static final int[] BASE_URL_DEV = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134};
  public static final int[] BASE_URL_GCP = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134};
  public static final int[] BASE_URL_PROD = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134};
  public static final boolean CAN_ACCESS_API_SELECTION = false;
  public static final boolean CAN_ACCESS_DEBUG = false;
  public static final int[] CLIENT_ID_ARRAY_LOWER = {};
  public static final int[] CLIENT_ID_ARRAY_PROD = {};
  public static final int[] CLIENT_SECRET_ARRAY_LOWER = {};
  public static final int[] CLIENT_SECRET_ARRAY_PROD = {};
  public static final int[] CONTENTFUL_API_KEY = {};
  public static final int[] CONTENTFUL_SPACE = {};
  public static final int DEFAULT_ACCESS_LEVEL = 0;
  public static final int[] DEV_ACC_ID = {};
  public static final int[] DEV_HPP_REQUEST_PRODUCER_URL = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 222, 198, 198, 153, 196, 211, 199, 195, 211, 197, 194};
  public static final int[] DEV_HPP_RESPONSE_CONSUMER_URL = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 222, 198, 198, 153, 196, 211, 197, 198, 217, 216, 197, 211};
  public static final int[] DEV_HPP_URL = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 222, 198, 198, 153, 198, 215, 207};
  public static final boolean FACEBOOK_TRACKING_ENABLED = false;
  public static final int[] LOCAL_ACC_ID = {};
  public static final int[] LOCAL_HPP_REQUEST_PRODUCER_URL = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 222, 198, 198, 153, 196, 211, 199, 195, 211, 197, 194};
  public static final int[] LOCAL_HPP_RESPONSE_CONSUMER_URL = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 222, 198, 198, 153, 196, 211, 197, 198, 217, 216, 197, 211};
  public static final int[] LOCAL_HPP_URL = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 222, 198, 198, 153, 198, 215, 207};
  public static final int[] MEDALLIA_ID = {};
  public static final int[] PCID_BASIC_AUTH_PWD_ARRAY = {};
  public static final int[] PCID_BASIC_AUTH_USERNAME_ARRAY = {};
  public static final int[] PCID_REDIRECT_LOWER = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 218, 217, 209, 223, 216, 153, 215, 198, 198, 196, 211, 210, 223, 196, 211, 213, 194, 153};
  public static final int[] PCID_REDIRECT_PROD = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 218, 217, 209, 223, 216, 153, 215, 198, 198, 196, 211, 210, 223, 196, 211, 213, 194, 153};
  public static final int[] PCID_SCOPE_LOWER = {217, 198, 211, 216, 223, 210, 150, 217, 208, 208, 218, 223, 216, 211, 233, 215, 213, 213, 211, 197, 197};
  public static final int[] PCID_SCOPE_PROD = {217, 198, 211, 216, 223, 210, 150, 217, 208, 208, 218, 223, 216, 211, 233, 215, 213, 213, 211, 197, 197};
  public static final int[] PCX_BASE_URL_BLUE_GCP = {135, 132, 129, 152, 134, 152, 134, 152, 135};
  public static final int[] PCX_BASE_URL_BLUE_PROD = {135, 132, 129, 152, 134, 152, 134, 152, 135};
  public static final int[] PCX_BASE_URL_DEV = {135, 132, 129, 152, 134, 152, 134, 152, 135};
  public static final int[] PCX_BASE_URL_GCP = {135, 132, 129, 152, 134, 152, 134, 152, 135};
  public static final int[] PCX_BASE_URL_PROD = {135, 132, 129, 152, 134, 152, 134, 152, 135};
  public static final int[] PROD_ACC_ID = {};
  public static final int[] PROD_HPP_REQUEST_PRODUCER_URL = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 222, 198, 198, 153, 196, 211, 199, 195, 211, 197, 194};
  public static final int[] PROD_HPP_RESPONSE_CONSUMER_URL = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 222, 198, 198, 153, 196, 211, 197, 198, 217, 216, 197, 211};
  public static final int[] PROD_HPP_URL = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 222, 198, 198, 153, 198, 215, 207};
  public static final int[] RAND_INT_ARRAY = {};
  public static final int[] RAND_INT_CNCCID_ARRAY = {};
  public static final int[] RAND_INT_CNCCS_ARRAY = {};
  public static final int[] RAND_INT_EIGENCS_ARRAY_DEBUG = {};
  public static final int[] RAND_INT_EIGENCS_ARRAY_RELEASE = {};
  public static final int[] RAND_INT_EIGENMPMKEY_ARRAY = {};
  public static final int REQUEST_TIMEOUT = 30;
  public static final int[] SEARCH_API_KEY_LOWER = {};
  public static final int[] SEARCH_API_KEY_PROD = {};
  public static final int[] TERMS_URL = {222, 194, 194, 198, 140, 153, 153, 135, 132, 129, 152, 134, 152, 134, 152, 135, 140, 135, 142, 134, 142, 134, 153, 194, 211, 196, 219, 197};
}
