/*
 * Wraps a push payload's string map, and only that map is parcelled. Title and message are read
 * straight from the map. The other fields come from a JSON object stored as a string under the
 * additionalInfo key, which Gson parses on first access.
 */
package ru.melrivel.app2.components.services.push

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageData(
    val data: Map<String, String>
) : Parcelable {
    companion object {
        const val ADDITIONAL_INFO = "additionalInfo"
        const val ADDITIONAL_INFO_TYPE = "type"
        const val ADDITIONAL_INFO_ID = "id"
        const val ADDITIONAL_INFO_VARIANT = "variant"
        const val ADDITIONAL_INFO_SCHEDULED = "scheduled"
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val ADDITIONAL_URL = "url"
    }
    /**
     * Excluded from parcelling and lazily recomputed from data after unparcelling.
     */
    @IgnoredOnParcel
    val title: String? by lazy { data[TITLE] }

    @IgnoredOnParcel
    val message: String? by lazy { data[MESSAGE] }

    /**
     * Parsed at most once per instance. If the key is absent, Gson returns null, so every value
     * derived from additionalInfo is null. Malformed JSON throws on first access.
     */
    private val additionalInfo: Map<String, String>? by lazy {
        Gson().fromJson(
            data[ADDITIONAL_INFO],
            object : TypeToken<Map<String, String>>() {}.type
        )
    }

    @IgnoredOnParcel
    val additionalInfoType: String? by lazy { additionalInfo?.get(ADDITIONAL_INFO_TYPE) }

    @IgnoredOnParcel
    val additionalInfoId: String? by lazy { additionalInfo?.get(ADDITIONAL_INFO_ID) }

    @IgnoredOnParcel
    val additionalUrl: String? by lazy { additionalInfo?.get(ADDITIONAL_URL) }

    @IgnoredOnParcel
    val additionalInfoVariant: String? by lazy { additionalInfo?.get(ADDITIONAL_INFO_VARIANT) }

    @IgnoredOnParcel
    val additionalInfoScheduled: String? by lazy { additionalInfo?.get(ADDITIONAL_INFO_SCHEDULED) }
}
