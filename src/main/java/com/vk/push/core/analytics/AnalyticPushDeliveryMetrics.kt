/*
 * Defines the push-delivery analytics events: each object carries a fixed event name and builds
 * the string-to-string parameter map logged with it. The three time-delivery events share one
 * timing builder. The show and check events read payload fields or the system notification
 * setting. The click event tags an outgoing Intent with a marker and request code, and later reads
 * them back from a Bundle passed in.
 */
package com.vk.push.core.analytics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.vk.push.common.messaging.NotificationPayload
import com.vk.push.common.messaging.NotificationResourceType

/**
 * Sealed root, so every event is a known subclass; each subclass passes its identifier up as
 * eventName.
 */
internal sealed class AnalyticPushDeliveryMetrics(open val eventName: String) {

    sealed class TimeDeliveryMetrics(override val eventName: String) : AnalyticPushDeliveryMetrics(eventName) {

        companion object {
            const val REYCEVED_BY_SERVER_AT = "received_by_server_at"
            const val RECEIVED_BY_ENDPOINT_AT = "received_by_endpoint_at"
            const val TIME_SPENT = "time_spent"
        }

        /**
         * Stores both timestamps as decimal strings and time_spent as endpoint minus server. For
         * example, 1000 and 1250 give 250, and the value is negative when the endpoint time is
         * earlier. All three delivery objects below inherit this.
         */
        fun getTimeSpentParams(receivedByServerAt: Long, receivedByEndpointAt: Long): Map<String, String> {
            return mapOf(
                REYCEVED_BY_SERVER_AT to "$receivedByServerAt",
                RECEIVED_BY_ENDPOINT_AT to "$receivedByEndpointAt",
                TIME_SPENT to "${receivedByEndpointAt - receivedByServerAt}",
            )
        }

        object PushMessageDeliveredToClientSDKEvent : TimeDeliveryMetrics(eventName = "PushMessageDeliveredToClientSdk")

        object PushMessageSkippedOnClientSDKEvent : TimeDeliveryMetrics(eventName = "PushMessageSkippedOnClientSdk")

        object PushMessageDeliveredToHostSDKEvent : TimeDeliveryMetrics(eventName = "PushMessageDeliveredToHostSdk")
    }

    sealed class ExternalAnalyticMetrics(override val eventName: String) : AnalyticPushDeliveryMetrics(eventName = eventName) {

        object NewPushTokenEvent : ExternalAnalyticMetrics(eventName = "NewPushTokenEvent") {
            const val EXTERNAL_TOKEN = "external_token"

            fun getParams(externalToken: String): Map<String, String> {
                return mapOf(EXTERNAL_TOKEN to externalToken)
            }
        }
    }

    object ShowNotificationBySDKEvent : AnalyticPushDeliveryMetrics(eventName = "PushMessageShowsByVkpnsSDK") {
        const val HAS_BODY = "has_body"
        const val HAS_IMAGE = "has_image"
        const val HAS_CLICK_ACTION = "has_click_action"
        const val ICON_TYPE = "icon_type"
        const val COLOR_TYPE = "color_type"
        const val CHANNEL_TYPE = "channel_type"

        fun getShowNotificationParams(
            notification: NotificationPayload,
            iconType: NotificationResourceType,
            colorType: NotificationResourceType,
            channelType: NotificationResourceType
        ): Map<String, String> {
            // Null, empty and whitespace-only fields all count as absent, so a body of "  " yields
            // has_body false.
            val hasBody = !notification.body.isNullOrBlank()
            val hasImage = !notification.image.isNullOrBlank()
            val hasClickAction = !notification.clickAction.isNullOrBlank()

            return mapOf(
                HAS_BODY to hasBody.toString(),
                HAS_IMAGE to hasImage.toString(),
                HAS_CLICK_ACTION to hasClickAction.toString(),
                ICON_TYPE to iconType.toString(),
                COLOR_TYPE to colorType.toString(),
                CHANNEL_TYPE to channelType.toString()
            )
        }
    }

    object ClickSDKNotificationEvent : AnalyticPushDeliveryMetrics(eventName = "ClickSDKNotificationEvent") {
        const val EVENT_MARKER = "vkpns.click_event_marker"
        const val REQUEST_CODE = "vkpns.click_event_marker.request_code"

        const val CLICK_ACTION = "click_action"

        /**
         * Only the presence of the marker key matters, not its value; a null bundle gives false.
         */
        fun isClickSDKNotificationEventHappen(bundle: Bundle?): Boolean {
            return bundle?.containsKey(EVENT_MARKER) ?: false
        }

        fun getClickSDKNotificationEventParams(clickAction: String): Map<String, String> {
            return mapOf(CLICK_ACTION to clickAction)
        }

        /**
         * Returns null only when the bundle is null; a bundle without the key yields 0 from
         * Bundle.getInt.
         */
        fun getClickEventRequestCode(bundle: Bundle?): Int? {
            return bundle?.getInt(REQUEST_CODE)
        }

        /**
         * Mutates and returns the same Intent, so the marker and request code travel with it and
         * the two readers above can detect them.
         */
        fun putEventMarkerToIntent(intent: Intent, requestCode: Int): Intent {
            intent.putExtra(EVENT_MARKER, "")
            intent.putExtra(REQUEST_CODE, requestCode)
            return intent
        }
    }

    object CheckAppCanShowNotificationEvent : AnalyticPushDeliveryMetrics(eventName = "CheckAppCanShowNotificationEvent") {
        const val IS_APP_CAN_SHOW_NOTIFICATION = "is_app_can_show_notification"

        /**
         * Queries the system setting on every call instead of caching it.
         */
        fun getParams(context: Context): Map<String, String> {
            return mapOf(
                IS_APP_CAN_SHOW_NOTIFICATION to NotificationManagerCompat.from(context).areNotificationsEnabled().toString()
            )
        }
    }
}
