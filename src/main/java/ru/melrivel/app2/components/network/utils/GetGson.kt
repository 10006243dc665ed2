/*
 * Builds the Gson used for network models. A builder gets a fixed date pattern, custom adapters
 * for a set of v3 and CV classes, and then a type adapter factory added last. getGson uses the
 * builder with nothing excluded. Callers of getGsonBuilder can leave out listed classes, so those
 * classes are not handled by their listed adapters.
 */
package ru.melrivel.app2.components.network.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponseViews
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CreateSubscriptionResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvsListResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Respond
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3ResponseVacancy
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Vacancy
import ru.melrivel.app2.components.network.apimodel.v3.response.MetaCv
import ru.melrivel.app2.components.network.models.cv.DataFullCv

/**
 * No types are excluded here, so every listed adapter is registered.
 */
fun getGson(): Gson = getGsonBuilder().create()

/**
 * Exclusion compares each listed Class by equality, so passing ApiV3Vacancy::class.java skips only
 * that entry. A parameterized Type of the same class would not match it.
 */
fun getGsonBuilder(vararg excludeTypes: Type): GsonBuilder =
    GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS")
        .also { gsonBuilder ->
            arrayOf(
                ApiV3CvsListResponse::class.java to ApiV3CvsListResponse.Deserializer(),
                ApiV3Vacancy::class.java to ApiV3Vacancy.Deserializer(),
                ApiV3Respond::class.java to ApiV3Respond.Deserializer(),
                ApiV3ResponseVacancy::class.java to ApiV3ResponseVacancy.Deserializer(),
                DataFullCv::class.java to DataFullCv.Deserializer(),
                ApiV3CreateSubscriptionResponse::class.java to ApiV3CreateSubscriptionResponse.Deserializer(),
                ApiV3SearchVacancyResponse::class.java to ApiV3SearchVacancyResponse.Deserializer(),
                MetaCv::class.java to MetaCv.Deserializer(),
                ApiV3EditCreateCvResponse::class.java to ApiV3EditCreateCvResponse.Deserializer(),
                ApiV3CreateCvRequest::class.java to ApiV3CreateCvRequest.Serializer(),
                ApiV3BaseResponseViews::class.java to ApiV3BaseResponseViews.Deserializer()
            ).forEach { (type, deserializer) ->
                if (type !in excludeTypes) {
                    // registerTypeAdapter binds the adapter to this exact class only. Subclasses
                    // are not covered, as they would be with registerTypeHierarchyAdapter.
                    gsonBuilder.registerTypeAdapter(type, deserializer)
                }
            }
        }
        .registerTypeAdapterFactory(SerializableAsNullConverter())
