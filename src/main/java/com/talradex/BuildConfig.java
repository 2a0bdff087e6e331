package com.talradex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.talradex";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final Boolean TESTING_MODE = false;
}
