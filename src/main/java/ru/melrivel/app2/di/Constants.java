/*
 * Holds an analytics platform name constant and a shared INSTANCE object.
 */
package ru.melrivel.app2.di;

import org.jetbrains.annotations.NotNull;

public final class Constants {

    @NotNull
    public static final Constants INSTANCE = new Constants();

    @NotNull
    public static final String PLATFORM_ANALYTIC = "FIREBASE";
}
