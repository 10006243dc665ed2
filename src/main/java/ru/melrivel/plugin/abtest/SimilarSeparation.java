package ru.melrivel.plugin.abtest;

/**
 * A two-state A/B test switch for similar separation: off or on.
 */
public enum SimilarSeparation {

    DISABLED,

    ENABLED;
}
