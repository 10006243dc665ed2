package ru.melrivel.plugin.abtest;

/**
 * A two-state A/B test switch for the resume wizard: off or on.
 */
public enum WizardResume {

    DISABLED,

    ENABLED;
}
