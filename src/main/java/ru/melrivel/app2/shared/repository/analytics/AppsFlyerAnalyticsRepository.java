package ru.melrivel.app2.shared.repository.analytics;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the AppsFlyer ID synchronously, never null.
 */
public interface AppsFlyerAnalyticsRepository {
    @NotNull
    String getAppsFlyerId();
}
