/*
 * Fills common fields into request bodies before handing the request to chain.c. Unless the
 * request carries the PublicApi annotation, it adds melrivel_ru_id from profile storage and
 * application_id 10 through RequestParams.addBodyParams, plus user_tags serialized by Gson when
 * userTagState.b is non-empty. Public requests go on unchanged.
 */
package app.network.api2

import annotations.PublicApi
import ru.melrivel.app2.shared.repository.profile.ProfileRepository
import request.RequestParams
import store.StoreHolder
import Ke.o_2
import Ke.s_2
import Ke.w_2
import Pe.f_2
import com.google.gson.Gson
import com.google.gson.JsonPrimitive

/**
 * Перехвачик который автоматически добавляет melrivel_ru_id/user_tag в тело запросов
 */
class CommonParamsInterceptor(
    private val sessionHolder: StoreHolder,
    private val profileRepository: ProfileRepository,
) : o_2 {

    private val gson = Gson()

    override fun a(chain: f_2): w_2 {
        val userTagState = sessionHolder.store.getUserTags()
        val originalRequest = chain.e
        val newRequest: s_2 =
            if (RequestParams.findAnnotation(originalRequest, PublicApi::class.java) == null) { // melrivel_ru_id поле не нужно для публичных методов
                val bodyParams = mutableMapOf<String, Any>(
                    "melrivel_ru_id" to JsonPrimitive(profileRepository.profileStorage.getMelrivelRuId().f() as String),
                    "application_id" to JsonPrimitive(10)
                )

                // An empty userTagState.b leaves user_tags out of the body entirely rather than
                // sending an empty value.
                if (userTagState.b.size > 0) {
                    bodyParams["user_tags"] = gson.toJsonTree(userTagState, com.google.gson.f_2::class.java)
                }

                RequestParams.addBodyParams(originalRequest, bodyParams, false)
            } else {
                originalRequest
            }

        return chain.c(newRequest)
    }
}
