package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

/**
 * Stand-in backend (a replacement of the service's API servers, which can't be had here): the app's API hosts
 * (api.v3.url … api.v6.url, read in ApiModule) on a local HTTP server (the JDK's, on 127.0.0.1), for the start
 * command and the tests. It keeps what it is sent and answers from it, with bodies in the shapes of the app's
 * response models, and gives the service's error answer to a field the service checks; any other path gets 404,
 * as an unknown endpoint would. [requests] keeps what was asked, in order.
 */
class StandInBackend : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    /** The last request body sent to each path. */
    val bodies: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    /** Resumes created through me/resume/create.json, v3 resume/create or the express form, or imported, by all users (their ids follow on from 100). */
    private val createdResumes = java.util.concurrent.atomic.AtomicInteger()
    /** The id the next created resume takes. */
    private val nextResume = { 100 + createdResumes.get() + 1 }

    /** The users by login (StandInUsers): the seeded user's holders, a new login's own; a request is answered from its user's. */
    val users = StandInResponses().let { StandInUsers(StandInUsers.User(USER_ID, PASSWORD, StandInProfile(), it, StandInResumes(nextResume, it)), { codes }, nextResume) }
    /** The user the request being answered names (the seeded user's outside a request). */
    private val current = ThreadLocal<StandInUsers.User>()
    private fun user() = current.get() ?: users.seeded

    /** The signed-in user's profile and mailing groups, read and changed by the app's requests. */
    val profile: StandInProfile get() = user().profile

    /** The user's responses and chats (me/responses.json, v3 responses/{id}/messages). */
    val responds: StandInResponses get() = user().responds
    /** The user's notifications feed (v3 feed/{id}), made from the responses. */
    val feed: StandInFeed get() = user().feed

    /** The user's resumes as the profile lists them (v3 resume, views-history, v5 statistics). */
    val resumes: StandInResumes get() = user().resumes
    val professionalAreas = StandInProfessionalAreas { resumes.ids() }
    val offerBranches = StandInOfferBranches { resumes.ids() }
    /** The remote configs (v4 app/configs.json) and the employment-centre form (v4 employment_center/subscribe.json). */
    val appConfigs = StandInAppConfigs()
    /** The accounts (v4 register.json), signing in with the codes and tokens below. */
    val account by lazy { StandInAccount(codes) { login, new -> signedIn(login, new) } }

    /** Deleting the account (v4 account_deletion_reasons.json, me/delete.json). */
    val deletion by lazy { StandInDelete(tokens) }
    /** The user's job-search status (v4 applicant/statuses, status/choice.json; v6 me.json). */
    val userStatuses by lazy { StandInUserStatuses(tokens, agreements::flags, { user().id }) { profile.meFields() } }
    /** The user's agreements (v4 me/agreements.json). */
    val agreements by lazy { StandInAgreements(tokens) }
    /** Sber ID sign-in: the redirect's code for the Sber profile (v4 sberbank/oauth_info.json). */
    val sber = StandInSber()
    /** The v4 resume list with the resumes the user creates and their autoresponses (StandInCreate). */
    val create = StandInCreate(nextResume, { resumes.ids() }, { resumes.positions }, { resumes.published }, { resumes.v4(it, profile) }) { autoresponses.autoresponses.keys }

    /** The signed-in user's favourite vacancies (ids of the catalogue), as starred through favourite/action.json. */
    val favourites: MutableSet<Int> = Collections.synchronizedSet(linkedSetOf())
    /** The subway stations (names) at a vacancy's work place, by the catalogue's vacancy id, as vacancies.json serves them: with no subway line. */
    val placeStations: MutableMap<Int, List<String>> = java.util.concurrent.ConcurrentHashMap()

    /** The signed-in user's saved searches (v5 me/vacancies/subscriptions.json): id to the search's query. */
    val savedSearches: MutableMap<Long, String> = java.util.concurrent.ConcurrentHashMap()
    val subscriptions = StandInSubscriptions(savedSearches)
    /** Recommended vacancies (v4 app/vacancy/me/recommends.json, recommendations/vacancies.json, vacancy/recommendations.json). */
    val recommendations = StandInRecommendations()
    /** The device's push token and the v4 sign-out (v4 me/notifications/push/settings/create.json, logout.json). */
    val session by lazy { StandInSession(tokens) }
    /** The user's autoresponses (autocreate.json keeps them; v4 me/resume/autoresponse/settings.json, autoresponse/promo.json). */
    val autoresponses = StandInAutoresponses { resumes.ids() }
    /** The user's counts (v4 me/statistics.json). */
    val statistics get() = StandInStatistics(responds, resumes, savedSearches)
    /** The companies' feedbacks, their ratings and the wizard's rating categories (StandInFeedbacks). */
    val feedbacks = StandInFeedbacks()
    /** The uploaded files (v3 load-file) and the resumes' pages (v3 resume/{id}/link/), served back (StandInFiles). */
    val files = StandInFiles({ url }) { users.all().map { it.resumes } }

    /** Base URL of the server, e.g. http://127.0.0.1:PORT */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val request = exchange.requestBody.readBytes().decodeToString()
            requests += "${exchange.requestMethod} $path"
            bodies[path] = request
            current.set(users.of(exchange.requestHeaders["X-Token"].orEmpty(), path, exchange.requestURI.rawQuery.orEmpty(), request))
            val signIn = when {
                // a guest's saved searches: the service lists none for a guest (the favourites' saved searches tab), not refuses
                path.endsWith(StandInSubscriptions.LIST) && exchange.requestHeaders["X-Token"].isNullOrEmpty() -> 200 to StandInSubscriptions.NONE
                StandInUsers.ME.containsMatchIn(path) && exchange.requestHeaders["X-Token"].isNullOrEmpty() -> users.notSignedIn()
                path.endsWith("/v4/login/code.json") -> loginByCode(request)
                path.endsWith("/v4/social_login.json") -> 200 to socialLogin(request)
                path.endsWith("/v4/login.json") || path.endsWith("/v6/login.json") -> loginByPassword(request)
                path.endsWith(PHONE_CONFIRMATION) || path.endsWith(EMAIL_CONFIRMATION) -> contactConfirmation(request)
                path.endsWith(RESUME_CONTACT_CONFIRMATION) -> resumeContactConfirmation(request)
                path.endsWith(StandInAccount.REGISTER) -> account.register(request)
                path.endsWith(StandInAccount.TRY_LOGIN) -> account.tryLogin(request)
                path.endsWith(StandInAccount.SEND_CODE) -> account.sendCode(request)
                path.endsWith(StandInAccount.CODE_REGISTER) -> account.confirmCode(request, register = true)
                path.endsWith(StandInAccount.CODE_LOGIN) -> account.confirmCode(request, register = false)
                path.endsWith(StandInUsers.CHANGE_PASSWORD) -> users.changePassword(exchange.requestHeaders["X-Token"].orEmpty(), request)
                else -> null
            }
            val body = signIn?.second ?: (if (path.endsWith("/v4/me.json") && exchange.requestHeaders.values.flatten().any { it in tokens }) """{"response":{"id":${user().id},"first_name":"${profile.name}"}}""" else null)
                ?: profile.answer(exchange.requestMethod, path, request)
                ?: create.answer(path, request)
                ?: feedbacks.answer(path, request)
                ?: ANSWERS.entries.firstOrNull { path.endsWith(it.key) }?.value
                ?: if (SEARCHES.any { path.endsWith(it) }) withResponses(search(request, if (exchange.requestHeaders["X-Token"].isNullOrEmpty()) emptySet() else favourites)) else if (path.endsWith(SUGGEST)) suggest(request) else null
                ?: if (path.endsWith("/v4/vacancies.json")) withResponses(vacancies(request, favourites, placeStations)) else null
                ?: if (path.endsWith(SIMILAR)) similar(request) else null
                ?: if (path.endsWith(FAVOURITE_ACTION)) favouriteAction(request) else null
                ?: if (path.endsWith(FAVOURITES)) withResponses(favouriteVacancies(request)) else null
                ?: subscriptions.answer(exchange.requestMethod, path, request)
                ?: if (path.endsWith(BY_TAG)) vacanciesByTag(exchange.requestURI.query.orEmpty()) else null
                ?: if (path.endsWith("/v4/company.json")) company(request) else null
                ?: if (path.endsWith("/v4/company/counters.json")) counters(request, feedbacks) else null
                ?: if (exchange.requestMethod == "DELETE" && path.endsWith(PUSH_UNSUBSCRIBE)) "{}" else null
                ?: if (path.endsWith(COMPANY_SUGGEST)) companySuggest(request) else null
                ?: if (path.endsWith(REGION_SUGGEST)) regionSuggest(request) else null
                ?: if (path.endsWith(PROFESSION_SUGGEST)) professionSuggest(request) else null
                ?: if (path.endsWith(PROFESSIONS)) professions(exchange.requestURI.query.orEmpty()) else null
                ?: if (path.endsWith(COMPANIES)) companies(exchange.requestURI.query.orEmpty()) else null
                ?: if (path.endsWith(SKILL_SUGGEST)) skillSuggest(request) else null
                ?: autoresponses.answer(path, request)
                ?: if (path.endsWith(AUTORESPONSE_CREATE)) autoresponseCreate(request) else null
                ?: if (exchange.requestMethod == "POST" && path.endsWith(StandInResponses.EXPRESS)) expressResume(request) else null
                ?: responds.answer(exchange.requestMethod, path, request)
                ?: feed.answer(path, exchange.requestURI.query.orEmpty())
                ?: resumes.answer(exchange.requestMethod, path, request)
                ?: resumes.full(exchange.requestMethod, path, profile)
                ?: files.link(exchange.requestMethod, path)
                ?: professionalAreas.answer(path, request)
                ?: offerBranches.answer(path, request)
                ?: appConfigs.answer(exchange.requestMethod, path, request)
                ?: recommendations.answer(path, request)
                ?: deletion.answer(path, request, exchange.requestHeaders.values.flatten())
                ?: userStatuses.answer(path, exchange.requestURI.query.orEmpty(), request, exchange.requestHeaders["X-Token"].orEmpty())
                ?: sber.answer(path, request)
                ?: agreements.answer(path, request, exchange.requestHeaders.values.flatten())
                ?: session.answer(path, request, exchange.requestHeaders.values.flatten())
                ?: statistics.answer(path)
                ?: if (path.endsWith(PHONES)) StandInCatalogue.phones(request) else if (path.endsWith(SALARY_LIMITS)) StandInCatalogue.salaryLimits() else null
                ?: if (path.endsWith(STORIES)) StandInCatalogue.stories(request) else null
                ?: if (path.endsWith(GEOCODER)) StandInCatalogue.geocoder(request) else null
            val rejected = if (path.endsWith(WIZARD_STEP1)) wizardStep1Errors(request)
                else if (path.endsWith(CREATE_RESUME) || path.endsWith(CREATE_RESUME_V6)) createResumeErrors(request)
                else if (path.endsWith(IMPORT_FROM_URL)) importFromUrlErrors(request) else null
            val bytes = (rejected ?: body ?: (if (path.endsWith(WIZARD_STEP1)) wizardStep1(request) else null)
                ?: (if (path.endsWith(CREATE_RESUME) || path.endsWith(CREATE_RESUME_V6) || path.endsWith(IMPORT_FROM_URL)) createResume(newResume()) else null)
                ?: (if (path.endsWith(StandInResumes.CREATE_V3)) """{"response":{"isSaved":true,"error":false,"meta":{"id":${newResume()}}}}""" else null)
                ?: (if (path.endsWith(EDUCATIONS)) educations(request) else null)
                ?: (if (path.endsWith(EDIT_PARTS)) editParts(request) { it in resumes.ids() } else null)
                ?: """{"error":{"code":404,"message":"not found"}}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            val known = body != null || listOf(WIZARD_STEP1, CREATE_RESUME, CREATE_RESUME_V6, IMPORT_FROM_URL, StandInResumes.CREATE_V3, EDUCATIONS, EDIT_PARTS).any { path.endsWith(it) }
            exchange.sendResponseHeaders(signIn?.first ?: if (rejected != null || body?.startsWith("""{"error""") == true || body?.startsWith("""{"response":{"error"""") == true) 400 else if (known) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        files.install(server, requests)
        server.executor = null
        server.start()
    }

    /** A resume created now ([nextResume]), among those of the user the request names. */
    private fun newResume(user: StandInUsers.User = user()): Int = (100 + createdResumes.incrementAndGet()).also { user.resumes.own += it }

    /**
     * v3 POST express-resume (the response without a resume): the form's resume (the next created id) and the response
     * with it, kept by the user the request names or, for a guest, by a new user of its own (StandInUsers.express), whose
     * id and tokens the answer gives; a refused form (StandInResponses) makes neither.
     */
    private fun expressResume(body: String): String {
        val form = JsonParser.parseString(body).asJsonObject
        val user = current.get() ?: users.express(form)
        val id = nextResume()
        val answer = user.responds.expressResume(form, id, user.id)
        if (answer.startsWith("""{"response":{"error"""")) return answer
        user.resumes.express(newResume(user), form)
        if (current.get() == null) "express-v4-$id".let { tokens += it; users.signedIn(it, user) }
        return answer
    }

    /** Sign-in codes sent by v4 login/code.json, by login (four digits, made anew on each request). */
    val codes: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    /** v4 tokens issued for a right code; me.json (v4 here, v6 in StandInUserStatuses) answers only requests that carry one. */
    val tokens: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /**
     * v4 login/code.json ({"request": {login[, access_code]}}): without a code it sends one (kept in [codes]) to a login
     * that has a user (another gets the service's error on request.login, StandInUsers.unknown);
     * with the kept code it signs in (ApiV4VerifyCodeResponse, a fresh token); any other code gets a 400
     * ApiV4ErrorResponse on request.access_code. Status and body.
     */
    private fun loginByCode(body: String): Pair<Int, String> {
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val login = request.get("login").asString
        val code = request.get("access_code")?.asString
            ?: return if (users.login(login) == null) users.unknown() else (200 to """{"response":{}}""").also { codes[login] = (1000..9999).random().toString() }
        if (code != codes[login]) return 400 to """{"errors":[{"code":"WRONG_ACCESS_CODE","field":"request.access_code","is_system":false,"user_message":"$WRONG_CODE","system_message":"wrong code"}]}"""
        return 200 to signedIn(login)
    }

    /**
     * v4 me/phone|email/confirmation.json ({"request": {phone or email[, access_code], need_send_code}}): a send
     * keeps a new code in [codes] (by the contact) and asks for it; the kept code confirms the contact (its resume
     * contact id [CONFIRMED_CONTACT_ID]); another code gets a 400 on request.access_code, as the sign-in code does,
     * and from the third wrong one on, TOO_MANY_ATTEMPTS_ERROR.
     */
    /** Wrong codes sent for each contact. */
    private val wrongCodes = java.util.concurrent.ConcurrentHashMap<String, Int>()

    private fun contactConfirmation(body: String): Pair<Int, String> {
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val contact = (request.get("phone") ?: request.get("email")).asString
        val code = request.get("access_code")?.takeIf { !it.isJsonNull }?.asString
        if (code == null) {
            if (request.get("need_send_code")?.takeIf { !it.isJsonNull }?.asBoolean == true) codes[contact] = (1000..9999).random().toString()
            return 200 to """{"response":{"need_confirm":true,"pause_until_next_attempt":60}}"""
        }
        if (code != codes[contact]) return 400 to if (wrongCodes.merge(contact, 1, Int::plus)!! < 3) """{"errors":[{"code":"WRONG_ACCESS_CODE","field":"request.access_code","is_system":false,"user_message":"$WRONG_CODE","system_message":"wrong code"}]}"""
            else """{"errors":[{"code":"TOO_MANY_ATTEMPTS_ERROR","field":"request.access_code","is_system":false,"user_message":"$TOO_MANY_ATTEMPTS","system_message":"too many attempts"}]}"""
        return 200 to """{"response":{"need_confirm":false,"resume_contact_id":$CONFIRMED_CONTACT_ID}}"""
    }

    /**
     * v4 me/resume/contacts/confirmation.json ({"request": {value, access_code, need_send_code}}): the profile's
     * own email is confirmed already (its resume contact id [CONFIRMED_CONTACT_ID]); another contact needs its
     * code, sent (kept in [codes]) when asked for, and a right code confirms it.
     */
    private fun resumeContactConfirmation(body: String): Pair<Int, String> {
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val contact = request.get("value").asString
        if (contact != profile.email) return contactConfirmation(JsonObject().apply { add("request", JsonObject().apply {
            addProperty("email", contact); add("access_code", request.get("access_code")); add("need_send_code", request.get("need_send_code"))
        }) }.toString())
        return 200 to """{"response":{"need_confirm":false,"resume_contact_id":$CONFIRMED_CONTACT_ID}}"""
    }

    /** v4 and v6 login.json ({"request": {login, password}}): the login's user's password signs in; another is a 400 on request.password, a login no user has one on request.login. */
    private fun loginByPassword(body: String): Pair<Int, String> {
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val login = request.get("login").asString
        val user = users.login(login) ?: return users.unknown()
        return if (request.get("password").asString == user.password) 200 to signedIn(login)
        else 400 to """{"errors":[{"code":"WRONG_PASSWORD","field":"request.password","is_system":false,"user_message":"$WRONG_PASSWORD","system_message":"wrong password"}]}"""
    }

    /** Social sign-ins of v4 social_login.json ({"request": {access_token, type …}}), as "type token". */
    val socialLogins: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** v4 social_login.json: the network's token is taken as it comes and signs the user in. */
    private fun socialLogin(body: String): String {
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        socialLogins += "${request.get("type").asString} ${request.get("access_token").asString}"
        return signedIn()
    }

    /**
     * A fresh v4 token (kept in [tokens]) with its v3 token for the user of [login] (a new user for a [new] account;
     * the seeded user without a login), as ApiV4LoginResponse / ApiV4VerifyCodeResponse.
     */
    private fun signedIn(login: String? = null, new: Boolean = false): String {
        val token = "v4-" + java.util.UUID.randomUUID()
        tokens += token
        login?.let { users.login(it, new); users.signedIn(token, it) }
        return """{"response":{"token":"$token","token_v3":{"access_token":"v3-$token","expires_in":86400,"signature":"s"},"melrivel_ru_id":"${login?.let { users.login(it)?.id } ?: USER_ID}"}}"""
    }

    /** [body]'s vacancies (a v4 vacancies or search answer), those the signed-in user responded to with their response (ApiV4VacancyInto) and responded_recently. */
    private fun withResponses(body: String): String {
        if (current.get() == null) return body
        val answer = JsonParser.parseString(body).asJsonObject
        answer.getAsJsonObject("response")?.getAsJsonArray("vacancies")?.forEach { v ->
            val kept = responds.responses.lastOrNull { it.vacancyId == v.asJsonObject.get("id").asInt }
            kept?.let { r -> v.asJsonObject.add("response", JsonObject().apply { addProperty("id", r.id); addProperty("created_at", r.createdAt); addProperty("status", r.status) }) }
            v.asJsonObject.addProperty("responded_recently", kept != null)
        }
        return answer.toString()
    }

    /** Points the app's API base URLs at this server (system properties that ApiModule reads). */
    fun install(): StandInBackend = apply {
        System.setProperty("api.v3.url", "$url/api/v3/")
        System.setProperty("api.v4.url", "$url/v4/")
        System.setProperty("api.v5.url", "$url/v5/")
        System.setProperty("api.v6.url", "$url/v6/")
    }

    /**
     * favourite/action.json ({"request": {action: add|remove, vacancy_ids}}): updates [favourites] and answers
     * ApiV4FavoriteActionResponse, each id succeeded.
     */
    private fun favouriteAction(body: String): String {
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val ids = request.getAsJsonArray("vacancy_ids").map { it.asInt }
        if (request.get("action").asString == "add") favourites += ids else favourites -= ids.toSet()
        val states = JsonArray().apply { ids.forEach { id -> add(JsonObject().apply { addProperty("id", id); addProperty("is_succeed", true) }) } }
        return JsonObject().apply { add("response", JsonObject().apply { add("vacancies", states); addProperty("total", favourites.size) }) }.toString()
    }

    /** me/vacancies/favourite.json: one page (offset, limit) of the [favourites] from the catalogue, marked favourite, as ApiV4SearchVacancyResponse. */
    private fun favouriteVacancies(body: String): String {
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val page = favourites.toList().drop(request?.get("offset")?.asInt ?: 0).take(request?.get("limit")?.asInt ?: 20)
        val response = JsonParser.parseString(vacancies("""{"request":{"vacancy_ids":$page}}""")).asJsonObject.getAsJsonObject("response")
        response.getAsJsonArray("vacancies").forEach { it.asJsonObject.addProperty("is_favourite", true) }
        response.addProperty("total", favourites.size)
        return JsonObject().apply { add("response", response) }.toString()
    }

    override fun close() {
        listOf("api.v3.url", "api.v4.url", "api.v5.url", "api.v6.url").forEach { System.clearProperty(it) }
        server.stop(0)
    }

    companion object {
        /** The vacancy searches (v4 search, v5 search and search with similar). */
        val SEARCHES = listOf("/vacancies/search.json", "/vacancies/search_with_similar.json")
        val CATALOGUE_SIZE = StandInCatalogue.VACANCIES.size

        /** A page of the catalogue's vacancies that the search body finds (StandInCatalogue.search), those among [favourites] starred (a guest's: none). */
        fun search(body: String, favourites: Set<Int> = emptySet()): String = StandInCatalogue.search(body, favourites)

        /** A vacancy's contact phones (v4), the v3 salary limits, the main page's stories (v4) and the geocoder (v4), answered by StandInCatalogue. */
        const val PHONES = "/v4/vacancy/phone.json"
        const val SALARY_LIMITS = "/api/v3/salaryLimits"
        const val STORIES = "/v4/work_areas/stories.json"
        const val GEOCODER = "/v4/geocoder.json"

        /** The favourites: the star action and the list (v4, signed-in user). */
        const val FAVOURITE_ACTION = "/v4/me/vacancies/favourite/action.json"
        const val FAVOURITES = "/v4/me/vacancies/favourite.json"
        const val SAVED_SEARCHES = "/me/vacancies/subscriptions.json"

        /** The v3 vacancies of a group tag (GET vacancies?group_tag=…&page=…), answered by [vacanciesByTag]. */
        const val BY_TAG = "/api/v3/vacancies"

        /**
         * ApiV3SearchVacancyResponse: the catalogue's vacancies whose group tag ("company-N", N the company's
         * id) is the query's group_tag, all on page 1 (later pages are empty).
         */
        fun vacanciesByTag(query: String): String {
            val params = query.split("&").associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val rows = JsonArray()
            if ((params["page"]?.toIntOrNull() ?: 0) <= 1) for (v in StandInCatalogue.VACANCIES) if ("company-${v.company.id}" == params["group_tag"]) rows.add(JsonObject().apply {
                addProperty("id", v.id); addProperty("customPosition", v.title); addProperty("salaryFrom", v.salaryFrom)
                addProperty("isFavorite", false); addProperty("isWasShowed", false); addProperty("isPaidTopSearch", false)
                addProperty("groupTag", "company-${v.company.id}")
            })
            return """{"response":{"total":${rows.size()},"similar":0,"data":$rows,"links":{"nextPage":""}}}"""
        }

        /** The query suggest (v5), answered by [suggest]. */
        const val SUGGEST = "/vacancies/search/suggest.json"

        /** The catalogue's titles, each once: the names of the query and profession suggests (ids from 1, in this order). */
        val TITLES = StandInCatalogue.VACANCIES.map { it.title }.distinct()

        /** The skills the skill suggest offers (the recommended Kotlin among them), by id. */
        val SKILLS = linkedMapOf(5 to "Kotlin", 6 to "Java", 7 to "Ktor", 8 to "SQL", 9 to "Excel", 10 to "Python",
            11 to "Swift", 12 to "Sales", 13 to "Teaching", 14 to "Welding", 15 to "Driving")

        /** The request's query (a v4/v5 body {"request": {query}}; [filter] when it sits in the request's filter). */
        private fun query(request: JsonObject, filter: Boolean = false): String? =
            (if (filter) request.getAsJsonObject("filter") else request)?.get("query")?.takeIf { it.isJsonPrimitive }?.asString

        /** One page of [all] by the request's offset and limit. */
        private fun <T> page(all: List<T>, request: JsonObject): List<T> =
            all.drop(request.get("offset")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0).take(request.get("limit")?.takeIf { it.isJsonPrimitive }?.asInt ?: 20)

        /** The catalogue's titles the request's query names (StandInCatalogue.named), as ApiV5SearchSuggestResponse. */
        fun suggest(body: String): String {
            val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
            val found = TITLES.withIndex().filter { StandInCatalogue.named(it.value, query(request)) }
            val queries = JsonArray()
            page(found, request).forEach { (i, name) -> queries.add(JsonObject().apply { addProperty("id", i + 1); addProperty("name", name) }) }
            return JsonObject().apply { add("response", JsonObject().apply { addProperty("total", found.size); add("queries", queries) }) }.toString()
        }

        /**
         * The catalogue's vacancies by id for a vacancies.json body ({"request": {vacancy_ids}}), as
         * ApiV4VacanciesResponse: each as the search lists it (with its contact person); those among [favourites] starred;
         * a work place with [stations] (by vacancy id) lists them as ApiV4SubwayStation without a subway_line.
         */
        fun vacancies(body: String, favourites: Set<Int> = emptySet(), stations: Map<Int, List<String>> = emptyMap()): String {
            val ids = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonArray("vacancy_ids").map { it.asInt }
            val all = StandInCatalogue.VACANCIES.map(StandInCatalogue::json)
            val found = JsonArray().apply { all.filter { it.asJsonObject.get("id").asInt in ids }.forEach { add(it) } }
            found.forEach { v -> v.asJsonObject.addProperty("is_favourite", v.asJsonObject.get("id").asInt in favourites) }
            found.forEach { v -> stations[v.asJsonObject.get("id").asInt]?.let { names -> v.asJsonObject.getAsJsonArray("places")[0].asJsonObject.add("subway_stations",
                JsonArray().apply { names.forEachIndexed { i, name -> add(JsonObject().apply { addProperty("id", i + 1); addProperty("name", name) }) } }) } }
            return JsonObject().apply { add("response", JsonObject().apply { add("vacancies", found) }) }.toString()
        }

        /** The signed-in user (v4 me.json, ApiV4User) and the message of a wrong sign-in code. */
        const val USER_ID = 1001
        const val ME = """{"response":{"id":$USER_ID,"first_name":"Ivan"}}"""
        const val WRONG_CODE = "The code is wrong"
        const val PHONE_CONFIRMATION = "/v4/me/phone/confirmation.json"
        const val EMAIL_CONFIRMATION = "/v4/me/email/confirmation.json"
        const val CONFIRMED_CONTACT_ID = 11
        const val TOO_MANY_ATTEMPTS = "Too many attempts, ask for a new code later"
        /** The password of every login (v4 login.json) and the message of another one. */
        const val PASSWORD = "secret-7"
        const val WRONG_PASSWORD = "The password is wrong"

        /** The resume wizard's contact step (v4), checked by [wizardStep1Errors], answered by [wizardStep1]. */
        const val WIZARD_STEP1 = "/v4/me/resume/wizard/step1.json"

        /**
         * The contact step's checks on a body ({"request": {full_name, phone, email, vacancy_id}}), as the
         * service's v4 error list (ApiV4ErrorResponse): a name is required, one of phone or email is, a
         * phone has 11 digits, an email has an "@"; null when the contacts pass.
         */
        fun wizardStep1Errors(body: String): String? {
            val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
            fun text(name: String) = request.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
            val errors = JsonArray()
            fun error(field: String?, message: String) = errors.add(JsonObject().apply {
                addProperty("code", "VALIDATION_ERROR"); addProperty("field", field); addProperty("is_system", false)
                addProperty("user_message", message); addProperty("system_message", "")
            })
            if (text("full_name").isEmpty()) error("request.full_name", "Enter your name")
            if (text("phone").isEmpty() && text("email").isEmpty()) error(null, "Enter a phone or an email")
            if (text("phone").isNotEmpty() && text("phone").count(Char::isDigit) != 11) error("request.phone", "Wrong phone number")
            if (text("email").isNotEmpty() && "@" !in text("email")) error("request.email", "Wrong email")
            return if (errors.size() == 0) null else JsonObject().apply { add("errors", errors) }.toString()
        }

        /** The checked contacts as ApiV4WizardResumeStep1Response: the name with single spaces, the phone as +digits. */
        fun wizardStep1(body: String): String {
            val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
            val contacts = JsonObject().apply {
                addProperty("full_name", request.get("full_name").asString.trim().split(Regex("\\s+")).joinToString(" "))
                request.get("phone")?.takeIf { it.isJsonPrimitive }?.let { addProperty("phone", "+" + it.asString.filter(Char::isDigit)) }
                request.get("email")?.takeIf { it.isJsonPrimitive }?.let { addProperty("email", it.asString.trim()) }
            }
            return JsonObject().apply { add("response", contacts) }.toString()
        }

        /** Resume creation (v4), checked by [createResumeErrors], answered by [createResume]. */
        const val CREATE_RESUME = "/v4/me/resume/create.json"

        /** Resume creation (v6, in the same envelope: the create-by-steps flow), as [CREATE_RESUME]. */
        const val CREATE_RESUME_V6 = "/v6/me/resume/create.json"

        /** A resume contact's confirmation (v4), answered by [resumeContactConfirmation]. */
        const val RESUME_CONTACT_CONFIRMATION = "/v4/me/resume/contacts/confirmation.json"

        /** A resume needs a position: the service's v4 error for a body ({"request": {resume}}) without one. */
        fun createResumeErrors(body: String): String? {
            val resume = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonObject("resume")
            fun blank(name: String) = resume.get(name)?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank()
            val errors = JsonArray()
            listOf("position").filter(::blank).forEach { name -> errors.add(JsonObject().apply {
                addProperty("code", "VALIDATION_ERROR"); addProperty("field", "request.resume.$name"); addProperty("is_system", false)
                addProperty("user_message", "Required"); addProperty("system_message", "")
            }) }
            return if (errors.size() == 0) null else JsonObject().apply { add("errors", errors) }.toString()
        }

        /** ApiV4CreateResumeResponse for a created resume [id]. */
        fun createResume(id: Int): String = """{"response":{"is_succeed":true,"resume_id":$id}}"""

        /** Resume import by link (v6, in the v4 envelope): checked by [importFromUrlErrors]; an imported link becomes a new resume, as [createResume]. */
        const val IMPORT_FROM_URL = "/v6/me/resume/import/from_url.json"

        /** The service reads http(s) links only: its v4 error for a body ({"request": {url}}) holding anything else. */
        fun importFromUrlErrors(body: String): String? {
            val url = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").get("url")?.asString.orEmpty().trim()
            if (url.startsWith("http://") || url.startsWith("https://")) return null
            return JsonObject().apply { add("errors", JsonArray().apply { add(JsonObject().apply {
                addProperty("code", "VALIDATION_ERROR"); addProperty("field", "request.url"); addProperty("is_system", false)
                addProperty("user_message", "Paste a link to a resume"); addProperty("system_message", "")
            }) }) }.toString()
        }

        /** A resume's partial edit (v4), e.g. its publishing; answered by [editParts]. */
        const val EDIT_PARTS = "/v4/me/resume/edit_parts.json"

        /** ApiV4EditPartsResponse: applied when the body's resume ({"request": {resume: {id}}}) is one the server [has]. */
        fun editParts(body: String, has: (Int) -> Boolean): String {
            val id = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonObject("resume").get("id")?.asInt
            return """{"response":{"is_succeed":${id != null && has(id)},"autoresponse_was_disabled":false}}"""
        }

        /** The education levels dictionary (v4), by the request's limit, as ApiV4EducationLevelsResponse. */
        const val EDUCATIONS = "/v4/educations.json"
        val EDUCATION_LEVELS = listOf("Secondary", "Vocational", "Higher", "Bachelor", "Master", "Doctorate")

        fun educations(body: String): String {
            val limit = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").get("limit")?.asInt ?: 100
            val levels = JsonArray()
            EDUCATION_LEVELS.take(limit).forEachIndexed { i, name -> levels.add(JsonObject().apply { addProperty("id", i + 1); addProperty("name", name) }) }
            return JsonObject().apply { add("response", JsonObject().apply {
                add("educations", levels); addProperty("total", EDUCATION_LEVELS.size); addProperty("version", 1)
            }) }.toString()
        }

        /** The similar vacancies of a vacancy (v4), answered by [similar]. */
        const val SIMILAR = "/v4/vacancy/similar.json"

        /**
         * For a similar.json body ({"request": {vacancy_id, offset, limit}}), as ApiV4SimilarVacancyResponse: the
         * catalogue's other vacancies of the same company, one page by offset and limit.
         */
        fun similar(body: String): String {
            val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
            val id = request.get("vacancy_id").asInt
            val offset = request.get("offset")?.asInt ?: 0
            val limit = request.get("limit")?.asInt ?: 20
            val company = StandInCatalogue.byId(id)?.company
            val all = StandInCatalogue.VACANCIES.filter { it.id != id && it.company == company }
            val page = JsonArray().apply { all.drop(offset).take(limit).forEach { add(StandInCatalogue.json(it)) } }
            return JsonObject().apply { add("response", JsonObject().apply { addProperty("total", all.size); add("vacancies", page) }) }.toString()
        }

        /**
         * The company page's company (ApiV4CompanyResponse) for a company.json body ({"request": {company_id}}): the
         * catalogue's company of that id (an unknown one is not found).
         */
        fun company(body: String): String {
            val id = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").get("company_id").asInt
            val company = StandInCatalogue.COMPANIES.firstOrNull { it.id == id } ?: return """{"error":{"code":404,"message":"no such company"}}"""
            // StaffLine has an office: its main representation's address and phone (the page's contacts, no map)
            val office = if (id != 8) "" else
                ""","company_main_representation":{"id":1,"is_main":true,"address":"1 Anvil Street","phones":["+7 900 000-00-09"]}"""
            return """{"response":{"id":$id,"name":"${company.name}"$office}}"""
        }

        /** The company page's counters (ApiV4CompanyCountersResponse): the catalogue's vacancies of the body's company_id, the rating of its [feedbacks]. */
        fun counters(body: String, feedbacks: StandInFeedbacks): String {
            val id = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").get("company_id").asInt
            val vacancies = StandInCatalogue.VACANCIES.count { it.company.id == id }
            return """{"response":{${feedbacks.ratingFields(id)},"salary_feedbacks_count":0,"vacancies_count":$vacancies}}"""
        }

        /** The company suggest (v4), answered by [companySuggest]. */
        const val COMPANY_SUGGEST = "/v4/companies/suggest.json"

        /** The catalogue's companies the request's query names, as ApiV4CompanySuggesterResponse. */
        fun companySuggest(body: String): String {
            val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
            val companies = JsonArray()
            page(StandInCatalogue.COMPANIES.filter { StandInCatalogue.named(it.name, query(request)) }, request)
                .forEach { c -> companies.add(JsonObject().apply { addProperty("id", c.id); addProperty("name", c.name) }) }
            return JsonObject().apply { add("response", JsonObject().apply { add("companies", companies) }) }.toString()
        }

        /** The region suggest (v4), answered by [regionSuggest]. */
        const val REGION_SUGGEST = "/v4/regions/suggest.json"

        /**
         * The catalogue's regions that the request's filter names (its query, ids and not_ids), one page, as
         * ApiV4RegionSuggestResponse.
         */
        fun regionSuggest(body: String): String {
            val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
            val filter = request.getAsJsonObject("filter")
            fun ids(name: String) = filter?.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }
            val found = StandInCatalogue.REGIONS.filter { r ->
                StandInCatalogue.named(r.name, query(request, filter = true)) && ids("ids").let { it == null || r.id in it } && ids("not_ids").orEmpty().none { it == r.id }
            }
            val regions = JsonArray()
            page(found, request).forEach { r -> regions.add(JsonObject().apply {
                addProperty("id", r.id); addProperty("name", r.name); addProperty("has_subway", r.hasSubway)
                add("geopoint", JsonObject().apply { addProperty("latitude", r.latitude); addProperty("longitude", r.longitude) })
            }) }
            return JsonObject().apply { add("response", JsonObject().apply { add("regions", regions); addProperty("total", found.size) }) }.toString()
        }

        /** The profession suggest (v4), answered by [professionSuggest]. */
        const val PROFESSION_SUGGEST = "/v4/professions/suggest.json"

        /**
         * The catalogue's titles the request's query names, one page, as ApiV4ProfessionResponse: each with the number
         * of the catalogue's vacancies of that title.
         */
        fun professionSuggest(body: String): String {
            val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
            val found = TITLES.withIndex().filter { StandInCatalogue.named(it.value, query(request)) }
            val professions = JsonArray()
            page(found, request).forEach { (i, name) -> professions.add(JsonObject().apply {
                addProperty("id", i + 1); addProperty("name", name); addProperty("vacancy_count", StandInCatalogue.VACANCIES.count { it.title == name })
            }) }
            return JsonObject().apply { add("response", JsonObject().apply { add("professions", professions); addProperty("total", found.size) }) }.toString()
        }

        /** The professions of the v3 dictionary (the filter's vacancy name), answered by [professions]. */
        const val PROFESSIONS = "/api/v3/professions"

        /** The catalogue's titles that the URL's query (query=) names, as ApiV3BaseResponse<List<String>>, as [professionSuggest] finds them. */
        fun professions(urlQuery: String): String {
            val typed = urlQuery.split("&").firstOrNull { it.startsWith("query=") }?.substringAfter("=")
            return JsonObject().apply { add("response", JsonArray().apply { TITLES.filter { StandInCatalogue.named(it, typed) }.forEach(::add) }) }.toString()
        }

        /** The companies of the v3 dictionary (a past job's company), answered by [companies]. */
        const val COMPANIES = "/api/v3/companies"

        /** The catalogue's companies that the URL's query (query=) names, as ApiV3BaseResponse of ApiV3CompanyDictionaryEntry (their names). */
        fun companies(urlQuery: String): String {
            val typed = urlQuery.split("&").firstOrNull { it.startsWith("query=") }?.substringAfter("=")
            return JsonObject().apply { add("response", JsonArray().apply {
                StandInCatalogue.COMPANIES.filter { StandInCatalogue.named(it.name, typed) }.forEach { c -> add(JsonObject().apply { addProperty("name", c.name) }) }
            }) }.toString()
        }

        /** The skill suggest (v4), answered by [skillSuggest]. */
        const val SKILL_SUGGEST = "/v4/skills/suggest.json"

        /** The [SKILLS] the request's query names but its excluded_ids, one page, as ApiV4ProfessionalSkillsResponse. */
        fun skillSuggest(body: String): String {
            val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
            val excluded = request.get("excluded_ids")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }.orEmpty()
            val found = SKILLS.entries.filter { it.key !in excluded && StandInCatalogue.named(it.value, query(request)) }
            val skills = JsonArray()
            page(found, request).forEach { (id, name) -> skills.add(JsonObject().apply { addProperty("id", id); addProperty("name", name) }) }
            return JsonObject().apply { add("response", JsonObject().apply { add("skills", skills); addProperty("total", found.size) }) }.toString()
        }

        /** Autoresponses turned on for resumes (ApiV4AutoresponseCreateListRequest); its body is kept in [bodies]. */
        const val AUTORESPONSE_CREATE = "/me/resume/autoresponse/autocreate.json"

        /** ApiV4AutoresponseCreateListResponse: each resume of the body's filter ({"request": {filter: {resume_ids}}}) gets its autoresponse. */
        fun autoresponseCreate(body: String): String {
            val ids = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonObject("filter").getAsJsonArray("resume_ids")
            return """{"response":{"rows":[${ids.joinToString(",") { """{"resume_id":${it.asInt},"criteria_id":1,"is_succeed":true}""" }}]}}"""
        }

        /** The resume's work regions (ApiV4SetWorkRegionsRequest); its body is kept in [bodies]. */
        const val WORK_REGIONS_SET = "/v4/me/resume/work_regions/set.json"

        /** The company feedback (ApiV4CreateFeedbackRequest, answered by StandInFeedbacks); its body is kept in [bodies]. */
        const val FEEDBACK_CREATE = "/v4/company/feedback/create.json"
        /** The logout's removal of the device's push token (v3 DELETE pushSubscribe, form fields kept in [bodies]), answered with an empty envelope. */
        const val PUSH_UNSUBSCRIBE = "/api/v3/pushSubscribe"

        /** Path ending → JSON body (v4 envelope: {"response": …}). */
        val ANSWERS: Map<String, String> = linkedMapOf(
            // ApiV4SubwayLinesResponse (v4 subway_lines.json): one line of two stations, for the filter's subway page
            "/subway_lines.json" to """{"response":{"subway_lines":[{"id":1,"name":"Sokolnicheskaya","color":"#E42313","subway_stations":[
                {"id":11,"name":"Lubyanka","geopoint":{"latitude":55.76,"longitude":37.62}},
                {"id":12,"name":"Sportivnaya","geopoint":{"latitude":55.72,"longitude":37.56}}]}],"version":1,"total":1}}""",
            // ApiV5SubwaySuggestResponse (subway_stations/suggest.json): the filter's station suggest
            "/subway_stations/suggest.json" to """{"response":{"subway_stations":[
                {"id":12,"name":"Sportivnaya","subway_line":{"id":1,"color":"#E42313","name":"Sokolnicheskaya","region_id":3,"yandex_id":1}}],"total":1}}""",
            // ApiV4AppSettingsResponse: the settings the start stores in the keys cache
            "/v4/app/settings.json" to """{"response":{"rows":[
                {"name":"sberbank_client_id","value":"stand-in"},
                {"name":"captcha_android_token","value":"stand-in"},
                {"name":"social_facebook_token","value":"stand-in"},
                {"name":"yandex_app_token","value":"stand-in"},
                {"name":"appsflyer_key","value":"stand-in"},
                {"name":"social_vk_token","value":"stand-in"},
                {"name":"yandex_map_token","value":"stand-in"}]}}""",
            // ApiV4PhrasesResponse (v4 phrases.json): the hint of the new account's password (GetPasswordHintUseCase)
            "/v4/phrases.json" to """{"response":{"rows":[{"name":"APPLICANT_PASSWORD_HINT","content":"At least 6 characters"}]}}""",
            // ApiDictionaryVersion list and the experience levels dictionary (v3 envelope)
            "/api/v3/versions" to """{"response":[{"name":"experience-levels","version":"2"}]}""",
            "/api/v3/experience-levels" to """{"response":{"1":"No experience","2":"1 to 3 years"}}""",
            // ApiV4ResumeListResponse: the signed-in user's resume 7 (me/resumes.json, asked by id)
            // The rating and comment (v3 sendRating, form fields), answered with an empty envelope
            "/api/v3/sendRating" to "{}",
            // ApiV4RecommendationSkillsResponse: one skill recommended for the resume
            "/v4/recommendations/skills/by_resume.json" to """{"response":{"skills":[{"id":5,"name":"Kotlin"}],"request_id":"stand-in"}}""",
            WORK_REGIONS_SET to """{"response":{}}""",
            // The position editor's dictionaries: v4 operating schedules (ApiV4SchedulesResponse) and the
            // v5 work schedules, work hours and employment types (ApiV4WorkSchedulesResponse …)
            "/v4/operating_schedules.json" to """{"response":{"schedules":[{"id":1,"name":"full day"},{"id":2,"name":"shifts"}]}}""",
            "/work_schedule.json" to """{"response":{"work_schedules":[{"id":1,"name":"Five days"}]}}""",
            "/work_hours.json" to """{"response":{"work_hours":[{"id":1,"name":"Eight hours"}]}}""",
            "/employment.json" to """{"response":{"employments":[{"id":1,"name":"Permanent"}]}}""",
            // ApiV4LanguageResponse and ApiV4LanguageLevelResponse: the languages and levels the language suggesters offer
            "/v4/languages.json" to """{"response":{"languages":[{"id":1,"name":"english"},{"id":2,"name":"german"},{"id":3,"name":"french"}]}}""",
            "/v4/language_levels.json" to """{"response":{"language_levels":[{"id":1,"name":"basic"},{"id":2,"name":"fluent"}]}}""",
            // ApiV4SpecializationsResponse: one group ("1") with two specializations under it (tree "1.x")
            "/v4/specializations.json" to """{"response":{"specializations":[{"id":1,"name":"IT","tree":"1"},{"id":2,"name":"Android","tree":"1.1"},{"id":3,"name":"Backend","tree":"1.2"}],"total":3,"version":1}}""",
            // ApiV4DriverLicenseClassesResponse: the dictionary of driver licence classes
            "/v4/driver_license_classes.json" to """{"response":{"categories":[{"id":2,"name":"B","full_name":"B: cars"},{"id":3,"name":"C","full_name":"C: lorries"}],"total":2,"version":1}}""",
            // The company page: no salaries yet (ApiV4CompanySalaryResponse); its feedbacks and rating: StandInFeedbacks
            "/v4/company/salary_aggregates.json" to """{"response":{"total":0,"rows":[]}}""",
            "/v4/me/company/feedbacks.json" to """{"response":{"total":0,"rows":[],"can_create_feedback":true}}""",
            // with the main data the resume's general info editor shows and sends back (its e-mail confirmed) and two past jobs
            "/v4/me/resumes.json" to """{"response":{"resumes":[{"id":7,"first_name":"Ivan","last_name":"Petrov","full_name":"Ivan Petrov","position":"Developer",
                "gender":"male","birth_at":"1990-05-01","region":{"id":3,"name":"Moscow","has_subway":true},
                "citizenship":{"country_id":1,"country":{"id":1,"name":"Russia","is_permission_required":false},"has_permission":true},
                "email":"ivan@example.com","contacts":{"email":{"id":3,"value":"ivan@example.com","is_confirmed":true}},
                "experiences":[{"id":31,"company_name":"Acme","position":"Tester","city":"Moscow","started_at":"2018-01-01","finished_at":"2019-12-01"},
                    {"id":32,"company_name":"Globex","position":"Developer","city":"Kazan","started_at":"2020-01-01"}]}]}}""",
        )
    }
}
