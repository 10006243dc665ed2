/*
 * Sends app analytics events to both Firebase Analytics and AppMetrica (YandexMetrica).
 * Constructing the manager initializes both SDKs, so logging relies on an instance having been
 * created. The public logging methods turn key/value pairs into a Bundle and pass it to
 * logEvent(String, Bundle?), which logs to Firebase and copies the bundle into a map for
 * AppMetrica. The Yandex-only methods skip Firebase entirely. Nested objects hold the event names,
 * parameter keys and login-type values, and getLoginType classifies the stored login.
 */
package ru.melrivel.app2.shared.analytics

import android.app.Application
import android.os.Bundle
import android.util.Patterns
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush
import io.reactivex.Single
import ru.melrivel.app2.components.storage.auth.AuthStorage
import ru.melrivel.app2.shared.managers.auth.AuthManager

class AnalyticsManager(
    private val context: Application,
    private val authManager: AuthManager,
    private val authStorage: AuthStorage
) {

    /**
     * SDK setup runs in the constructor, so FirebaseApp is initialized before logEvent calls
     * FirebaseAnalytics.getInstance on the same Application.
     */
    init {
        FirebaseApp.initializeApp(context)
        val config =
            YandexMetricaConfig.newConfigBuilder("<APP_METRICA_API_KEY>").build()
        YandexMetrica.activate(context, config)
        // AppMetrica is activated first, and the push and activity auto-tracking calls follow it
        // in that order.
        YandexMetricaPush.init(context)
        YandexMetrica.enableActivityAutoTracking(context)
    }

    /**
     * Event names passed as the first argument of the log methods. The string values, not the
     * constant names, are what get reported, so editing a value changes the event name seen in
     * both backends.
     */
    object Events {
        const val TAP_RESPONSE_NEWS_SNIPPET = "tapResponse_newsFeed"
        const val TAP_VIEWS_NEWS_SNIPPET = "tapViews_newsFeed"
        const val TAP_VACANCIES_NEWS_SNIPPET = "tapVacancies_newsFeed"
        const val TAP_RESPONSES_RESUME_SNIPPET = "tapResponses_resumeSnippet"
        const val TAP_VIEWS_RESUME_SNIPPET = "tapViews_resumeSnippet"
        const val TAP_VACANCIES_RESUME_SNIPPET = "tapVacancies_resumeSnippet"
        const val TAP_RESUME_REFRESH = "tapResume_refresh"

        const val GET_RATEME_WINDOW = "get_ratemeWindow"
        const val SEND_RATEME_WINDOW = "send_ratemeWindow"

        const val OPEN_PROFILE_WINDOW = "open_profileWindow"
        const val SAVE_PROFILE_WINDOW = "save_profileWindow"
        const val SUCCESS_PROFILE_WINDOW = "success_profileWindow"
        const val FAIL_PROFILE_WINDOW = "fail_profileWindow"

        const val OPEN_WORK_PLACES = "open_workPlaces"
        const val SAVE_WORK_PLACES = "save_workPlaces"
        const val SUCCESS_WORK_PLACES = "success_workPlaces"
        const val FAIL_WORK_PLACES = "fail_workPlaces"

        const val OPEN_JOB_WISHES = "open_jobWishes"
        const val SAVE_JOB_WISHES = "save_jobWishes"
        const val SUCCESS_JOB_WISHES = "success_jobWishes"
        const val FAIL_JOB_WISHES = "fail_jobWishes"

        const val OPEN_EDUCATION = "open_education"
        const val SAVE_EDUCATION = "save_education"
        const val SUCCESS_EDUCATION = "success_education"
        const val FAIL_EDUCATION = "fail_education"

        const val OPEN_RESUME_WINDOW = "open_resumeWindow"
        const val VISIBILITY_RESUME_WINDOW = "visibility_resumeWindow"
        const val PUBLISH_RESUME_WINDOW = "publish_resumeWindow"
        const val SAVE_RESUME_WINDOW = "save_resumeWindow"

        const val VIEW_VACANCY = "viewVacancy"
        const val CREATE_SUBSCRIPTION = "createSubscription"



        const val CALL = "call"
        const val SHOW_CONTACTS = "showContacts"

        const val OPEN_RESPONSE_SUMMARY_WINDOW = "open_responseSummaryWindow"
        const val SELECT_RESUME_RESPONSE_SUMMARY_WINDOW = "selectResume_responseSummaryWindow"
        const val ADD_MESSAGE_RESPONSE_SUMMARY_WINDOW = "addmessage_responseSummaryWindow"
        const val SUCCESS_RESPONSE_SUMMARY_WINDOW = "success_responseSummaryWindow"
        const val FAIL_RESPONSE_SUMMARY_WINDOW = "fail_responseSummaryWindow"
        const val RESPONSE_RESPONSE_SUMMARY_WINDOW = "response_responseSummaryWindow"
        const val NEW_RESUME_RESPONSE_SUMMARY_WINDOW = "newresume_responseSummaryWindow"
        const val PREVIEW_RESUME_RESPONSE_SUMMARY_WINDOW = "previewResume_responseSummaryWindow"

        const val OPEN_RESPONSE_WITHOUT_SUMMARY_WINDOW = "open_responseWithoutSummaryWindow"
        const val RESPOND_WITHOUT_SUMMARY = "respondWithoutSummary"
        const val SUCCESS_RESPONSE_WITHOUT_SUMMARY_WINDOW = "success_responseWithoutSummaryWindow"
        const val FAIL_RESPONSE_WITHOUT_SUMMARY_WINDOW = "fail_responseWithoutSummaryWindow"
        const val RESPONSE_RESPONSE_WITHOUT_SUMMARY_WINDOW =
            "response_responseWithoutSummaryWindow"

        const val GET_FEEDBACK_WINDOW = "get_feedbackWindow"
        const val SEND_FEEDBACK_WINDOW = "send_feedbackWindow"
        const val CLOSE_FEEDBACK_WINDOW = "close_feedbackWindow"
        const val THANK_YOU_FEEDBACK_WINDOW = "thankyou_feedbackWindow"

        const val OPEN_MESSAGING_WINDOW = "open_messagingWindow"
        const val WRITE_MESSAGING_WINDOW = "write_messagingWindow"
        const val SEND_MESSAGING_WINDOW = "send_messagingWindow"

        const val OPEN_SOCIAL_LOGIN_WINDOW = "open_socialLoginWindow"
        const val LOGIN_SOCIAL_LOGIN_WINDOW = "login_socialLoginWindow"
        const val SUCCESS_SOCIAL_LOGIN_WINDOW = "success_socialLoginWindow"
        const val OPEN_LOGIN_WINDOW = "open_loginWindow"
        const val LOGIN_LOGIN_WINDOW = "login_loginWindow"
        const val SUCCESS_LOGIN_WINDOW = "success_loginWindow"
        const val FAIL_LOGIN_WINDOW = "fail_loginWindow"


        const val OPEN_REGISTRATION_WINDOW = "open_registrationWindow"
        const val SUCCESS_REGISTRATION_WINDOW = "success_registrationWindow"

        /**
         * Unlike its neighbours, this value is upper case, and it is reported exactly as written.
         */
        const val PUSH_OPEN = "PUSH_OPEN"
        const val ROUTE_FROM_PUSH = "routeFromPush"

        //NPS
        const val NPS_GET_WINDOW = "get_npsWindow"
        const val NPS_SEND_WINDOW = "send_npsWindow"
        const val NPS_CLOSE_WINDOW = "close_npsWindow"
        const val NPS_ERROR_WINDOW = "error_npsWindow"

        const val INTRO_AUTH_OPEN_SCREEN = "view_introRegister"
        const val INTRO_AUTH_TAP_PHONE_FIELD = "click_introRegister_loginInput"
        const val INTRO_AUTH_SEND_PHONE = "click_introRegister_send"
        const val INTRO_AUTH_CLICK_NOT_NOW = "click_introRegister_notNow"

        const val VIEW_PAGE_VACANCY_LIST_FOR_YOU = "viewPage_vacancyListForYou"
        const val VIEW_PAGE_VACANCY_LIST_ON_MAP = "viewPage_vacancyListOnMap"
        const val VIEW_PAGE_VACANCY_LIST_NEAR_BY =
            "viewPage_vacancyListNearby"

        const val CLICK_FOR_YOU_VACANCY_LIST_FROM_NEAR_BY =
            "clickForYou_vacancyList_fromNearby"
        const val CLICK_FOR_YOU_VACANCY_LIST_FROM_ON_MAP =
            "clickForYou_vacancyList_fromOnMap"

        const val CLICK_NEAR_BY_VACANCY_LIST_FROM_ON_MAP =
            "clickNearby_vacancyList_fromOnMap"
        const val CLICK_NEAR_BY_VACANCY_LIST_FROM_FOR_YOU =
            "clickNearby_vacancyList_fromForYou"

        const val CLICK_ON_MAP_VACANCY_LIST_FROM_NEAR_BY =
            "clickOnMap_vacancyList_fromNearby"
        const val CLICK_ON_MAP_VACANCY_LIST_FROM_FOR_YOU =
            "clickOnMap_vacancyList_fromForYou"

        const val CLICK_MAIN_SCREEN_HISTORY = "click_mainScreen_history"
        const val CLICK_MAIN_SCREEN_POPULAR_PROFESSION =
            "click_mainScreen_popularProfessions"
        const val CLICK_MAIN_SCREEN_SEARCH_VACANCIES = "click_mainScreen_searchVacancies"
        const val CLICK_MAIN_SCREEN_ADD_RESUME = "click_mainScreen_addResume"
    }

    /**
     * Values that getLoginType returns for a stored login that is present.
     */
    object LoginType {
        const val EMAIL = "email"
        const val PHONE = "phone"
    }

    /**
     * Parameter keys, used as the first element of the pairs given to the log methods or as bundle
     * keys.
     */
    object Property {
        const val VARIANT = "variant"
        const val PROFESSION = "profession"
        const val ID = "id"
        const val POSITION = "position"
        const val SCHEDULED = "scheduled"
        const val RATING = "rating"
        const val PLATFORM = "platform"
        const val ERROR = "error"
        const val TYPE = "type"
        const val SOCIAL_NET_NAME = "socialnetName"
        const val LOGIN_TYPE = "loginType"
        const val PERSON = "person"

        const val RATEME_ALREADY_RATED = "rateme_already_rated"
        const val RATEME_APPSTORE = "rateme_appstore"
        const val RATEME_APP_VERSION = "rateme_app_version"
        const val RATEME_FEEDBACK = "rateme_feedback"
        const val RATEME_LAUNCHES_AFTER = "rateme_launches_after"
    }

    fun getLoginType(): Single<String> {
        return authStorage.loadLogin()
            .map {
                when {
                    it.value == null -> "Unknown"
                    Patterns.EMAIL_ADDRESS.matcher(it.value).matches() -> LoginType.EMAIL
                    else -> LoginType.PHONE
                }
            }
    }

    /**
     * Passes a null bundle, so Firebase gets no parameters and AppMetrica gets an empty map.
     */
    fun logSimpleEvent(event: String) {
        logEvent(event, null)
    }

    /**
     * The person key is added after the caller's pairs, so it overrides any "person" pair. With no
     * auth data or no userId, null is stored under that key. logEvent then leaves the key out of
     * the AppMetrica map.
     */
    fun logEventWithUserId(event: String, vararg param: Pair<String, Any>) {
        val bundle = createArgs(param).also {
            it.putString(Property.PERSON, authManager.authData.value?.userId?.toString())
        }

        logEvent(event, bundle)
    }

    /**
     * Only String and Int values are kept, and other types such as Long, Double or Boolean are
     * silently dropped. A repeated key keeps the last value. For example, ("id", 5), ("rating",
     * 4.5), ("type", "x") gives a bundle with id=5 and type="x" only.
     */
    private fun createArgs(param: Array<out Pair<String, Any>>): Bundle {
        return Bundle().also {
            param.forEach { pair ->
                val (key, value) = pair
                when (value) {
                    is String -> it.putString(key, value)
                    is Int -> it.putInt(key, value)
                }
            }
        }
    }

    /**
     * With no pairs this sends an empty bundle, whereas logSimpleEvent sends null. A call written
     * as logEvent(name, null) resolves to the Bundle? overload instead.
     */
    fun logEvent(event: String, vararg param: Pair<String, Any>) {
        logEvent(event, createArgs(param))
    }

    /**
     * Reaches AppMetrica only, and the map is passed as is, without the String/Int filtering that
     * createArgs applies.
     */
    fun logEventYandexMetrica(event: String, param: Map<String, Any>) {
        YandexMetrica.reportEvent(event, param)
    }

    /**
     * Reaches AppMetrica only, and nothing is sent to Firebase.
     */
    fun logEventYandexMetricaNoParam(event: String) {
        YandexMetrica.reportEvent(event)
    }

    /**
     * Every bundle-based method ends here. Firebase receives the bundle unchanged, and then its
     * entries are copied into a map for AppMetrica. When params is null, AppMetrica still gets the
     * event, with an empty map.
     */
    fun logEvent(eventName: String, params: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)

        val map = mutableMapOf<String, Any>()
        params?.keySet()?.let { keys ->
            keys.forEach { key ->
                val value = params.get(key) ?: return@forEach
                map[key] = value
            }
        }
        YandexMetrica.reportEvent(eventName, map)
    }
}
