/*
 * Decides whether a partner is blocked, refreshing the stored config only when it is stale.
 * refreshIfNeeded reuses the config if it was fetched on the current calendar day for the same
 * stand, checking the literal version "4.0.0" against the config's version rule; otherwise it runs
 * the supplied fetch first. Both paths end in isBlocked. isBlocked matches the partner
 * case-insensitively against the config's partner list and publishes a "blocked" analytics event
 * on a match.
 */
package app.config

import analytics.AnalyticsDependency
import android.content.Context
import android.util.Log
import environment.AppEnvironment
import environment.SessionConfig
import events.EventBus
import identity.ClientIdHolder
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.q_2
import app.settings2.ConfigStore
import storage.CacheStore
import storage.StateSource
import tracking.AnalyticsTracker
import version.VersionStatus

internal class ConfigGate(
    val tracker: AnalyticsDependency,
    val settings: AppEnvironment,
    val configStore: StateSource,
    val cacheStore: CacheStore,
    val eventBus: EventBus,
    val context: Context
) {
    suspend fun refreshIfNeeded(
        partner: String, fetch: () -> q_2
    ): Boolean {
        val store = configStore as ConfigStore
        val status = store.getConfig().fetchedAt
        val stand = store.getConfig().stand
        val appStand = (settings as SessionConfig).stand
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        val lowerCase = partner.lowercase()
        // A stand change, or a fetchedAt of -1, skips the same-day check and goes straight to
        // fetching.
        if (stand == appStand && status != -1L) {
            val now = Calendar.getInstance()
            now.time = Date(currentTimeMillis)
            val fetched = Calendar.getInstance().also { calendar1 ->
                calendar1.time = Date(status)
            }
            // Конфиг уже загружен сегодня: проверяем только версию
            if (now[Calendar.DAY_OF_YEAR] == fetched[Calendar.DAY_OF_YEAR]
                && now[Calendar.YEAR] == fetched[Calendar.YEAR]
            ) {
                val log = store.getConfig().versions.rule
                // Versions are compared part by part as numbers, so "10.0.0" sorts after "4.0.0".
                val status1 = when {
                    log.blockedVersions.contains("4.0.0") -> VersionStatus.ERROR
                    compareVersions("4.0.0", log.warnVersion) <= 0 -> VersionStatus.WARNING
                    compareVersions("4.0.0", log.minVersion) < 0 -> VersionStatus.INFO
                    else -> VersionStatus.CURRENT
                }
                if (status1 != VersionStatus.CURRENT) {
                    val str = context.getString(
                        status1.messageRes, "4.0.0"
                    )
                    if (status1.ordinal == 0) Log.e("CONFIG", str)
                }
                // A blocked partner or an ERROR version status each returns true without any
                // fetch.
                return if (isBlocked(lowerCase)) true else status1 == VersionStatus.ERROR
            }
        }
        // For a stale config, one never fetched, or one from another stand, this calls fetch and
        // then j on its result before checking the partner.
        fetch().j()
        return isBlocked(lowerCase)
    }

    fun isBlocked(partner: String): Boolean {
        val b = (configStore as ConfigStore).getConfig().partners.any {
            val S = it.lowercase()
            S == partner
        }
        if (b) {
            eventBus.publisher.publish(
                AnalyticsTracker.Event(
                    "blocked", (eventBus.session as SessionConfig).partnerId(), ClientIdHolder.clientId.value
                )
            )
        }
        return b
    }

    private fun compareVersions(a: String, b: String): Int {
        // Missing or non-numeric parts count as 0, so "4.0" equals "4.0.0" and "4.x" equals "4.0".
        val x = a.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
