/*
 * Holds two integer defaults, 3 and 1, as compile-time static constants.
 */
package ru.melrivel.app2.components.services.config;

public final class DefaultValuesKt {
    public static final int NPS_CALLS_COUNT_DEFAULT = 3;
    public static final int NPS_RESPONSES_COUNT_DEFAULT = 1;
}
