package analytics.models

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Each event fills in its own default values and serial names and sets its own eventName, while
// eventType and toMap() come from the interface's default implementations.
@Serializable
internal sealed interface AnalyticsTracker {

    /**
     * Each class SerialName is the discriminator for the sealed interface, so changing it stops
     * earlier output from decoding. Under default settings only fields marked EncodeDefault are
     * written when left at their defaults, and null-default fields are left out.
     */
    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.OpenWebViewForAuth")
    data class OpenWebViewForAuth(
        @EncodeDefault @SerialName("auth_type") @field:I8.b_2("auth_type") val authType: String = "zaltaFen",
        @EncodeDefault @SerialName("type_front") @field:I8.b_2("type_front") val typeFront: String = "app",
        @field:I8.b_2("channel") val channel: String? = null,
        @field:I8.b_2("logUid") val logUid: String? = null,
        @field:I8.b_2("partnerName") val partnerName: String? = null,
        @field:I8.b_2("sdkVersion") val sdkVersion: String? = null,
        @field:I8.b_2("clientId") val clientId: String? = null,
        @SerialName("is_default_color") @field:I8.b_2("is_default_color") val isDefaultColor: String? = null,
        @EncodeDefault @SerialName("event_category") @field:I8.b_2("event_category") val eventCategory: String? = "AUTH",
    ) : AnalyticsTracker {

        // Serialized, but not part of equals, hashCode or toString.
        override val eventName: String = "SID_AUTH open browser"

        /**
         * Callers give only the per-call identifiers. sdkVersion is fixed here, and eventCategory
         * keeps its "AUTH" default.
         */
        constructor(
            channel: String?,
            logUid: String?,
            partnerName: String?,
            clientId: String?,
            isDefaultColor: String? = null,
        ) : this(
            authType = "zaltaFen",
            typeFront = "app",
            channel = channel,
            logUid = logUid,
            partnerName = partnerName,
            sdkVersion = "android_4.0.0",
            clientId = clientId,
            isDefaultColor = isDefaultColor
        )
    }

    /**
     * eventCategory defaults to null but is marked EncodeDefault, so event_category is written as
     * an explicit null instead of being left out.
     */
    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.OtherAuth")
    data class OtherAuth(
        @field:I8.b_2("sdkVersion") val sdkVersion: String? = null,
        @field:I8.b_2("clientId") val clientId: String? = null,
        @field:I8.b_2("partnerName") val partnerName: String? = null,
        @field:I8.b_2("logUid") val logUid: String? = null,
        @field:I8.b_2("authApp") val authApp: String? = null,
        @field:I8.b_2("channel") val channel: String? = null,
        @field:I8.b_2("authService") val authService: String? = null,
        @field:I8.b_2("successAuth") val successAuth: String? = null,
        @field:I8.b_2("isUserNew") val isUserNew: String? = null,
        @EncodeDefault @SerialName("event_category") @field:I8.b_2("event_category") val eventCategory: String? = null,
    ) : AnalyticsTracker {

        // Serialized, but not part of equals, hashCode or toString.
        override val eventName: String = "Other Authorization"
    }
}
