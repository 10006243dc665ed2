/*
 * Defines two login analytics events: a blocked button press and an authorization result. Each is
 * a data class whose fields are all nullable with null defaults, and each implements
 * AnalyticsTracker, so callers can get a name, a type string and a string map through one
 * interface. Every field key is declared for both kotlinx serialization and Gson, so both
 * libraries use the same keys. With @EncodeDefault, eventCategory is written by kotlinx
 * serialization even when it is still null.
 */
package analytics.models

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Common contract for analytics events, so a sender can handle any event without knowing its
 * concrete class.
 */
interface AnalyticsTracker {
    fun getEventType(): String
    fun getEventName(): String
    
    
    /**
     * Both implementations here delegate to toStringMap() on the instance itself.
     */
    fun toMap(): Map<String, String>

    /**
     * Событие блокировки нажатия кнопки
     */
    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.ButtonBlocked")
    data class ButtonBlocked(
        @field:com.google.gson.annotations.SerializedName("reason")
        val reason: String? = null,
        @field:com.google.gson.annotations.SerializedName("sdkVersion")
        val sdkVersion: String? = null,
        @field:com.google.gson.annotations.SerializedName("clientId")
        val clientId: String? = null,
        @field:com.google.gson.annotations.SerializedName("partnerName")
        val partnerName: String? = null,
        @field:com.google.gson.annotations.SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        val eventCategory: String? = null
    ) : AnalyticsTracker {
        // Declared in the class body rather than the primary constructor, so equals, hashCode,
        // toString and copy ignore it. @JvmField exposes it to Java as a plain field with no
        // getter.
        @JvmField
        val eventName: String = "ZaltaFen Login Blocked"

        /**
         * Конструктор с версией SDK по умолчанию
         * */
        constructor(
            reason: String?,
            clientId: String?,
            partnerName: String?
        ) : this(
            reason = reason,
            sdkVersion = "android_4.0.0",
            clientId = clientId,
            partnerName = partnerName,
            eventCategory = null
        )

        // The type comes from serialize2() called on the whole instance, not from a fixed label.
        override fun getEventType(): String = this.serialize2()
        override fun getEventName(): String = eventName
        override fun toMap(): Map<String, String> = this.toStringMap()
    }

    /**
     * Результат авторизации
     */
    @Serializable
    @SerialName("zaltafen.sdk.global.analytics.models.AnalyticModels.AuthResult")
    data class AuthResult(
        @field:com.google.gson.annotations.SerializedName("sdkVersion")
        val sdkVersion: String? = null,
        @field:com.google.gson.annotations.SerializedName("clientId")
        val clientId: String? = null,
        @field:com.google.gson.annotations.SerializedName("partnerName")
        val partnerName: String? = null,
        @field:com.google.gson.annotations.SerializedName("logUid")
        val logUid: String? = null,
        @field:com.google.gson.annotations.SerializedName("authApp")
        val authApp: String? = null,
        @field:com.google.gson.annotations.SerializedName("channel")
        val channel: String? = null,
        @field:com.google.gson.annotations.SerializedName("personalView")
        val personalView: String? = null,
        @field:com.google.gson.annotations.SerializedName("result")
        val result: String? = null,
        @field:com.google.gson.annotations.SerializedName("errorDescription")
        val errorDescription: String? = null,
        @field:com.google.gson.annotations.SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        val eventCategory: String? = null
    ) : AnalyticsTracker {
        /**
         * Same as in ButtonBlocked: it is kept outside the constructor, so two results that differ
         * only here would still be equal.
         */
        @JvmField
        val eventName: String = "ZaltaFen Login Auth Result"

        /**
         * Built the same way as in ButtonBlocked, through serialize2() on this instance.
         */
        override fun getEventType(): String = this.serialize2()
        override fun getEventName(): String = eventName
        override fun toMap(): Map<String, String> = this.toStringMap()
    }
}
