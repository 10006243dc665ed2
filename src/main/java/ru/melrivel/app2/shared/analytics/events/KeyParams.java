/*
 * Holds the parameter key "professions" and a stateless shared instance.
 */
package ru.melrivel.app2.shared.analytics.events;

public final class KeyParams {
    public static final KeyParams INSTANCE = new KeyParams();
    public static final String PROFESSIONS = "professions";
}
