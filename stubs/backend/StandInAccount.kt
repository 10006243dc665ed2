package backend

import com.google.gson.JsonParser
import java.util.Collections

/**
 * Part of the stand-in backend (StandInBackend): the accounts. v4 register.json makes an account for a new
 * login and signs it in; for a login that has one already it sends a code to it (kept in [codes], where
 * login/code.json signs in with it) and answers EMAIL_/PHONE_ALREADY_EXISTS_CODE_SENT, as the sign-up screen
 * expects. [signedIn] issues the tokens of a sign-in.
 */
class StandInAccount(private val codes: MutableMap<String, String>, private val signedIn: () -> String) {

    /** Logins that have an account; the stand-in's user signs up with [EXISTING_PHONE]. */
    val accounts: MutableSet<String> = Collections.synchronizedSet(linkedSetOf(EXISTING_PHONE))

    /** v4 register.json ({"request": {login …}}): status and body (ApiV4RegisterResponse or ApiV4ErrorResponse). */
    fun register(body: String): Pair<Int, String> {
        val login = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").get("login")
            ?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        if (login.isEmpty()) return 400 to error("EMPTY_LOGIN", "request.login", EMPTY_LOGIN)
        if (!accounts.add(login)) {
            codes[login] = (1000..9999).random().toString()
            val code = if ('@' in login) "EMAIL_ALREADY_EXISTS_CODE_SENT" else "PHONE_ALREADY_EXISTS_CODE_SENT"
            return 400 to error(code, "request.login", CODE_SENT)
        }
        return 200 to signedIn()
    }

    private fun error(code: String, field: String, message: String) =
        """{"errors":[{"code":"$code","field":"$field","is_system":false,"user_message":"$message","system_message":"$code"}]}"""

    companion object {
        const val REGISTER = "/v4/register.json"
        const val EXISTING_PHONE = "+79001234567"
        const val EMPTY_LOGIN = "Enter a phone or an e-mail"
        const val CODE_SENT = "This login has an account: we sent it a code"
    }
}
