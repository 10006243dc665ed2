/*
 * Reads the analytics push token part and message ID from an optional Bundle, and builds a payload
 * only when both are present.
 */
package ru.rustore.sdk.pushclient.clickevent

import android.os.Bundle
import com.vk.push.common.messaging.NotificationAnalyticsPayload

internal class AnalyticsPayloadFunction(
    private val bundle: Bundle?
) {
    operator fun invoke(): NotificationAnalyticsPayload? {
        val pushTokenPart = bundle?.getString(
            "vkpns.analytics_payload.push_token_part",
        )
        val messageId = bundle?.getString(
            "vkpns.analytics_payload.message_id",
        )
        // A null bundle makes both values null, so this branch returns null.
        return if (pushTokenPart != null && messageId != null) {
            return NotificationAnalyticsPayload.createSafe(
                pushTokenPart,
                messageId
            )
        } else {
            null
        }
    }
}
