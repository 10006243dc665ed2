/*
 * Defines the screen values used by wizard navigation.
 */
package ru.melrivel.app2.components.models.wizard;

public enum WizardNavScreen {
    AUTH,
    WIZARD,
    RESPOND,
}
