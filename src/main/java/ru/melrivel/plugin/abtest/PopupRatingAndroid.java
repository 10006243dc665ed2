package ru.melrivel.plugin.abtest;

/**
 * A two-state A/B test switch for the rating popup: off or on.
 */
public enum PopupRatingAndroid {

    DISABLED,

    ENABLED;
}
