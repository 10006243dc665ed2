/*
 * Requests user tags from a server, keeps the returned id and tag array, and fills settings with a
 * predicate that checks whether a value appears as a tag name. requestData is lateinit, so it must
 * be assigned before loadSettings runs. When the request fails, the tags sent in requestData are
 * used instead.
 */
package ru.melrivel.android.abtest.service.usertag

import android.accounts.NetworkErrorException
import com.google.gson.Gson
import com.google.gson.JsonArray
import okhttp3.Interceptor
import ru.melrivel.android.abtest.models.ServiceType
import ru.melrivel.android.abtest.models.SettingModel
import app.abtest.AbTestServiceBase
import ru.melrivel.android.abtest.service.usertag.models.UserTagRequest
import ru.melrivel.android.abtest.service.usertag.models.UserTagRequestData
import ru.melrivel.android.abtest.service.usertag.network.UserTagApiClient
import ru.melrivel.android.abtest.logger.LoggerImpl

class UserTagService(
    apiUrl: String,
    interceptors: List<Interceptor>
) : AbTestServiceBase(), SettingInfo {

    override var melrivelRuId: String? = null
    override lateinit var requestData: UserTagRequestData
    override val serviceType: ServiceType = ServiceType.AB_TEST
    private val apiClient = UserTagApiClient(apiUrl, LoggerImpl(), interceptors)

    override var listUserTag: JsonArray = JsonArray()

    override fun loadSettings(listSetting: ArrayList<SettingModel>) {

        val response = apiClient.get().getUserTags(UserTagRequest(requestData)).execute()

        melrivelRuId = response.body()?.response?.melrivelRuId
        // The cookie keyed user_tags is parsed as a JSON array. A missing cookie or invalid JSON
        // yields an empty array.
        val loadedUserTag = response.body()?.response
            ?.cookies
            ?.firstOrNull { it.key == "user_tags" }
            ?.value.let {

                runCatching {
                    Gson().fromJson(it, JsonArray::class.java)
                }.getOrNull() ?: JsonArray()
            }
        // On a failed request fall back to the tags sent with it
        listUserTag = if (response.isSuccessful) loadedUserTag else requestData.userTags ?: JsonArray()

        fillSettingsList(listSetting) {
            // A tag matches when it is an object whose name string equals the value. Tags of other
            // shapes fail inside runCatching and never match.
            listUserTag.any { tag ->
                runCatching {
                    tag.asJsonObject["name"].asString
                }.getOrNull() == it
            }
        }

        // This is thrown only after the settings are filled, so they still get values from the
        // fallback tags.
        if (!response.isSuccessful) throw NetworkErrorException(response.errorBody()?.string())
    }

    companion object
}
