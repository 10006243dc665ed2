package ru.melrivel.plugin.abtest;

/**
 * Three A/B test variants: the feature is off, on, or on together with authentication.
 */
public enum OnboardingV2 {

    DISABLED,

    ENABLED,

    ENABLED_WITH_AUTH;
}
