package analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

// Part of the AnalyticsTracker interface: the two popup event models,
// PopupErrorEvent and PopupEvent, with their default field values and the event name and map
// members they implement.
// serialize() and toStringMap() are declared in other parts.
@Serializable
interface AnalyticsTracker {

    /**
     * Each implementation fixes this in its class body, so it stays apart from the fields set
     * through the constructor.
     */
    val eventName: String
    fun getEventType(): String
    fun toMap(): Map<String, String>

    /**
     * Событие (показ экрана) - всплывающее окно.
     */
    @Serializable
    data class PopupEvent(
        // Тип авторизации.
        @EncodeDefault
        @SerializedName("auth_type")
        private val authType: String = "zaltaFen",

        // Тип фронта.
        @EncodeDefault
        @SerializedName("type_front")
        private val typeFront: String = "app",

        // Тип события.
        @SerializedName("event_type")
        private val eventType: String,

        // Канал.
        @SerializedName("channel")
        private val channel: String? = null,

        // Логовый UID.
        @SerializedName("logUid")
        private val logUid: String? = null,

        // Имя партнёра.
        @SerializedName("partnerName")
        private val partnerName: String? = null,

        // Версия СДК.
        @SerializedName("sdkVersion")
        private val sdkVersion: String? = null,

        // Client ID.
        @SerializedName("clientId")
        private val clientId: String? = null,

        // Значение.
        @SerializedName("value")
        private val value: String? = null,

        // Категория события.
        @EncodeDefault
        @SerializedName("event_category")
        private val eventCategory: String? = "ELK",
    ) : AnalyticsTracker {

        // Fixed per class and not a constructor parameter, so every PopupEvent reports the same
        // name whatever eventType is passed.
        override val eventName: String = "SID_ELK_Popup screen"

        // Returns serialize() output, not the eventType constructor value, even though both carry
        // the event type name.
        override fun getEventType() = serialize()
        // The defaults authType "zaltaFen", typeFront "app" and eventCategory "ELK" apply when
        // callers pass only eventType.
        override fun toMap() = toStringMap()
    }

    /**
     * Событие (ошибка) - всплывающее окно.
     */
    @Serializable
    data class PopupErrorEvent(
        // Тип авторизации.
        @EncodeDefault
        @SerializedName("auth_type")
        private val authType: String = "zaltaFen",

        // Тип фронта.
        @EncodeDefault
        @SerializedName("type_front")
        private val typeFront: String = "app",

        // Тип события.
        @SerializedName("event_type")
        private val eventType: String,

        // Канал.
        @SerializedName("channel")
        private val channel: String? = null,

        // Логовый UID.
        @SerializedName("logUid")
        private val logUid: String? = null,

        // Имя партнёра.
        @SerializedName("partnerName")
        private val partnerName: String? = null,

        // Версия СДК.
        @SerializedName("sdkVersion")
        private val sdkVersion: String? = null,

        // Client ID.
        @SerializedName("clientId")
        private val clientId: String? = null,

        // Категория события.
        @EncodeDefault
        @SerializedName("event_category")
        private val eventCategory: String? = "ELK",
    ) : AnalyticsTracker {

        /**
         * Differs from PopupEvent only in the trailing word. Unlike PopupEvent, this class has no
         * value field.
         */
        override val eventName: String = "SID_ELK_Popup Error"

        override fun getEventType() = serialize()
        override fun toMap() = toStringMap()
    }
}
