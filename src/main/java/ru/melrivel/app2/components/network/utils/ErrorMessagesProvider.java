package ru.melrivel.app2.components.network.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the user-facing texts for specific error cases.
 */
public interface ErrorMessagesProvider {
    /**
     * Returns personal data specific error message
     */
    @NotNull
    String getPersonalDataError();

    /**
     * Returns internet connection specific error message
     */
    @NotNull
    String getInternetConnectionMessage();
}
