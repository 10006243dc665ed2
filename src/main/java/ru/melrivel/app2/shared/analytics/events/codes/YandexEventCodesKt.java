/*
 * Builds the Yandex event-code table once by copying the goal codes and then the legacy codes into
 * an empty LinkedHashMap, so for any shared key the legacy value replaces the goal value.
 */
package ru.melrivel.app2.shared.analytics.events.codes;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.MapsKt;

public final class YandexEventCodesKt {
    /**
     * Коды событий Yandex для соотнесения коду события
     */
    @NotNull
    public static final Map<String, String> yandexEventCodes = MapsKt.plus(MapsKt.plus(new LinkedHashMap(), GoalsEventCodesKt.getGoalsEventCodes()), LegacyEventCodeKt.getLegacyEventCode());

    /**
     * Returns the static field itself, so all callers share one map.
     */
    @NotNull
    public static final Map<String, String> getYandexEventCodes() {
        return yandexEventCodes;
    }
}
