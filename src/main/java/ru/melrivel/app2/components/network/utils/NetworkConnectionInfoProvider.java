package ru.melrivel.app2.components.network.utils;

import org.jetbrains.annotations.Nullable;

/**
 * Reports connectivity; the type can be null even when asked.
 */
public interface NetworkConnectionInfoProvider {

    /**
     * Returns true if network connection is available.
     */
    boolean isConnected();

    /**
     * Returns [NetworkConnectionType] for current network connection or null.
     */
    @Nullable
    NetworkConnectionType getNetworkConnectionType();
}
