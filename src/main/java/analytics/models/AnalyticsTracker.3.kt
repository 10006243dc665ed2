/*
 * Defines the login-button analytics events as a closed set of serializable data classes behind
 * one interface. Callers build an event through a secondary constructor, which stamps the shared
 * SDK version constant. The event then exposes its fixed name through eventName and passes itself
 * to serialize and toStringMap for its type string and map. Every constructor field carries
 * matching kotlinx and Gson names, so both libraries emit the same keys.
 */
package analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface AnalyticsTracker {

    /**
     * Fixed per subclass, taken from that subclass's private EVENT_NAME.
     */
    val eventName: String

    fun getEventType(): String

    fun toMap(): Map<String, String>

    /** Event sent when the Sber ID login button is shown. */
    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.ButtonShow")
    data class ButtonShow(
        @SerializedName("sdkVersion")
        private val sdkVersion: String? = null,
        @SerializedName("clientId")
        private val clientId: String? = null,
        @SerializedName("partnerName")
        private val partnerName: String? = null,
        @SerializedName("logUid")
        private val logUid: String? = null,
        @SerializedName("authApp")
        private val authApp: String? = null,
        @SerializedName("channel")
        private val channel: String? = null,
        @SerializedName("personalView")
        private val personalView: String? = null,
        @EncodeDefault @SerialName("event_category")
        @SerializedName("event_category") private val eventCategory: String? = null,
    ) : AnalyticsTracker {

        // Declared in the body rather than the primary constructor, so it takes no part in equals,
        // hashCode, toString or copy.
        override val eventName: String = EVENT_NAME

        // Sets sdkVersion from the shared constant and leaves eventCategory null; @EncodeDefault
        // still makes kotlinx write that key when encodeDefaults is off. Only clientId and channel
        // may be null here.
        constructor(
            clientId: String?,
            partnerName: String,
            logUid: String,
            authApp: String,
            channel: String?,
            personalView: String,
        ) : this(
            sdkVersion = AMPLITUDE_SDK_VERSION,
            clientId = clientId,
            partnerName = partnerName,
            logUid = logUid,
            authApp = authApp,
            channel = channel,
            personalView = personalView,
        )

        companion object {
            private const val EVENT_NAME = "ZaltaFen Login Show"
        }

        // Both overrides hand this instance to shared helpers.
        override fun getEventType(): String = serialize(this)

        override fun toMap(): Map<String, String> = toStringMap()
    }

    /** Event sent when the Sber ID login button is clicked. */
    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.ButtonClick")
    data class ButtonClick(
        @SerializedName("sdkVersion")
        private val sdkVersion: String? = null,
        @SerializedName("clientId")
        private val clientId: String? = null,
        @SerializedName("partnerName")
        private val partnerName: String? = null,
        @SerializedName("logUid")
        private val logUid: String? = null,
        @SerializedName("authApp")
        private val authApp: String? = null,
        @SerializedName("channel")
        private val channel: String? = null,
        @SerializedName("personalView")
        private val personalView: String? = null,
        @SerialName("auth_type")
        @SerializedName("auth_type")
        private val authType: String? = null,
        @EncodeDefault @SerialName("event_category")
        @SerializedName("event_category") private val eventCategory: String? = null,
    ) : AnalyticsTracker {

        override val eventName: String = EVENT_NAME

        /**
         * Same as ButtonShow's constructor, plus a required non-null authType, encoded under the
         * key auth_type.
         */
        constructor(
            clientId: String?,
            partnerName: String,
            logUid: String,
            authApp: String,
            channel: String?,
            personalView: String,
            authType: String,
        ) : this(
            sdkVersion = AMPLITUDE_SDK_VERSION,
            clientId = clientId,
            partnerName = partnerName,
            logUid = logUid,
            authApp = authApp,
            channel = channel,
            personalView = personalView,
            authType = authType,
        )

        companion object {
            private const val EVENT_NAME = "ZaltaFen Login Button Click"
        }

        override fun getEventType(): String = serialize(this)

        override fun toMap(): Map<String, String> = toStringMap()
    }

    companion object {
        /**
         * Private to the interface's companion yet readable from both nested classes, whose
         * secondary constructors use it.
         */
        private const val AMPLITUDE_SDK_VERSION = "android_4.0.0"
    }
}
