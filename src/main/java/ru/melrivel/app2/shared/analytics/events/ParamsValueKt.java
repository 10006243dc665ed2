/*
 * Holds two story name values, recommendation and motivation, as compile-time string constants.
 */
package ru.melrivel.app2.shared.analytics.events;

import org.jetbrains.annotations.NotNull;

public final class ParamsValueKt {
    @NotNull
    public static final String STORY_RECOMMENDATION_NAME = "recommendation";
    @NotNull
    public static final String STORY_MOTIVATION_NAME = "motivation";
}
