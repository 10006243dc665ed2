package com.fensaza.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fensaza.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String SOCKET_URL = "https://mobilepreview.fensaza.com:443/";
  public static final String SCHEME = "https";
  public static final String DACDN_URL = "dacdn.visualwebsiteoptimizer.com";
  public static final String CHINA_DACDN_URL = "cdn-cn.vwo-analytics.com";
  public static final Boolean ENABLE_SOCKET_LOGS = false;
  public static final String VERSION_NAME = "2.8.0";
  public static final int VERSION_CODE = 27;
}
