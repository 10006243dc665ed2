package backend

import com.google.gson.JsonParser
import java.util.Collections

/**
 * Part of the stand-in backend (StandInBackend): the accounts. v4 register.json makes an account for a new
 * login and signs it in; for a login that has one already it sends a code to it (kept in [codes], where
 * login/code.json signs in with it) and answers EMAIL_/PHONE_ALREADY_EXISTS_CODE_SENT, as the sign-up screen
 * expects. v6 sends codes (code/send.json) that register a new login or sign one in (code/register.json,
 * code/login.json). [signedIn] issues the tokens of a sign-in to a login (a new account's one when it says so).
 */
class StandInAccount(private val codes: MutableMap<String, String>, private val signedIn: (login: String, new: Boolean) -> String) {

    /** Logins that have an account (as StandInUsers.key: a phone's digits); the stand-in's user signs up with [EXISTING_PHONE]. */
    val accounts: MutableSet<String> = Collections.synchronizedSet(linkedSetOf(StandInUsers.key(EXISTING_PHONE)))

    /** v4 register.json ({"request": {login …}}): status and body (ApiV4RegisterResponse or ApiV4ErrorResponse). */
    fun register(body: String): Pair<Int, String> {
        val login = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").get("login")
            ?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        if (login.isEmpty()) return 400 to error("EMPTY_LOGIN", "request.login", EMPTY_LOGIN)
        if (!accounts.add(StandInUsers.key(login))) {
            codes[login] = (1000..9999).random().toString()
            val code = if ('@' in login) "EMAIL_ALREADY_EXISTS_CODE_SENT" else "PHONE_ALREADY_EXISTS_CODE_SENT"
            return 400 to error(code, "request.login", CODE_SENT)
        }
        return 200 to signedIn(login, true)
    }

    /**
     * v6 login/try.json ({"request": {login}}): which sign-in a login takes (TryLoginResponseV6): a login with an
     * account signs in with the password (login.json), a new one is sent a code (code/send.json).
     */
    fun tryLogin(body: String): Pair<Int, String> {
        val login = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").get("login")
            ?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        if (login.isEmpty()) return 400 to error("EMPTY_LOGIN", "request.login", EMPTY_LOGIN)
        val status = if (StandInUsers.key(login) in accounts) "user_exists_need_password" else "new_user_need_code_sent"
        return 200 to """{"response":{"status":"$status"}}"""
    }

    /** v6 code/send.json ({"request": {login …}}): sends a code to the login (kept in [codes]), CodeSendResponseV6. */
    fun sendCode(body: String): Pair<Int, String> {
        val login = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").get("login").asString
        codes[login] = (1000..9999).random().toString()
        return 200 to """{"response":{"success":true,"pause_until_next_attempt":60}}"""
    }

    /**
     * v6 code/register.json and code/login.json ({"request": {login, access_code}}): the code kept for the login
     * (code/send.json) makes its account (register) or signs it in (login, a login with an account), answering
     * CodeRegisterResponseV6 / CodeLoginResponseV6 (a fresh token); another code is a 400 on request.access_code.
     */
    fun confirmCode(body: String, register: Boolean): Pair<Int, String> {
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val login = request.get("login").asString
        if (!register && StandInUsers.key(login) !in accounts) return 400 to error("USER_NOT_FOUND", "request.login", NO_ACCOUNT)
        if (request.get("access_code")?.takeIf { !it.isJsonNull }?.asString != codes[login]) {
            return 400 to error("WRONG_ACCESS_CODE", "request.access_code", StandInBackend.WRONG_CODE)
        }
        codes.remove(login)
        return 200 to signedIn(login, accounts.add(StandInUsers.key(login)))
    }

    private fun error(code: String, field: String, message: String) =
        """{"errors":[{"code":"$code","field":"$field","is_system":false,"user_message":"$message","system_message":"$code"}]}"""

    companion object {
        const val REGISTER = "/v4/register.json"
        const val TRY_LOGIN = "/v6/login/try.json"
        const val SEND_CODE = "/v6/code/send.json"
        const val CODE_REGISTER = "/v6/code/register.json"
        const val CODE_LOGIN = "/v6/code/login.json"
        const val EXISTING_PHONE = "+79001234567"
        const val EMPTY_LOGIN = "Enter a phone or an e-mail"
        const val CODE_SENT = "This login has an account: we sent it a code"
        const val NO_ACCOUNT = "This login has no account"
    }
}
