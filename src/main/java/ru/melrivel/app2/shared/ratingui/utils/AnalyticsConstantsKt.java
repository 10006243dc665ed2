/*
 * Holds the rating analytics tag and three source labels. Consumers must match these values
 * exactly, and the inline list value uses an underscore where the others use hyphens.
 */
package ru.melrivel.app2.shared.ratingui.utils;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsConstantsKt {
    @NotNull
    public static final String RATING_ANALYTICS_TAG = "RATE_ME";
    @NotNull
    public static final String SOURCE_INLINE_LIST = "inline_search";
    @NotNull
    public static final String SOURCE_INLINE_VACANCY = "inline-vacancy";
    @NotNull
    public static final String SOURCE_POPUP = "pop-up";
}
