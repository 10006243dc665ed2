/*
 * Defines two analytics event payloads that can be encoded either by kotlinx.serialization or by
 * Gson, so each field carries a name for both encoders. Under kotlinx.serialization, each class's
 * @SerialName string identifies the concrete subtype when the value is encoded polymorphically as
 * the sealed interface. A property marked @EncodeDefault is written even when it still holds its
 * default value.
 */
package analytics.models

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Each event fills in its own default values and serial names and sets its own eventName, while
// eventType and toMap() come from the interface's default implementations.
@Serializable
internal sealed interface AnalyticsTracker {

    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.OpenWebViewForAuth")
    data class OpenWebViewForAuth(
        @EncodeDefault @SerialName("auth_type") @field:com.google.gson.annotations.SerializedName("auth_type") val authType: String = "zaltaFen",
        @EncodeDefault @SerialName("type_front") @field:com.google.gson.annotations.SerializedName("type_front") val typeFront: String = "app",
        @field:com.google.gson.annotations.SerializedName("channel") val channel: String? = null,
        @field:com.google.gson.annotations.SerializedName("logUid") val logUid: String? = null,
        @field:com.google.gson.annotations.SerializedName("partnerName") val partnerName: String? = null,
        @field:com.google.gson.annotations.SerializedName("sdkVersion") val sdkVersion: String? = null,
        @field:com.google.gson.annotations.SerializedName("clientId") val clientId: String? = null,
        @SerialName("is_default_color") @field:com.google.gson.annotations.SerializedName("is_default_color") val isDefaultColor: String? = null,
        @EncodeDefault @SerialName("event_category") @field:com.google.gson.annotations.SerializedName("event_category") val eventCategory: String? = "AUTH",
    ) : AnalyticsTracker {

        // Serialized, but not part of equals, hashCode or toString.
        override val eventName: String = "SID_AUTH open browser"

        /**
         * This constructor fixes sdkVersion to "android_4.0.0" and omits eventCategory, so it
         * stays "AUTH". For example, passing only the four ids produces authType "zaltaFen",
         * typeFront "app" and isDefaultColor null.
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

    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.OtherAuth")
    data class OtherAuth(
        @field:com.google.gson.annotations.SerializedName("sdkVersion") val sdkVersion: String? = null,
        @field:com.google.gson.annotations.SerializedName("clientId") val clientId: String? = null,
        @field:com.google.gson.annotations.SerializedName("partnerName") val partnerName: String? = null,
        @field:com.google.gson.annotations.SerializedName("logUid") val logUid: String? = null,
        @field:com.google.gson.annotations.SerializedName("authApp") val authApp: String? = null,
        @field:com.google.gson.annotations.SerializedName("channel") val channel: String? = null,
        @field:com.google.gson.annotations.SerializedName("authService") val authService: String? = null,
        @field:com.google.gson.annotations.SerializedName("successAuth") val successAuth: String? = null,
        @field:com.google.gson.annotations.SerializedName("isUserNew") val isUserNew: String? = null,
        @EncodeDefault @SerialName("event_category") @field:com.google.gson.annotations.SerializedName("event_category") val eventCategory: String? = null,
    ) : AnalyticsTracker {

        // Serialized, but not part of equals, hashCode or toString.
        override val eventName: String = "Other Authorization"
    }
}
