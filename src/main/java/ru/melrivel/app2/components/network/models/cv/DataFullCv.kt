/*
 * Models a full CV record that can be written to a Parcel and read from JSON through a custom Gson
 * deserializer. Before parsing, the deserializer removes a "region" member whose value is an array
 * or JSON null. It then passes the remaining object to a Gson instance built by getGsonBuilder for
 * DataFullCv. Draft and publish metadata is carried in the nested DataCvMeta.
 */
package ru.melrivel.app2.components.network.models.cv

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.network.models.filter.metrostation.CvDataMetroStation
import ru.melrivel.app2.components.network.utils.getGsonBuilder

/**
 * Every constructor parameter has a default, so Kotlin callers may omit any of them. birthDate,
 * experienceList, educationList and photo are var, so they can be reassigned after construction.
 */
@Parcelize
data class DataFullCv(
    val id: Long? = null,
    val name: String? = null,
    val secondName: String? = null,
    val surname: String? = null,
    val isMale: Int? = 1,
    val isMarried: Int? = 0,
    var birthDate: Date? = null,
    val citizenshipId: Int? = null,
    val isPermission: Boolean = false,
    val regionId: Int? = null,
    val metroIds: List<Int>? = null,
    val isChildren: Int? = null,
    val email: String? = null,
    val customPosition: String? = null,
    val specializationIds: List<Int>? = null,
    val salary: Int? = null,
    val operatingScheduleIds: List<Int>? = null,
    val isBusinessTrip: Int? = null,
    val workingRegionIds: List<Int>? = null,
    val coveringLetter: String? = "",
    val offerExperienceYearCount: Int? = null,
    val offerEducationId: Int? = null,
    val drivingCategoryList: List<String>? = null,
    val isAuto: Boolean? = null,
    val additionalInfo: String? = null,
    val isHiddenSurname: Int? = null,
    val isHiddenBirthdate: Int? = null,
    val isHiddenPersonal: Int? = null,
    val isHiddenProfessional: Int? = null,
    val visibilityMode: Int? = null,
    val phone: String? = null,

    var experienceList: List<DataCvExperience>? = null,
    var educationList: List<DataCvEducation>? = null,
    val languageList: List<DataCvLanguage>? = null,
    val certificateList: List<DataCvCertificate>? = null,
    val portfolioList: List<DataCvPortfolio>? = null,
    var photo: String? = null,

    val workSkillList: List<DataCvWorkSkill>? = null,
    val metroList: List<CvDataMetroStation>? = null,
    val meta: DataCvMeta? = null,
) : Parcelable {

    // id and fillingPercentage have no defaults, so Kotlin callers must always supply both.
    @Parcelize
    data class DataCvMeta(
        val id: Long,
        val isDraft: Boolean? = null,
        val isPublished: Boolean? = null,
        val lastModifiedTime: String? = null,
        val lastPublishTime: String? = null,
        val canBeRepublished: Boolean? = null,
        val fillingPercentage: Int
    ) : Parcelable

    class Deserializer : JsonDeserializer<DataFullCv> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): DataFullCv {
            // asJsonObject requires the incoming element to be a JSON object, so any other shape
            // throws here.
            val region = json.asJsonObject["region"]
            // Only array or null values are dropped. For example, "region": [] is removed, while
            // "region": {...} is kept and parsed.
            if (region != null && (region.isJsonArray || region.isJsonNull)) {
                json.asJsonObject.remove("region")
            }
            // A new Gson instance is built on every call.
            return getGsonBuilder(DataFullCv::class.java).create()
                .fromJson(json, typeOfT)
        }
    }
}
