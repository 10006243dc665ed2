/*
 * Wraps a platform LocaleList, through LocaleListWrapper, as a value type whose equality, hash and
 * text all come from that list. forLanguageTags turns a comma-separated tag string into such a
 * list. LocaleUtils decides whether two locales share language and script, and refuses the two
 * pseudo-locales outright.
 */
package app.compat.core;

import android.os.LocaleList;

import icu.IcuLocales;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListWrapper(LocaleListImpl.createLocaleList()));
    public final LocaleListWrapper localeList;

    public LocaleListCompat(LocaleListWrapper list) {
        this.localeList = list;
    }

    public static LocaleListCompat forLanguageTags(String tags) {
        // Null or empty input returns the shared EMPTY instance, not a new object.
        if (tags == null || tags.isEmpty()) {
            return EMPTY;
        } else {
            // Limit -1 keeps trailing empty entries, so "en,fr," yields three tags. The platform
            // LocaleList constructor rejects duplicate locales, such as "en,en", with
            // IllegalArgumentException.
            String[] tempTags = tags.split(",", -1);
            Locale[] localeArry = new Locale[tempTags.length];
            for (int i = 0; i < localeArry.length; i++) {
                localeArry[i] = LocaleUtils.forLanguageTag(tempTags[i]);
            }
            return new LocaleListCompat(new LocaleListWrapper(LocaleListImpl.createLocaleList(localeArry)));
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocaleListCompat) {
            LocaleListCompat otherHolder = (LocaleListCompat) other;
            LocaleListWrapper otherList = otherHolder.localeList;
            return this.localeList.equals(otherList);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        LocaleList values = this.localeList.localeList;
        return values.hashCode();
    }

    @Override
    public final String toString() {
        LocaleList values = this.localeList.localeList;
        return values.toString();
    }

    public static final class LocaleListImpl {
        public static LocaleList createLocaleList(Locale... arr) {
            return new LocaleList(arr);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    public static final class LocaleUtils {
        /**
         * The pseudo-locales en-XA and ar-XB, matched by exact equality.
         */
        public static final Locale[] pseudoLocales = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale forLanguageTag(String languageTag) {
            return Locale.forLanguageTag(languageTag);
        }

        /**
         * Checks run in order: equal locales match, different languages never match, and either
         * pseudo-locale never matches. So en-XA against en-US is false.
         */
        public static boolean matchesLanguageAndScript(Locale locale, Locale otherLocale) {
            if (locale.equals(otherLocale)) {
                return true;
            }

            if (!locale.getLanguage().equals(otherLocale.getLanguage())) {
                return false;
            }

            for (Locale pseudoLocale : pseudoLocales) {
                if (pseudoLocale.equals(locale)) {
                    return false;
                }
            }
            for (Locale pseudoLocale : pseudoLocales) {
                if (pseudoLocale.equals(otherLocale)) {
                    return false;
                }
            }

            // Compares scripts after likely subtags are added. When the first locale's script is
            // still empty, a match needs the first locale to have no country, or the same country
            // as the other.
            String script = IcuLocales.getScript(IcuLocales.addLikelySubtags(IcuLocales.forLocale(locale)));
            if (script.isEmpty()) {
                String region = locale.getCountry();
                return region.isEmpty() || region.equals(otherLocale.getCountry());
            }
            return script.equals(IcuLocales.getScript(IcuLocales.addLikelySubtags(IcuLocales.forLocale(otherLocale))));
        }
    }
}
