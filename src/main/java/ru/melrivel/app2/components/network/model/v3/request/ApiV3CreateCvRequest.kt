/*
 * Holds a CV creation body: personal data, contacts, job preferences, and nested experience,
 * education, language, certificate and portfolio lists. The nested Serializer has a separate Gson
 * map every field by its @SerializedName key, then overwrites birthDate with a date-only string.
 * Its formatter and Gson live in a companion object, so all Serializer instances share them, and
 * the formatter is only touched under a lock.
 */
package ru.melrivel.app2.components.network.model.v3.request

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.melrivel.app2.components.network.getGsonBuilder
import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvCertificate
import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvEducation
import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvExpierence
import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvLanguage
import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvPortfolio

class ApiV3CreateCvRequest(
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("surname")
    var surname: String? = null,
    @SerializedName("secondName")
    var secondName: String? = null,
    @SerializedName("birthDate")
    var birthDate: Date? = null,
    @SerializedName("customPosition")
    var customPosition: String? = null,
    @SerializedName("regionId")
    var regionId: String? = null,
    @SerializedName("isMale")
    var isMale: String? = null,
    @SerializedName("isMarried")
    var isMarried: String? = null,
    @SerializedName("isChildren")
    var isChildren: String? = null,
    @SerializedName("citizenshipId")
    var citizenshipId: Int? = null,
    @SerializedName("isPermission")
    var isPermission: Boolean = false,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("contactsAdditional")
    var contactsAdditional: Any? = null,
    @SerializedName("preferableContact")
    var preferableContact: String? = when {
        /**
         * The default is computed from the phone and email arguments of the same call, with phone
         * checked first. A non-null phone gives "phone" whatever email is, a null phone with a
         * non-null email gives "email", and both null gives null. An explicit argument replaces
         * this default, and later changes to phone or email do not update it.
         */
        phone != null -> "phone"
        email != null -> "email"
        else -> null
    },
    @SerializedName("specializationIds")
    var specializationIds: List<String>? = null,
    @SerializedName("salary")
    var salary: String? = null,
    @SerializedName("operatingScheduleIds")
    var operatingScheduleIds: List<Int>? = null,
    @SerializedName("isBusinessTrip")
    var isBusinessTrip: String? = null,
    @SerializedName("coveringLetter")
    var coveringLetter: String? = null,
    @SerializedName("offerExperienceYearCount")
    var offerExperienceYearCount: Int?,
    @SerializedName("offerEducationId")
    var offerEducationId: Int? = null,
    @SerializedName("experienceList")
    var experienceList: List<ApiV3CvExpierence>? = null,
    @SerializedName("educationList")
    var educationList: List<ApiV3CvEducation>? = null,
    @SerializedName("workSkillList")
    var workSkillList: List<String>? = null,
    @SerializedName("workSkillIds")
    var workSkillIds: List<Int>? = null,
    @SerializedName("drivingCategoryList")
    var drivingCategoryList: List<String>? = null,
    @SerializedName("isAuto")
    var isAuto: String? = null,
    @SerializedName("additionalInfo")
    var additionalInfo: String? = null,
    @SerializedName("languageList")
    var languageList: List<ApiV3CvLanguage>? = null,
    @SerializedName("certificateList")
    var certificateList: List<ApiV3CvCertificate>? = null,
    @SerializedName("portfolioList")
    var portfolioList: List<ApiV3CvPortfolio>? = null,
    @SerializedName("isHiddenSurname")
    var isHiddenSurname: String? = null,
    @SerializedName("isHiddenBirthdate")
    var isHiddenBirthdate: String? = null,
    @SerializedName("isHiddenPersonal")
    var isHiddenPersonal: String? = null,
    @SerializedName("isHiddenProfessional")
    var isHiddenProfessional: String? = null,
    @SerializedName("photo")
    var photo: String? = null,
    @SerializedName("visibilityMode")
    var visibilityMode: Int?,
    var workingRegionIds: List<Int>?,
    var metroIds: List<Int>?,
) {

    class Serializer : JsonSerializer<ApiV3CreateCvRequest> {

        companion object {
            /**
             * SimpleDateFormat keeps mutable state while formatting, so this shared instance is
             * only used inside synchronized. Dates format in the default time zone, so 5 March
             * 1990 becomes 1990-03-05.
             */
            private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            /**
             * Built once from getGsonBuilder for this class. serialize uses it instead of the
             * passed context.
             */
            private val gson = getGsonBuilder(ApiV3CreateCvRequest::class.java).create()
        }

        override fun serialize(
            src: ApiV3CreateCvRequest,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // Base tree where birthDate still has whatever form this Gson gives a Date. Calling
            // context.serialize(src) would instead go to the adapter the caller's Gson holds for
            // this type.
            val jsonObject = gson.toJsonTree(src).asJsonObject
            // Replaces birthDate with the yyyy-MM-dd string. A null birthDate stores a JSON null
            // under the key rather than removing it.
            jsonObject.addProperty("birthDate", src.birthDate?.let { synchronized(dateFormat) { dateFormat.format(it) } })
            return jsonObject
        }
    }
}
