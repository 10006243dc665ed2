/*
 * Sends analytics two ways: straight to the AppsFlyer SDK, and as goals events posted through
 * AppsFlyerAnalyticsRepository. Goals events take the current user id from AuthManager. The
 * one-argument path also adds an id manager value read from AuthStorage. The conversion listener
 * writes that value, along with a phone value, from the af_sub1 and af_sub2 conversion keys. The
 * stored id can therefore reach goals events only after onInstallConversionDataLoaded has run and
 * conversion data has arrived. Goals requests run on the RxJava io scheduler, and errors are
 * printed rather than passed to the caller.
 */
package ru.melrivel.app2.shared.analytics

import android.content.Context
import android.text.format.Formatter
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import org.koin.core.context.GlobalContext
import ru.melrivel.app2.components.storage.auth.AuthStorage
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.repository.analytics.AppsFlyerAnalyticsRepository

class AppsFlyerAnalyticsManager(
    private val authManager: AuthManager,
    private val authStorage: AuthStorage,
    private val appsFlyerAnalyticsRepository: AppsFlyerAnalyticsRepository
) {

    /**
     * Gets the Context from Koin's global container, so Koin must already be started with a
     * Context bound; params may be null.
     */
    fun logAppsFlyerEvent(eventName: String, params: Map<String, Any>? = null) {
        AppsFlyerLib.getInstance().logEvent(GlobalContext.get().get<Context>(), eventName, params)
    }

    fun setCustomerUserId(id: String) {
        GlobalContext.get().get<Context>()
        AppsFlyerLib.getInstance().setCustomerUserId(id)
    }

    /**
     * Only successful conversion data is acted on; the attribution and failure callbacks do
     * nothing.
     */
    fun onInstallConversionDataLoaded(context: Context) {
        AppsFlyerLib.getInstance()
            .registerConversionListener(context, object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(p0: MutableMap<String, Any>?) {
                    // Null or empty data saves nothing. Only af_sub1 and af_sub2 are read, and
                    // each value is stringified and saved without waiting for the write. For
                    // example, {af_sub1=123, af_status=Organic} saves "123" as the id manager and
                    // ignores af_status.
                    if (!p0.isNullOrEmpty()) {
                        p0.keys.forEach { key ->
                            if (key == ConversionData.AF_SUB1) {
                                authStorage.saveAppsFlyerIdManager(p0.getValue(key).toString()).subscribe()
                            }
                            if (key == ConversionData.AF_SUB2) {
                                authStorage.saveAppsFlyerPhone(p0.getValue(key).toString()).subscribe()
                            }
                        }
                    }
                }

                override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {}

                override fun onAttributionFailure(p0: String?) {}

                override fun onConversionDataFail(p0: String?) {}

            })
    }

    /**
     * userId is null when AuthManager holds no auth data; the event is then sent without user_id.
     */
    fun sendInGoalsRouterEvents(eventName: String) {
        val userId = authManager.authData.value?.let { it.userId.toString() }
        getIDManagerFromAppsOneLink(eventName, userId)
    }

    /**
     * Unlike the one-argument overload, this never reads the stored id manager, so only the
     * caller's params plus user_id are sent.
     */
    fun sendInGoalsRouterEvents(eventName: String, params: Map<String, Any>) {
        val userId = authManager.authData.value?.let { it.userId.toString() }
        sendRequestInGoalsEvent(eventName, userId, idManager = null, params = params)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                }
            )
    }

    /**
     * Despite the name, this sends a goals event: the stored value, when loaded, is passed on as
     * the manager id.
     */
    fun getIDManagerFromAppsOneLink(eventName: String, userId: String?) {
        // If loading fails, the error branch resends the same event with no id manager, so the
        // event still goes out; only a failure of that second send reaches onError.
        authStorage.loadAppsFlyerIdManager()
            .flatMapCompletable { idManager ->
                sendRequestInGoalsEvent(eventName,
                    userId,
                    idManager = idManager)
            }
            .onErrorResumeNext {
                sendRequestInGoalsEvent(eventName, userId, idManager = null)
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                }
            )
    }

    private fun sendRequestInGoalsEvent(
        eventName: String,
        userId: String?,
        idManager: String?,
        params: Map<String, Any> = emptyMap()
    ): Completable {
        // fromCallable defers building the payload, timestamp included, until subscription, so the
        // work happens on the io scheduler the callers choose.
        return Single.fromCallable {
            // Works on a copy, so the caller's map is untouched. These keys are dropped from the
            // nested params; event_id is instead set at the top level from eventName.
            val filteredParams = params.toMutableMap().apply {
                remove("device_manufacturer")
                remove("device_model")
                remove("sdk_version")
                remove("event_date")
                remove("event_id")
                // The signed-in user and the AppsFlyer manager, when known, go with every event.
                userId?.let { this["user_id"] = it }
                idManager?.let { this["id_manager"] = it }
            }
            val goalParam = HashMap<String, Any>()
            // The params key is omitted when nothing remains. Example: eventName showContacts,
            // userId 42, no id manager and no params gives [{params={user_id=42},
            // event_id=showContacts, date_time=<seconds>}].
            if (filteredParams.isNotEmpty()) {
                goalParam["params"] = filteredParams
            }
            goalParam.apply {
                this["event_id"] = eventName
                // Unix time in whole seconds, from milliseconds divided by 1000.
                this["date_time"] = System.currentTimeMillis() / 1000
            }
            // The repository is handed a one-element list holding this event.
            listOf(goalParam)
        }.flatMapCompletable {
            appsFlyerAnalyticsRepository.sendEventGoalsAnalytics(it)
        }
    }

    /**
     * Walks every interface and returns the first non-loopback address, formatted from its
     * hashCode. Returns null when no such address exists or when listing the interfaces throws
     * SocketException.
     */
    fun getLocalIpAddress(): String? {
        try {
            val interfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface: NetworkInterface = interfaces.nextElement()
                val ips: Enumeration<InetAddress> = networkInterface.inetAddresses
                while (ips.hasMoreElements()) {
                    val ip: InetAddress = ips.nextElement()
                    if (!ip.isLoopbackAddress) return Formatter.formatIpAddress(ip.hashCode())
                }
            }
        } catch (e: SocketException) {
        }
        return null
    }

    object Events {
        /**
         * Classic events
         */
        const val AF_COMPLETE_REGISTRATION = "af_complete_registration"
        const val AF_LOGIN = "af_login"
        const val AF_SEARCH = "af_search"
        const val AF_CONTENT_VIEW = "af_content_view"

        //Main screen
        const val AF_CLICK_MAIN_SCREEN_ADD_RESUME = "click_mainScreen_addResume"
        const val AF_CLICK_MAIN_SCREEN_HISTORY = "click_mainScreen_history"
        const val AF_CLICK_MAIN_SCREEN_SEARCH_VACANCIES = "click_mainScreen_searchVacancies"
        const val AF_CLICK_MAIN_SCREEN_POPULAR_PROFESSION = "click_mainScreen_popularProfessions"

        /**
         * Banner
         */
        const val AF_BANNER_1_CLOSE = "banner_1state_close"
        const val AF_BANNER_1_SHOW = "banner_1state_show"
        const val AF_BANNER_2_CLOSE = "banner_2state_close"
        const val AF_BANNER_2_SHOW = "banner_2state_show"
        const val AF_BANNER_3_CLOSE = "banner_3state_close"
        const val AF_BANNER_3_SHOW = "banner_3state_show"

        /**
         * For you, On map, Near by
         */
        const val AF_VIEW_PAGE_VACANCY_LIST_FOR_YOU = "viewPage_vacancyListForYou"
        const val AF_CLICK_FOR_YOU_VACANCY_LIST_FROM_NEAR_BY = "clickForYou_vacancyList_fromNearby"
        const val AF_CLICK_FOR_YOU_VACANCY_LIST_FROM_ON_MAP = "clickForYou_vacancyList_fromOnMap"

        const val AF_VIEW_PAGE_VACANCY_LIST_ON_MAP = "viewPage_vacancyListOnMap"
        const val AF_CLICK_ON_MAP_VACANCY_LIST_FROM_FOR_YOU = "clickOnMap_vacancyList_fromForYou"
        const val AF_CLICK_ON_MAP_VACANCY_LIST_FROM_NEAR_BY = "clickOnMap_vacancyList_fromNearby"

        const val AF_VIEW_PAGE_VACANCY_LIST_NEAR_BY = "viewPage_vacancyListNearby"
        const val AF_CLICK_NEAR_BY_VACANCY_LIST_FROM_FOR_YOU = "clickNearby_vacancyList_fromForYou"
        const val AF_CLICK_NEAR_BY_VACANCY_LIST_FROM_ON_MAP = "clickNearby_vacancyList_fromOnMap"

        /**
         * In app purchase
         */
        const val AF_PURCHASE = "af_purchase"

        /**
         * Tutorial
         */
        const val AF_TUTORIAL_COMPLETION = "af_tutorial_completion"

        /**
         * Achievement
         */
        const val AF_LEVEL_ACHIEVED = "af_level_achieved"
        const val AF_ACHIEVEMENT_UNLOCKEDCOPIED = "af_achievement_unlockedCopied"

        /**
         * Travel booking
         */
        const val AF_TRAVEL_BOOKING = "af_travel_booking"

        /**
         * Ad click
         */
        const val AF_AD_CLICK = "af_ad_click"
    }

    object GoalsParams {
        const val SUCCESS_RESPONSE_SUMMARY_WINDOW = "success_responseSummaryWindow"
        const val SUCCESS_RESPONSE_WITHOUT_SUMMARY_WINDOW = "success_responseWithoutSummaryWindow"
        const val PUBLISH_RESUME_WINDOW = "publish_resumeWindow"
        const val SUCCESS_REGISTRATION_WINDOW = "success_registrationWindow"
        const val SUCCESS_SOCIAL_LOGIN_WINDOW = "success_socialLoginWindow"
        const val SUCCESS_LOGIN_WINDOW = "success_loginWindow"
        const val START_MAIN_SCREEN_FROM_INTRO = "start_mainScreen_from_intro"
        const val START_SPLASH_SCREEN = "start_splashScreen"
        const val SHOW_CONTACTS = "showContacts"
        const val PUSH_OPEN = "PUSH_OPEN"
    }

    /**
     * KEY_PARAMS
     */
    object KeyParams {
        const val PROFESSIONS = "professions"
    }

    /**
     * Of these keys, only AF_SUB1 and AF_SUB2 are read by the conversion listener above.
     */
    object ConversionData {
        const val AF_STATUS = "af_status"
        const val AF_SUB1 = "af_sub1"
        const val AF_SUB2 = "af_sub2"
        const val IS_FIRST_LAUNCH = "is_first_launch"
    }

    object Property {
        const val AF_CONTENT_TYPE = "af_content_type"
        const val AF_PARAM_1 = "af_param_1"
        const val AF_ADREV_AD_TYPE = "af_adrev_ad_type"
        const val AF_CONTENT_ID = "af_content_id"
        const val AF_REGISTRATION_METHOD = "af_registration_method"
    }

    object ContentType {
        const val RESPONSE = "response"
        const val QUICK_RESPONSE = "quickresponse"
        const val VIEW_CONTACTS = "viewcontacts"
        const val SBERBANK_ID = "SberbankID"
    }

    object RegistrationMethod {
        const val PHONE = "phone"
        const val EMAIL = "email"
        const val SOCAIL = "social"
    }
}
