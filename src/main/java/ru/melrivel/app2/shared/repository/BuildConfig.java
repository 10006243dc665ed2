package ru.melrivel.app2.shared.repository;

public final class BuildConfig {

  public static final String APP_ID_MAIL = "YOUR_MAIL_APP_ID";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "ru.melrivel.app2.shared.repository";

  public static final String MAIL_KEY = "YOUR_MAIL_KEY";

  public static final int VERSION_CODE = 2021044800;

  public static final String VERSION_NAME = "4.48.0";
}
