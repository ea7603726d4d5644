package com.zalletra.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalletra.main";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "defaultFlavor";
  public static final int VERSION_CODE = 178;
  public static final String VERSION_NAME = "4.8.8";
  // Fields from build type: release
  public static final boolean DEBUG_MODE = false;
}
