package ru.melrivel.app2.shared.repository.analytics;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the AppsFlyer ID synchronously, never null.
 */
public interface AppsFlyerAnalyticsRepository {
    @NotNull
    String getAppsFlyerId();

    /**
     * Sends the events (event_id, date_time, params) to the goals router in one request.
     */
    @NotNull
    Completable sendEventGoalsAnalytics(@NotNull List<? extends Map<String, ?>> events);
}
