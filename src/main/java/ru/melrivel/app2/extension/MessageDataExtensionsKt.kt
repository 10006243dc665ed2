/*
 * Turns push message details into an analytics parameter map, using empty strings for missing
 * values.
 */
package ru.melrivel.app2.extension

import ru.melrivel.app2.components.services.push.MessageData

fun MessageData.toAnalyticParams() = mapOf(
    "type" to (this.additionalInfoType ?: ""),
    "id" to (this.additionalInfoId ?: ""),
    "variant" to (this.additionalInfoVariant ?: ""),
    "scheduled" to (this.additionalInfoScheduled ?: ""),
    "platform" to "Android",
)
