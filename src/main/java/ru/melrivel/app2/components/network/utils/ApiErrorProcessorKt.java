/*
 * Holds a single public string constant, noInternetExceptionCode, for use as an error code.
 */
package ru.melrivel.app2.components.network.utils;

import org.jetbrains.annotations.NotNull;

public final class ApiErrorProcessorKt {
    @NotNull
    public static final String NO_INTERNET_EXCEPTION_CODE = "noInternetExceptionCode";
}
