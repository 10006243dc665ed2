package ru.melrivel.app2.components.network.apimodel.v3.response

import ru.melrivel.app2.components.network.model.v3.response.ApiV3EducationType
import ru.melrivel.app2.components.network.model.ApiV3OperatingSchedule
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.melrivel.app2.components.network.utils.getGsonBuilder

/**
 * Nullable fields may be missing in the response; isWasShowed is mutable so the flag can be set
 * after parsing.
 */
data class ApiV3Vacancy(

    // Идентификатор вакансии
    val id: Int,

    // Кастомное имя вакансии
    val customPosition: String?,

    // Зарплата от
    val salaryFrom: Int?,

    // Зарплата до
    val salaryTo: Int?,

    // Компания
    val company: ApiV3Company?,

    // Список станций метро
    val metroList: List<ApiV3MetroStation>?,

    // Флаг нахождения вакансии в избранном
    val isFavorite: Boolean,

    // Флаг показанной ранее вакансии
    var isWasShowed: Boolean,

    // Флаг платного поднятия в поиске
    val isPaidTopSearch: Boolean,

    // Город
    val city: ApiV3City?,

    // Список локаций
    val locationList: List<ApiV3Location>?,

    // Тег группы
    val groupTag: String?,

    // ФИО контакта
    val contactFio: String?,

    // Требования к образованию
    val offerEducation: ApiV3EducationType?,

    // График работы
    val operatingSchedule: ApiV3OperatingSchedule?,

    // Список адресов для вакансии
    val addressList: List<ApiV3Address>?,

    // Описание всех возможных действий
    val responsePossibility: ApiV3ResponsePossibility?,

    // Контакты
    val telephoneList: List<ApiV3Phone>?,

    // Дата первой публикации вакансии
    val todayFirstPublishTimestamp: ApiV3Date?,

    // Описание
    val description: String?,

    // Короткое описание
    val shortDescription: String?
) {

    class Deserializer : JsonDeserializer<ApiV3Vacancy> {

        /**
         * Absent "company" is left as is, and a non-object input throws from asJsonObject.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiV3Vacancy {
            // "company" приходит массивом или null, если компании нет; такое поле убираем
            val companyElement: JsonElement? = json.asJsonObject.get("company")
            // An array or JSON null "company" cannot map to ApiV3Company, so it is dropped; an
            // object is kept and parsed normally. This edits the caller's JsonObject in place.
            if (companyElement != null && (companyElement.isJsonArray || companyElement.isJsonNull)) {
                json.asJsonObject.remove("company")
            }
            // The gson built here must not route back to this Deserializer, or every vacancy would
            // recurse forever; the removed "company" then stays null in the result.
            return getGsonBuilder(ApiV3Vacancy::class.java).create().fromJson(json, typeOfT)
        }
    }
}
