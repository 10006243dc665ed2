/*
 * Holds the on and off values as constants, with one INSTANCE and a private constructor.
 */
package ru.melrivel.app2.shared.analytics.events;

import org.jetbrains.annotations.NotNull;

public final class Param {
    @NotNull
    public static final String ON = "on";
    @NotNull
    public static final String OFF = "off";
    @NotNull
    public static final Param INSTANCE = new Param();

    private Param() {
    }
}
