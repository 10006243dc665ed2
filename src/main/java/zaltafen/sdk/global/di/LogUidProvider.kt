/*
 * Each call builds a fresh AnalyticsSettings with no arguments, and nothing is cached here.
 */
package zaltafen.sdk.global.di

import analytics.AnalyticsSettings

internal object LogUidProvider : () -> AnalyticsSettings by {
    AnalyticsSettings()
}
