/*
 * Reads and replaces a Configuration's locale list. setLocales unwraps LocaleListCompat through
 * its LocaleListWrapper down to the platform LocaleList.
 */
package app.compat.core;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class ConfigurationCompat {
    public static LocaleList getLocales(Configuration configuration) {
        LocaleList locales = configuration.getLocales();
        return locales;
    }

    public static void setLocales(Configuration configuration, LocaleListCompat value) {
        configuration.setLocales(value.localeList.localeList);
    }
}
