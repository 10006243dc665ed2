/*
 * One Serializable key-value pair of an event, whose value may be null.
 */
package ru.melrano.mobile.clickstream.models.data

import java.io.Serializable

data class AnalyticsProperty(
        val key: String,
        val value: String?) : Serializable
