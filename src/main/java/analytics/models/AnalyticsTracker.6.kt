/*
 * Defines a serializable sealed family of analytics events, each able to report its event type and
 * name and flatten itself into a string map. HotKeyEvent holds the hot-key widget fields under
 * fixed wire names and hands type lookup and map conversion to EventDefaults, passing itself.
 */
package analytics.models

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, its implementations are known at compile time, so kotlinx.serialization can encode
 * it polymorphically without registering subclasses.
 */
@Serializable
sealed interface AnalyticsTracker {

    fun getEventType(): String
    fun getEventName(): String
    fun toMap(): Map<String, String>

    /**
     * Fields marked EncodeDefault are written even when left at their defaults; the other nullable
     * fields are left out while still null, unless the Json instance encodes defaults.
     */
    @Serializable
    data class HotKeyEvent(
        @EncodeDefault @SerialName("auth_type") private val authType: String = "zaltaFen",
        @EncodeDefault @SerialName("type_front") private val typeFront: String = "app",
        @SerialName("event_type") private val eventType: String,
        @SerialName("channel") private val channel: String? = null,
        @SerialName("logUid") private val logUid: String? = null,
        @SerialName("partnerName") private val partnerName: String? = null,
        @SerialName("sdkVersion") private val sdkVersion: String? = null,
        @SerialName("clientId") private val clientId: String? = null,
        @SerialName("widget_count") private val widgetCount: String? = null,
        @SerialName("value") private val value: String? = null,
        @SerialName("widget_number") private val widgetNumber: String? = null,
        @SerialName("widget_title") private val widgetTitle: String? = null,
        @EncodeDefault @SerialName("event_category") private val eventCategory: String? = "ELK",
        @SerialName("element_name") private val elementName: String? = null
    ) : AnalyticsTracker {

        // Declared in the body so it is serialized but left out of equals, hashCode and toString
        @JvmField
        val eventName: String = "SID_ELK_HotKeys widget"

        // Passes this instance rather than single fields, so the result comes from EventDefaults
        // reading the properties above.
        override fun getEventType(): String = EventDefaults.eventType(this)
        override fun getEventName(): String = eventName
        override fun toMap(): Map<String, String> = EventDefaults.toMap(this)
    }
}
