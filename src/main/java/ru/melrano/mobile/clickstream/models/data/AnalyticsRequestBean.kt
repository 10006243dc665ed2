/*
 * Bundles meta and profile maps with event data; each defaults to empty.
 */
package ru.melrano.mobile.clickstream.models.data

import java.io.Serializable

data class AnalyticsRequestBean(
        val meta: Map<String, String> = emptyMap(),
        val profile: Map<String, String> = emptyMap(),
        val data: List<AnalyticsData> = emptyList()
) : Serializable
