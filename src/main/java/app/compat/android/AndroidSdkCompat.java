/*
 * Reads the platform SDK level through reflection, so no direct reference to android.os.Build is
 * needed. The nested holder's static initializer runs on first access and caches either a positive
 * level or null.
 */
package app.compat.android;

import app.compat.ThrowableCompat;

public final class AndroidSdkCompat extends ThrowableCompat {

    public static final class SdkIntHolder {
        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive
        public static final Integer sdkVersion;

        static {
            Integer asInt;
            try {
                // A missing class or field, or any other Throwable, lands in the catch below and
                // is treated as unknown.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    asInt = (Integer) value;
                } else {
                    asInt = null;
                }
            } catch (Throwable th) {
                asInt = null;
            }
            // Zero or a negative level counts the same as a failed read. For example, a read of 0
            // stores null.
            sdkVersion = asInt != null && asInt.intValue() > 0 ? asInt : null;
        }
    }
}
