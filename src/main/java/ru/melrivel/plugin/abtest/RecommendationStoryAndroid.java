package ru.melrivel.plugin.abtest;

/**
 * A two-state A/B test switch for the recommendation story: off or on.
 */
public enum RecommendationStoryAndroid {

    DISABLED,

    ENABLED;
}
