/*
 * Models analytics events as a sealed family of serializable data classes, each pairing fixed
 * defaults with fields the caller supplies, and turns any of them into JSON text or a flat string
 * map. Both conversions use the polymorphic AnalyticsTracker serializer with the default Json
 * configuration. The output therefore carries a "type" discriminator holding the class's
 * SerialName. Gson annotations repeat the same field names for that library.
 */
package analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable
sealed interface AnalyticsTracker {

    val eventName: String

    fun toJson(): String {
        // Nullable fields left at null are omitted rather than written as null, for the same
        // default-skipping reason, while fields marked @EncodeDefault always appear.
        return Json.encodeToString(AnalyticsTracker.serializer(), this)
    }

    fun toMap(): Map<String, String> {
        // Every value is read as primitive content, so the "type" discriminator shows up as a map
        // entry. An eventCategory passed explicitly as null differs from its default, is written
        // as JsonNull and becomes the string "null".
        return Json.encodeToJsonElement(AnalyticsTracker.serializer(), this).jsonObject
            .mapValues { it.value.jsonPrimitive.content }
    }

    /**
     * eventType is the only required argument; for example AdaptiveEvent(eventType = "x") encodes
     * auth_type, type_front, event_type and event_category "ELK".
     */
    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.AdaptiveEvent")
    data class AdaptiveEvent(
        @EncodeDefault
        @field:SerializedName("auth_type")
        @SerialName("auth_type")
        private val authType: String = "zaltaFen",

        @EncodeDefault
        @field:SerializedName("type_front")
        @SerialName("type_front")
        private val typeFront: String = "app",

        @field:SerializedName("event_type")
        @SerialName("event_type")
        private val eventType: String,

        @field:SerializedName("channel")
        @SerialName("channel")
        private val channel: String? = null,

        @field:SerializedName("logUid")
        @SerialName("logUid")
        private val logUid: String? = null,

        @field:SerializedName("partnerName")
        @SerialName("partnerName")
        private val partnerName: String? = null,

        @field:SerializedName("sdkVersion")
        @SerialName("sdkVersion")
        private val sdkVersion: String? = null,

        @field:SerializedName("clientId")
        @SerialName("clientId")
        private val clientId: String? = null,

        @EncodeDefault
        @field:SerializedName("event_category")
        @SerialName("event_category")
        private val eventCategory: String? = "ELK"
    ) : AnalyticsTracker {

        override val eventName: String = "SID_ELK_Adaptive"
    }

    /**
     * Same shape as AdaptiveEvent plus an optional value field, with event_category defaulting to
     * "APP2APP".
     */
    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.App2AppDialogModel")
    data class App2AppDialogModel(
        @EncodeDefault
        @field:SerializedName("auth_type")
        @SerialName("auth_type")
        private val authType: String = "zaltaFen",

        @EncodeDefault
        @field:SerializedName("type_front")
        @SerialName("type_front")
        private val typeFront: String = "app",

        @field:SerializedName("event_type")
        @SerialName("event_type")
        private val eventType: String,

        @field:SerializedName("channel")
        @SerialName("channel")
        private val channel: String? = null,

        @field:SerializedName("logUid")
        @SerialName("logUid")
        private val logUid: String? = null,

        @field:SerializedName("partnerName")
        @SerialName("partnerName")
        private val partnerName: String? = null,

        @field:SerializedName("sdkVersion")
        @SerialName("sdkVersion")
        private val sdkVersion: String? = null,

        @field:SerializedName("clientId")
        @SerialName("clientId")
        private val clientId: String? = null,

        @field:SerializedName("value")
        @SerialName("value")
        private val value: String? = null,

        @EncodeDefault
        @field:SerializedName("event_category")
        @SerialName("event_category")
        private val eventCategory: String? = "APP2APP"
    ) : AnalyticsTracker {

        /**
         * The secondary constructor below leaves authType, typeFront and eventCategory at their
         * defaults.
         */
        override val eventName: String = "Sber ID Auth Popup"

        // Fills in the SDK version reported by this build.
        constructor(
            eventType: String,
            channel: String?,
            logUid: String?,
            partnerName: String?,
            clientId: String?,
            value: String?
        ) : this(
            eventType = eventType,
            channel = channel,
            logUid = logUid,
            partnerName = partnerName,
            sdkVersion = "android_4.0.0",
            clientId = clientId,
            value = value
        )
    }
}
