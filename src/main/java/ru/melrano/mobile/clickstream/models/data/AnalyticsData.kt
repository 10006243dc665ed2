/*
 * Describes one Serializable analytics event with optional device and location fields and a
 * property list.
 */
package ru.melrano.mobile.clickstream.models.data

import java.io.Serializable

data class AnalyticsData(
    val eventCategory: String? = null,
    val eventAction: String = "",
    val eventType: String? = null,
    val value: String? = null,
    val timeStamp: String = "",
    val geoLatitude: String? = null,
    val geoLongitude: String? = null,
    val cellularProvider: String? = null,
    val batteryLevel: String? = null,
    val connectionType: String? = null,
    val internalIP: String? = null,
    val properties: List<AnalyticsProperty>? = null
    ) : Serializable {
        /**
         * Declared in the body, so equals, hashCode, toString and copy ignore rowId.
         */
        var rowId = 0L
}
