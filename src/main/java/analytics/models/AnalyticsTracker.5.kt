/*
 * Defines an error-screen analytics event that both Gson and kotlinx.serialization can write, with
 * matching field names in each. Auth type, front type and category defaults are always encoded,
 * and the event name is a fixed constant.
 */
package analytics.models

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats an interface as polymorphic, so when ErrorEvent is written through
 * this type, its SerialName is used as the type discriminator.
 */
@Serializable
interface AnalyticsTracker {

    // eventName is declared in the body, so equals, hashCode and toString leave it out.
    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.ErrorEvent")
    data class ErrorEvent(
        @field:com.google.gson.annotations.SerializedName("auth_type")
        @SerialName("auth_type")
        @EncodeDefault
        val authType: String = "zaltaFen",
        @field:com.google.gson.annotations.SerializedName("type_front")
        @SerialName("type_front")
        @EncodeDefault
        val typeFront: String = "app",
        @field:com.google.gson.annotations.SerializedName("event_type")
        @SerialName("event_type")
        private val eventType: String,
        @field:com.google.gson.annotations.SerializedName("channel")
        val channel: String? = null,
        @field:com.google.gson.annotations.SerializedName("logUid")
        val logUid: String? = null,
        @field:com.google.gson.annotations.SerializedName("partnerName")
        val partnerName: String? = null,
        @field:com.google.gson.annotations.SerializedName("sdkVersion")
        val sdkVersion: String? = null,
        @field:com.google.gson.annotations.SerializedName("clientId")
        val clientId: String? = null,
        @field:com.google.gson.annotations.SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        val eventCategory: String? = "ELK"
    ) : AnalyticsTracker {
        @JvmField
        val eventName: String = "SID_Error screen"

        /**
         * Returns the interface's default result, not the private eventType passed to the
         * constructor.
         */
        override fun getEventType(): String {
            return super.getEventType()
        }

        override fun getEventName(): String {
            return eventName
        }

        /**
         * Returns whatever map the AnalyticsTracker default builds.
         */
        override fun toMap(): Map<String, String> {
            return super.toMap()
        }
    }
}
