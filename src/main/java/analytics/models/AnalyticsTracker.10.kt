/*
 * Models analytics events as kotlinx-serializable objects that also carry Gson key names, so both
 * libraries write the same keys. Each event exposes a type string, a fixed name and a string map,
 * all built from the event instance.
 */
package analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
interface AnalyticsTracker {
    fun getEventType(): String
    fun getEventName(): String
    fun toMap(): Map<String, String>

    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.UserInfoEvent")
    data class UserInfoEvent(
        @EncodeDefault @SerialName("auth_type") @SerializedName("auth_type") private val authType: String = "zaltaFen",
        @EncodeDefault @SerialName("type_front") @SerializedName("type_front") private val typeFront: String = "app",
        @SerialName("event_type") @SerializedName("event_type") private val eventType: String,
        @SerializedName("channel") private val channel: String? = null,
        @SerializedName("logUid") private val logUid: String? = null,
        @SerializedName("partnerName") private val partnerName: String? = null,
        @SerializedName("sdkVersion") private val sdkVersion: String? = null,
        @SerializedName("clientId") private val clientId: String? = null,
        @SerialName("widget_content") @SerializedName("widget_content") private val widgetContent: String? = null,
        @SerialName("element_name") @SerializedName("element_name") private val elementName: String? = null,
        @EncodeDefault @SerialName("event_category") @SerializedName("event_category") private val eventCategory: String? = "ELK",
    ) : AnalyticsTracker {
        // Declared in the body so it is serialized but left out of equals, hashCode and toString.
        @JvmField
        val eventName: String = "SID_ELK_UserInfo widget"

        // Passes the whole event to serialize2 rather than returning the eventType property.
        override fun getEventType() = serialize2(this)
        override fun getEventName() = eventName
        override fun toMap(): Map<String, String> = toStringMap(this)
    }
}
