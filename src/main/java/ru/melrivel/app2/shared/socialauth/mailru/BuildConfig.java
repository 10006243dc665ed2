package ru.melrivel.app2.shared.socialauth.mailru;

public final class BuildConfig {
    public static final String APP_ID_MAIL = "YOUR_MAILRU_APP_ID";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "ru.melrivel.app2.shared.socialauth.mailru";
    public static final int VERSION_CODE = 2021044800;
    public static final String VERSION_NAME = "4.48.0";
}
