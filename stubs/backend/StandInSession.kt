package backend

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Part of the stand-in backend (StandInBackend): the signed-in user's session and device. v4
 * me/notifications/push/settings/create.json (ApiV4PushSettingsRequest in {"request": …}) keeps the device's push
 * token by its device id in [pushTokens] (a blank token gets the service's field error); v4 logout.json forgets the
 * v4 token the request carries (it signs in no more: me.json no longer answers it) and answers ApiV4LogoutResponse
 * with the user's id. Null for any other request.
 */
class StandInSession(private val tokens: MutableSet<String>) {

    /** The push token of each of the user's devices, by device id. */
    val pushTokens: MutableMap<String, String> = ConcurrentHashMap()

    /** Body of [path] or null when it is not this part's; [headers] are the request's header values. */
    fun answer(path: String, body: String, headers: List<String>): String? = when {
        path.endsWith(PUSH_SETTINGS) -> pushSettings(body)
        path.endsWith(LOGOUT) -> { tokens -= headers.filter { it in tokens }.toSet(); """{"response":{"melrivel_ru_id":"${StandInBackend.USER_ID}"}}""" }
        else -> null
    }

    private fun pushSettings(body: String): String {
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val token = request?.get("device_token")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        if (token.isBlank()) return StandInCatalogue.error("request.device_token", "No device token")
        pushTokens[request!!.get("device_id")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()] = token
        return """{"response":{"is_succeed":true}}"""
    }

    companion object {
        const val PUSH_SETTINGS = "/v4/me/notifications/push/settings/create.json"
        const val LOGOUT = "/v4/logout.json"
    }
}
