package backend

import com.google.gson.JsonParser
import java.util.Collections

/**
 * Part of the stand-in backend (StandInBackend): Sber ID sign-in. v4 sberbank/oauth_info.json
 * ({"request": {code, redirect_url, nonce}}) exchanges the code that the Sber ID redirect hands the app for
 * the Sber profile (ApiV4SberbankProfileResponse) whose access token the app then signs in with
 * (social_login.json, type "sberbank"). Each exchanged code is kept in [codes]; a code used once more, or an
 * empty code or redirect address, gets the service's error answer.
 */
class StandInSber {

    /** The codes exchanged, in order, each with the redirect address it came with. */
    val codes: MutableList<Pair<String, String>> = Collections.synchronizedList(mutableListOf())

    /** Body of [path] or null when it is not this part's. */
    fun answer(path: String, body: String): String? {
        if (!path.endsWith(OAUTH_INFO)) return null
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val code = request.get("code")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val redirect = request.get("redirect_url")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        if (redirect.isBlank()) return error("request.redirect_url")
        if (code.isBlank() || codes.any { it.first == code }) return error("request.code")
        codes += code to redirect
        return """{"response":{"access_token":"sber-$code","name":"Ivan","last_name":"Petrov","middle_name":null,""" +
            """"birth_at":null,"email":"ivan.petrov@example.org","phone":"79990000000"}}"""
    }

    private fun error(field: String) =
        """{"errors":[{"code":"VALIDATION_ERROR","field":"$field","is_system":false,"user_message":"$WRONG_CODE","system_message":"$WRONG_CODE"}],"error":{"code":400,"message":"$WRONG_CODE"}}"""

    companion object {
        const val OAUTH_INFO = "/v4/sberbank/oauth_info.json"
        const val WRONG_CODE = "The Sber ID code is not valid"
    }
}
