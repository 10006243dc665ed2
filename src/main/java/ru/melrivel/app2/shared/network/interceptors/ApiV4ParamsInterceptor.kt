package ru.melrivel.app2.shared.network.interceptors

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import okhttp3.Interceptor
import okhttp3.Response

import ru.melrivel.app2.components.network.annotations.NoParams
import ru.melrivel.app2.shared.network.extensions.addData
import ru.melrivel.app2.shared.network.extensions.getAnnotation
import ru.melrivel.app2.shared.usecase.rabotaruid.GetMelrivelRuIdUseCase
import ru.melrivel.app2.shared.usecase.usertags.GetUserTagsUseCase

/**
 * Adds mandatory parameters to api v4 request
 */
class ApiV4ParamsInterceptor(
    private val getUserTagsUseCase: GetUserTagsUseCase,
    private val getMelrivelRuIdUseCase: GetMelrivelRuIdUseCase
) : Interceptor {

    private val gson = Gson()

    /**
     * Invoked when a network request is intercepted; typically to observe, rewrite, retry, or short-circuit
     * requests.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        // Blocks the network thread; a failure to load tags is treated as having no tags.
        val userTags: JsonArray = getUserTagsUseCase.invoke()
            .onErrorReturn { JsonArray() }
            .blockingGet()

        // Requests whose Retrofit method has NoParams get no added fields, though the tags are
        // still loaded.
        val request = if (request().getAnnotation(NoParams::class.java) == null) {
            val data: MutableMap<String, JsonElement> =
                mutableMapOf(
                    KEY_RBT_ID to JsonPrimitive(getMelrivelRuIdUseCase.invoke().blockingGet()),
                    KEY_APP_ID to JsonPrimitive(APP_ID)
                )
            // The tags field is sent only when there is at least one tag.
            if (userTags.size() > 0) {
                data[KEY_USER_TAGS] = gson.toJsonTree(userTags, JsonArray::class.java)
            }
            request().addData(data)
        } else request()

        proceed(request)
    }

    companion object {

        /** Melrivel RU ID key to add to data */
        private const val KEY_RBT_ID = "melrivel_ru_id"

        /** User tags key to add to data */
        private const val KEY_USER_TAGS = "user_tags"

        /** Application ID key to add to data */
        private const val KEY_APP_ID = "application_id"

        /** The application ID for the mobile application */
        private const val APP_ID = 10
    }
}
