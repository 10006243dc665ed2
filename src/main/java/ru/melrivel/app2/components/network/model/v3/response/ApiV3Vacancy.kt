/*
 * Models one vacancy from a v3 API response and supplies a custom Gson deserializer for it. The
 * deserializer first inspects the raw JSON object and drops a "company" value that is an array or
 * JSON null. It then hands the rest of the object to a Gson instance built from getGsonBuilder.
 * Only isWasShowed is mutable; every other field is fixed once the object is parsed.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.melrivel.app2.components.network.getGsonBuilder
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3City
import ru.melrivel.app2.components.network.model.ApiV3OperatingSchedule

data class ApiV3Vacancy(
    val id: Int,
    val customPosition: String?,
    val salaryFrom: Int?,
    val salaryTo: Int?,
    val company: ApiV3Company?,
    val metroList: List<ApiV3MetroStation>?,
    val isFavorite: Boolean,
    var isWasShowed: Boolean,
    val scoreMin: Int?,
    val modifiedDate: String?,
    val salaryText: String?,
    val isPaidTopSearch: Boolean,
    val city: ApiV3City?,
    val locationList: List<ApiV3Location>?,
    val groupTag: String?,
    val workType: String?,
    val contactFio: String?,
    val offerTradeList: List<ApiV3Profession>?,
    val offerSpecializationList: List<Any>?,
    val offerEducation: ApiV3EducationType?,
    val drivingList: List<ApiV3DriverLicense>?,
    val languageList: List<Any>?,
    val operatingSchedule: ApiV3OperatingSchedule?,
    val addressList: List<ApiV3Address>?,
    val regionList: List<ApiV3Region>?,
    val publishStatus: ApiV3PublishStatus?,
    val responsePossibility: ApiV3ResponsePossibility?,
    val profession: String?,
    val lastResponse: ApiV3VacancyResponse?,
    val telephoneList: List<ApiV3Phone>?,
    val tariffType: String?,
    val isAllowToResponse: Boolean,
    val isStudyCourse: Boolean,
    val todayFirstPublishTimestamp: ApiV3Date?,
    val description: String?,
    val offerExperienceYearCount: Int?,
    val operatingScheduleComment: String?,
    val shortDescription: String?
) {
    /**
     * Takes effect only when registered for ApiV3Vacancy. It expects a JSON object, because
     * asJsonObject is called without a check and throws for other element kinds.
     */
    class Deserializer : JsonDeserializer<ApiV3Vacancy> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV3Vacancy {
            // Поле company может прийти пустым массивом [] или null,
            // в этом случае удаляем его перед разбором
            val companyJsonElement: JsonElement? = json.asJsonObject.get("company")
            if (companyJsonElement != null && (companyJsonElement.isJsonArray || companyJsonElement.isJsonNull)) {
                // The removal changes the caller's JsonObject in place, so for input
                // {"id":1,"company":[]} the same tree afterwards reads as {"id":1}.
                json.asJsonObject.remove("company")
            }

            val type = ApiV3Vacancy::class.java
            // A new Gson is built on every call and parses into typeOfT without using context, so
            // the cleaned object goes through that builder's own configuration.
            return getGsonBuilder(type).create().fromJson(json, typeOfT)
        }
    }
}
