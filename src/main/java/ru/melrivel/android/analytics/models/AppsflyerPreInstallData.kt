/*
 * Preinstall attribution settings that AppsFlyerAnalytics applies inside its initialize.
 */
package ru.melrivel.android.analytics.models

data class AppsflyerPreInstallData(
	val source: String,
	val campaign: String?,
	val siteId: String?,
	val debugLog: Boolean
)
