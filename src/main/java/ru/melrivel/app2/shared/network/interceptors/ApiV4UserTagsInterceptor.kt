/*
 * OkHttp interceptor that adds the A/B tags from abTestingManager to outgoing JSON POST bodies as
 * a "user_tags" array. intercept only rewrites the request when the tag list is non-empty and the
 * request lacks the NoUserTags annotation. addUserTags, addPostUserTags and addJsonUserTags pick
 * the method and the content type, then rewrite the body. Any other request passes on unchanged.
 */
package ru.melrivel.app2.shared.network.interceptors

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

import ru.melrivel.app2.components.network.annotations.NoUserTags
import ru.melrivel.app2.components.network.model.v4.UserTagModel
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.network.extensions.getAnnotation

class ApiV4UserTagsInterceptor(
    private val abTestingManager: ABTestingManager
) : Interceptor {

    private val gson = Gson()
    /**
     * Keeps the generic element type, so Gson serializes the list as List<UserTagModel>.
     */
    private val tagsTypeToken = object : TypeToken<List<UserTagModel>>() {}.type

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val tags = abTestingManager.tags
        if (tags.isNotEmpty()) {
            if (request.getAnnotation(NoUserTags::class.java) == null) {
                val newRequestBody = addUserTags(request, tags)
                val builder = request.newBuilder()
                // A null body means there is nothing to send, so the builder keeps the request's
                // original method and body.
                newRequestBody?.let { builder.method(request.method, it) }
                request = builder.build()
            }
        }
        return chain.proceed(request)
    }

    private fun addUserTags(request: Request, tags: List<UserTagModel>): RequestBody? {
        val originalRequestBody = request.body
        val newRequestBody = when (request.method) {
            "POST" -> addPostUserTags(originalRequestBody, tags)
            else -> originalRequestBody
        }
        // Falls back to the original body when the POST body is not JSON, so the request is sent
        // as it was.
        return newRequestBody ?: originalRequestBody
    }

    // Only JSON bodies get the tags; other formats are left as they are
    private fun addPostUserTags(body: RequestBody?, tags: List<UserTagModel>): RequestBody? {
        val bodyContentType = body?.contentType()
        // Only the subtype is compared, so "application/json; charset=utf-8" yields "json", while
        // form or multipart bodies yield other values and get null.
        val formatBody = if (body != null && bodyContentType != null) bodyContentType.subtype else null
        val newRequestBody = when (formatBody) {
            "json" -> {
                val newBodyContent = addJsonUserTags(body, tags)
                RequestBody.create(body!!.contentType(), newBodyContent)
            }
            else -> null
        }
        return newRequestBody
    }

    private fun addJsonUserTags(body: RequestBody?, tags: List<UserTagModel>): String {
        val buffer = Buffer()
        body?.writeTo(buffer)
        val originalBodyContent = buffer.readUtf8()
        val newJsonObject = JsonParser().parse(originalBodyContent)
        // For example, the body {"a":1} becomes {"a":1,"user_tags":[...]}; an existing "user_tags"
        // member is replaced.
        newJsonObject.asJsonObject.add("user_tags", gson.toJsonTree(tags, tagsTypeToken))
        return newJsonObject.toString()
    }
}
