/*
 * Models the body of a create-CV request and turns it into JSON. The nested Serializer first
 * builds the whole object into a JSON tree with its own Gson instance. It then replaces birthDate
 * with day-only yyyy-MM-dd text. Registering Serializer with the Gson that sends the request is
 * what makes birthDate go out in that form rather than as the inner Gson writes a Date.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvCertificate
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvEducation
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvExpierence
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvLanguage
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvPortfolio
import ru.melrivel.app2.components.network.utils.getGsonBuilder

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
    // Defaults to whichever contact is given, phone first
    @SerializedName("preferableContact")
    var preferableContact: String? = if (phone != null) "phone" else if (email != null) "email" else null,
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
    var metroIds: List<Int>?
) {
    // Gson serializer for this type: it leaves the output of every field to its own Gson and
    // patches only birthDate.
    class Serializer : JsonSerializer<ApiV3CreateCvRequest> {
        companion object {
            /**
             * The locale is fixed once, when the companion loads, so a later change of the device
             * locale is not picked up; the annotation silences the lint warning about that.
             */
            @SuppressLint("ConstantLocale")
            private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            /**
             * Built once from the shared builder helper and reused on every serialize call.
             */
            private val gson: Gson = getGsonBuilder(ApiV3CreateCvRequest::class.java).create()
        }

        override fun serialize(
            src: ApiV3CreateCvRequest,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // Gives the full object tree with all fields as the inner Gson writes them, including
            // its own form of birthDate.
            val result = gson.toJsonTree(src).asJsonObject
            // Overwrites that birthDate entry with yyyy-MM-dd text, or with a JSON null when
            // birthDate is null. The shared SimpleDateFormat keeps mutable state, so formatting
            // runs under a lock on it to stay correct when several threads serialize at once.
            result.addProperty("birthDate", src.birthDate?.let { synchronized(dateFormat) { dateFormat.format(it) } })
            return result
        }

    }
}
