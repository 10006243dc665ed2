package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Part of the stand-in backend (StandInBackend): its users by login ([key]: a phone is one login whatever its spacing
 * and signs). The seeded user ([seeded], id StandInBackend.USER_ID, with the stand-in's profile, resumes and responses)
 * has StandInAccount.EXISTING_PHONE; a login registered anew (v4 register.json, v6 code/register.json) is a new user, ids from 1002, with
 * its own empty profile (its login as its phone or e-mail) and no resumes or responses; a guest's express form (v3
 * express-resume) is a new user too, with no login ([express]). A sign-in's or an express answer's token names its
 * user ([signedIn]); a request is answered from the holders of the user its X-Token (v4) or user_id (v3) names
 * ([of]). Each user's password is kept here and changed by v4 me/change_password.json, whose access code must be
 * the one sent to the login its token signed in with. A request for the user's own data (me/…) without a token gets
 * the service's not-signed-in answer ([notSignedIn]).
 */
class StandInUsers(val seeded: User, private val codes: () -> Map<String, String>, private val nextResume: () -> Int) {

    /** One user: its holders (StandInProfile, StandInResponses, StandInResumes, StandInFeed) and its password (none yet for a new one). */
    class User(val id: Int, var password: String?, val profile: StandInProfile, val responds: StandInResponses, val resumes: StandInResumes) {
        val feed = StandInFeed(responds)
    }

    private val byLogin = ConcurrentHashMap<String, User>(mapOf(key(StandInAccount.EXISTING_PHONE) to seeded))
    /** The login each token signed in with. */
    private val logins = ConcurrentHashMap<String, String>()
    /** The express forms' users (no login), by the token of the answer that made each. */
    private val express = ConcurrentHashMap<String, User>()
    private val lastId = java.util.concurrent.atomic.AtomicInteger(seeded.id)

    /** The user of [login]: a new one when [registered] anew, else the one it has; null for a login no user has. */
    fun login(login: String, registered: Boolean = false): User? = byLogin[key(login)]
        ?: if (!registered) null else byLogin.computeIfAbsent(key(login)) {
            newUser(StandInProfile().apply { name = ""; surname = ""; secondName = ""; email = if ('@' in login) login else ""; phone = login.takeIf { '@' !in it } })
        }

    /** Every user: the seeded one, those of a login and the express form's. */
    fun all(): List<User> = (listOf(seeded) + byLogin.values + express.values).distinct()

    /** A guest's express form ([form], v3 express-resume): a new user, its profile of the form's names, contacts and birth date; [signedIn] keeps it. */
    fun express(form: JsonObject): User = newUser(StandInProfile().apply {
        fun text(name: String) = form.get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        name = text("name"); surname = text("surname"); secondName = ""; email = text("email"); phone = text("phone"); birthDate = text("birth_date")
    })

    /** A user of its own: the next id, [profile], no password, resumes or responses. */
    private fun newUser(profile: StandInProfile): User {
        val responds = StandInResponses().apply { responses.clear() }
        return User(lastId.incrementAndGet(), null, profile, responds, StandInResumes(nextResume, responds).apply { positions.clear(); published.clear() })
    }

    /** Keeps that [token] signed [login] in. */
    fun signedIn(token: String, login: String) { logins[token] = login }

    /** Keeps that [token] signed the express form's [user] in. */
    fun signedIn(token: String, user: User) { express[token] = user }

    /**
     * The user a request names: by its X-Token [headers] (another token than those of [signedIn] is the seeded user's),
     * or by the user_id of its v3 [query] or [body] or its v3 profile [path] (an id no user has is the seeded user's);
     * null when it names none (signed out).
     */
    fun of(headers: List<String>, path: String, query: String, body: String): User? {
        if (headers.isNotEmpty()) return headers.firstNotNullOfOrNull { t -> logins[t]?.let { login(it) } ?: express[t] } ?: seeded
        val id = (USER_ID.find(query) ?: USER_ID.find(body) ?: PROFILE.find(path))?.groupValues?.get(1)?.toIntOrNull() ?: return null
        return (byLogin.values + express.values).firstOrNull { it.id == id } ?: seeded
    }

    /**
     * v4 me/change_password.json ({"request": {access_code, new_password}}, signed in): the code sent to the token's
     * login sets its user's new password; another code is a 400 on request.access_code, an empty password one on
     * request.new_password, no sign-in a 401.
     */
    fun changePassword(headers: List<String>, body: String): Pair<Int, String> {
        val login = headers.firstNotNullOfOrNull { logins[it] } ?: return notSignedIn()
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val password = request.get("new_password")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        if (request.get("access_code")?.takeIf { it.isJsonPrimitive }?.asString != codes()[login]) return 400 to error("WRONG_ACCESS_CODE", "request.access_code", StandInBackend.WRONG_CODE)
        if (password.isBlank()) return 400 to error("EMPTY_PASSWORD", "request.new_password", EMPTY_PASSWORD)
        login(login)!!.password = password
        return 200 to """{"response":{}}"""
    }

    /** A request for the user's own data ("me") that carries no token: the service's 401 AUTH_REQUIRED (ApiV4ErrorResponse.AUTH_REQUIRED). */
    fun notSignedIn(): Pair<Int, String> = 401 to error("AUTH_REQUIRED", "request", NOT_SIGNED_IN)

    /** A login no user has: the service's 400 on request.login (ApiV4ErrorResponse). */
    fun unknown(): Pair<Int, String> = 400 to error("USER_NOT_FOUND", "request.login", StandInAccount.NO_ACCOUNT)

    private fun error(code: String, field: String, message: String) =
        """{"errors":[{"code":"$code","field":"$field","is_system":false,"user_message":"$message","system_message":"$code"}]}"""

    companion object {
        /** One key a login: an e-mail's lower case; a phone's digits (no spaces, brackets, dashes or plus). */
        fun key(login: String): String = login.trim().let { l ->
            if ('@' in l) l.lowercase() else l.filterNot { it.isWhitespace() || it in "+()-" }.takeIf { d -> d.isNotEmpty() && d.all(Char::isDigit) } ?: l
        }

        const val CHANGE_PASSWORD = "/v4/me/change_password.json"
        const val EMPTY_PASSWORD = "Enter a password"
        const val NOT_SIGNED_IN = "Sign in first"
        /** The paths of the user's own data (v4, v5 and v6 me/…), which need a token. */
        val ME = Regex("^/v[456]/me/")
        private val USER_ID = Regex("user_id\"?\\s*[=:]\\s*\"?(\\d+)")
        private val PROFILE = Regex("/api/v3/profile/(\\d+)$")
    }
}
