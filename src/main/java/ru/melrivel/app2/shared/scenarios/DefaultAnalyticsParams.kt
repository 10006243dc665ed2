package ru.melrivel.app2.shared.scenarios

import com.google.gson.JsonArray
import ru.melrivel.android.analytics.updater.UpdaterDefaultParams

/**
 * Sets the parameters every analytics event carries, as InitDefaultAnalyticsScenario collects them
 * at app start. Values a source could not give (empty strings, -1 for the user id) are left out.
 */
fun UpdaterDefaultParams.update(
    melrivelRuId: String?,
    userTags: JsonArray,
    userId: Int,
    uuid: String,
    pushToken: String,
    gaid: String,
    regionId: String,
    appsFlyerId: String,
    appReferrer: String,
    honorChannelId: String?,
) {
    val params = buildMap<String, Any> {
        melrivelRuId?.takeIf { it.isNotEmpty() }?.let { put("melrivel_ru_id", it) }
        if (userTags.size() > 0) put("user_tags", userTags.toString())
        // The same keys AuthManagerImpl sets at sign-in and ClearAuthDataScenario removes.
        if (userId != -1) {
            put("user_id", userId.toString())
            put("person_id", userId.toString())
        }
        uuid.takeIf { it.isNotEmpty() }?.let { put("uuid", it) }
        pushToken.takeIf { it.isNotEmpty() }?.let { put("push_token", it) }
        gaid.takeIf { it.isNotEmpty() }?.let { put("gaid", it) }
        regionId.takeIf { it.isNotEmpty() }?.let { put("region_id", it) }
        appsFlyerId.takeIf { it.isNotEmpty() }?.let { put("appsflyer_id", it) }
        appReferrer.takeIf { it.isNotEmpty() }?.let { put("app_referrer", it) }
        honorChannelId?.takeIf { it.isNotEmpty() }?.let { put("honor_channel_id", it) }
    }
    if (params.isNotEmpty()) {
        setDefaultParamsAll(params)
    }
}
