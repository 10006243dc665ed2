package analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Analytics event models sent by the SDK.
@Serializable
interface AnalyticsTracker {

    val eventName: String

    /**
     * The class-level SerialName is the type tag written when this is encoded as an
     * AnalyticsTracker, so renaming it changes what receivers see. eventType has no default and
     * must always be given. The EncodeDefault fields are written even when left at their defaults.
     * Other defaulted fields are dropped unless the format encodes defaults. Each SerializedName and
     * SerialName key must match; fields without SerialName rely on the property name matching
     * instead.
     */
    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.ProfitsEvent")
    data class ProfitsEvent(
        @field:SerializedName("auth_type")
        @SerialName("auth_type")
        @EncodeDefault
        private val authType: String = "zaltaFen",

        @field:SerializedName("type_front")
        @SerialName("type_front")
        @EncodeDefault
        private val typeFront: String = "app",

        @field:SerializedName("event_type")
        @SerialName("event_type")
        private val eventType: String,

        @field:SerializedName("channel")
        private val channel: String? = null,

        @field:SerializedName("logUid")
        private val logUid: String? = null,

        @field:SerializedName("partnerName")
        private val partnerName: String? = null,

        @field:SerializedName("sdkVersion")
        private val sdkVersion: String? = null,

        @field:SerializedName("clientId")
        private val clientId: String? = null,

        @field:SerializedName("value")
        private val value: String? = null,

        @field:SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        private val eventCategory: String? = "ELK",

        @field:SerializedName("element_name")
        @SerialName("element_name")
        private val elementName: String? = null,

        @field:SerializedName("widget_name")
        @SerialName("widget_name")
        private val widgetName: String? = null,

        @field:SerializedName("is_adaptive")
        @SerialName("is_adaptive")
        @EncodeDefault
        private val isAdaptive: String? = null
    ) : AnalyticsTracker {
        // Declared in the body so that equals, hashCode and toString leave it out.
        override val eventName: String = "SID_ELK_Profits widget"
    }

    /**
     * Same rules as ProfitsEvent, without value, element_name, widget_name and is_adaptive.
     */
    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.ProfileShow")
    data class ProfileShow(
        @field:SerializedName("auth_type")
        @SerialName("auth_type")
        @EncodeDefault
        private val authType: String = "zaltaFen",

        @field:SerializedName("type_front")
        @SerialName("type_front")
        @EncodeDefault
        private val typeFront: String = "app",

        @field:SerializedName("event_type")
        @SerialName("event_type")
        private val eventType: String,

        @field:SerializedName("channel")
        private val channel: String? = null,

        @field:SerializedName("logUid")
        private val logUid: String? = null,

        @field:SerializedName("partnerName")
        private val partnerName: String? = null,

        @field:SerializedName("sdkVersion")
        private val sdkVersion: String? = null,

        @field:SerializedName("clientId")
        private val clientId: String? = null,

        @field:SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        private val eventCategory: String? = "ELK"
    ) : AnalyticsTracker {
        // Declared in the body so that equals, hashCode and toString leave it out.
        override val eventName: String = "SID_ELK_Profile screen"
    }

}
