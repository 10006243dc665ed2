/*
 * Wraps the string map carried by a push notification and derives typed values from it lazily,
 * each computed on first access. Title, message and unique key are read straight from the map. The
 * "additionalInfo" entry is parsed from JSON once, and the type, id and deep-link properties all
 * read from that nested map. The parsed type picks how the uri is built from that type's base uri
 * plus a path segment or query parameters. Equality, hashing, string form and parceling use only
 * the raw map, so an unparceled copy derives its values again.
 */
package ru.melrivel.app2.components.models.notifications

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PushMessageData(
    val data: Map<String, String>
) : Parcelable {
    @delegate:Transient
    val title: String? by lazy {
        data["title"]
    }

    @delegate:Transient
    val message: String? by lazy {
        data["message"]
    }

    @delegate:Transient
    val additionalInfo: Map<String, String>? by lazy {
        // A missing "additionalInfo" key passes null to Gson, which returns null, so every
        // additionalInfo-based property below is null too. Malformed JSON throws on first access.
        val tipe = object : TypeToken<Map<String, String>>() {}.type
        Gson().fromJson(data["additionalInfo"], tipe)
    }

    @delegate:Transient
    val uniqueKey: String? by lazy {
        data["uniqueKey"]
    }

    @delegate:Transient
    val additionalInfoType: String? by lazy {
        additionalInfo?.get("type")
    }

    @delegate:Transient
    val additionalInfoId: String? by lazy {
        additionalInfo?.get("id")
    }

    @delegate:Transient
    val additionalUrl: String? by lazy {
        additionalInfo?.get("url")
    }

    @delegate:Transient
    val additionalInfoVariant: String? by lazy {
        additionalInfo?.get("variant")
    }

    @delegate:Transient
    val additionalInfoScheduled: String? by lazy {
        additionalInfo?.get("scheduled")
    }

    @delegate:Transient
    val additionalInfoRecommendationType: String? by lazy {
        additionalInfo?.get("recommendation_type")
    }

    @delegate:Transient
    val additionalInfoResumeId: String? by lazy {
        additionalInfo?.get("resume_id")
    }

    @delegate:Transient
    val additionalInfoVacancyId: String? by lazy {
        additionalInfo?.get("vacancy_id")
    }

    @delegate:Transient
    private val additionalInfoRegionId: String? by lazy {
        additionalInfo?.get("region_id")
    }

    /**
     * Two pushes with the same message and type get the same id. A null part is concatenated as
     * "null": message "Hi" with no type hashes "Hinull".
     */
    @delegate:Transient
    val id: Int by lazy {
        val id = message

        // the variant identifier is not part of the unique id
        val type = additionalInfoType

        (id + type).hashCode()
    }

    @delegate:Transient
    val type: PushMessageType? by lazy {
        val typeId = additionalInfoType
        PushMessageType.entries
            .firstOrNull { type -> type.typeValue.equals(typeId, ignoreCase = true) }
    }

    @delegate:Transient
    val uri: Uri by lazy {
        // Pushes without a known type open the MAIN base uri.
        val st = type ?: PushMessageType.MAIN
        val zel = when (st) {
            PushMessageType.COMPANY_VACANCIES -> {
                Uri.withAppendedPath(st.uri, additionalInfoId)
                    .let {
                        if (additionalInfoRegionId != null) {
                            it.buildUpon()
                                .appendQueryParameter("region_id", additionalInfoRegionId)
                                .build()
                        } else {
                            it
                        }
                    }
            }

            PushMessageType.MESSAGES,
            PushMessageType.SUBSCRIPTION,
            PushMessageType.VIEWS,
            PushMessageType.RESPONSES,
            PushMessageType.RESUME,
            PushMessageType.VACANCY -> {
                Uri.withAppendedPath(st.uri, additionalInfoId)
            }

            PushMessageType.RESUME_SPECIALIZATION,
            PushMessageType.RESUME_OFFER_BRANCHES -> {
                Uri.withAppendedPath(st.uri, additionalInfoId)
            }

            PushMessageType.SEARCH_PARAMS,
            PushMessageType.WEB_VIEW -> {
                // The target url travels as an encoded "url" query parameter on the type's base
                // uri, not as a path.
                st.uri
                    .buildUpon()
                    .appendQueryParameter("url", additionalUrl)
                    .build()
            }

            PushMessageType.ML_RECOMMENDATION -> {
                // Each parameter is appended only when its key exists, so the uri may carry
                // anywhere from zero to three of them.
                st.uri.buildUpon()
                    .apply {
                        if (additionalInfoRecommendationType != null) {
                            appendQueryParameter(
                                "recommendation_type",
                                additionalInfoRecommendationType
                            )
                        }
                        if (additionalInfoResumeId != null) {
                            appendQueryParameter("resume_id", additionalInfoResumeId)
                        }
                        if (additionalInfoVacancyId != null) {
                            appendQueryParameter(
                                "vacancy_id",
                                additionalInfoVacancyId
                            )
                        }
                    }
                    .build()
            }

            else -> {
                st.uri
            }
        }
        zel
    }

    override fun describeContents(): Int = 0

    /**
     * Only the raw map is compared, which matches hashCode so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is PushMessageData)
            return false
        if (data != other.data)
            return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String = "PushMessageData(data=$data)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The entry count goes first so createFromParcel knows how many key/value pairs to read.
        // The pairs must be read back in exactly this key-then-value order.
        dest.writeInt(data.size)
        data.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessageData> = PushMessageDataCreator()
    }

    class PushMessageDataCreator : Parcelable.Creator<PushMessageData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PushMessageData {
            // The presized list holds the pairs in the order they were written, before they are
            // turned back into a map.
            val size = parcel.readInt()
            val pairs = ArrayList<Pair<String?, String?>>(size)
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readString()
                pairs.add(key to value)
            }
            // The rebuilt map holds the entries in the order they were written.
            return PushMessageData(pairs.toMap() as Map<String, String>)
        }

        override fun newArray(size: Int): Array<PushMessageData?> {
            return arrayOfNulls(size)
        }
    }
}
