/*
 * Builds analytics events by merging the caller's parameters with device, app and identity fields,
 * then hands them to AppsFlyer, a goals router and Yandex Metrica. Both public methods go through
 * prepareParams. It fills a fresh map synchronously, then runs the settings load step, then zips
 * seven identity sources into a second map on the io scheduler. Finally it calls the chosen sender
 * on the main thread with the merged map. A failing identity source becomes an empty value, but a
 * failure in the load step is only printed and no event is sent.
 */
package ru.melrivel.app2.shared.analytics.ablanalytics

import android.os.Build
import android.preference.PreferenceManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import ru.melrivel.app2.app.App
import java.util.Optional
import ru.melrivel.app2.components.storage.data.datasource.UserTagModelStorage
import ru.melrivel.app2.components.storage.other.OtherStorage
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.analytics.AppsFlyerAnalyticsManager
import ru.melrivel.app2.shared.managers.settings.SettingsAppManager
import ru.melrivel.app2.shared.usecase.advertising.GetGAIDUseCase
import ru.melrivel.app2.shared.usecase.firebase.GetFirebaseIdUseCase
import ru.melrivel.app2.shared.usecase.firebase.GetFirebasePushTokenUseCase
import ru.melrivel.app2.shared.usecase.getappsflyerid.GetAppsFlyerIdUseCase
import ru.melrivel.app2.shared.usecase.rabotaruid.GetMelrivelRuIdUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase

/**
 * Holds only the injected dependencies, so calls share no mutable state and each call starts its
 * own independent Rx subscription.
 */
class ABTestAnalyticsManagerImpl(
    private val analyticsManager: AnalyticsManager,
    private val appsFlyerAnalyticsManager: AppsFlyerAnalyticsManager,
    private val getMelrivelRuIdUseCase: GetMelrivelRuIdUseCase,
    private val authStorageUseCase: AuthStorageUseCase,
    private val otherStorage: OtherStorage,
    private val getAppsFlyerIdUseCase: GetAppsFlyerIdUseCase,
    private val settingsAppManager: SettingsAppManager,
    private val getGAIDUseCase: GetGAIDUseCase,
    private val getFirebaseIdUseCase: GetFirebaseIdUseCase,
    private val getFirebasePushTokenUseCase: GetFirebasePushTokenUseCase
) : ABTestAnalyticsManager {

    private val TAG = ABTestAnalyticsManagerImpl::class.java.simpleName

    /**
     * Returns before anything is sent; once the parameters are ready, sendAnalyticsEvents delivers
     * the event to all three destinations.
     */
    override fun logEvent(screenId: String, event: String, params: Map<String, Any>) {
        prepareParams(screenId, event, params, ::sendAnalyticsEvents)
    }

    override fun sendStartApplicationEvent() {
        // The launch event has no screen and no caller parameters, and it goes only to AppsFlyer
        // and the goals router, in that order, skipping Yandex Metrica.
        prepareParams(
            "",
            "AF_APP_LAUNCH",
            mutableMapOf(),
            { event: String, params: Map<String, Any> ->
                appsFlyerAnalyticsManager.logAppsFlyerEvent(event, params)
                appsFlyerAnalyticsManager.sendInGoalsRouterEvents(event, params)
            }
        )
    }

    /**
     * Shared builder: the sendEvent callback decides where the finished map goes, and it runs
     * asynchronously on the main thread.
     */
    private fun prepareParams(
        screenId: String,
        event: String,
        params: Map<String, Any>,
        sendEvent: (event: String, params: Map<String, Any>) -> Unit
    ) {
        // Copying leaves the caller's map untouched. Caller keys that match the fixed keys below
        // are overwritten, e.g. a caller "platform" becomes "android".
        val eventParams = mutableMapOf<String, Any>()
        eventParams.putAll(params)
        // Mirrors the vacancy id into af_param_1, so {"vacancy_id": 123} also yields af_param_1 =
        // 123.
        if (params.containsKey("vacancy_id")) {
            eventParams[ParamsKey.AF_PARAM_1] = params["vacancy_id"] ?: 0
        }
        // Evaluated synchronously on the calling thread, unlike the identity values fetched later.
        eventParams[ParamsKey.APPS_FLYER_ID] = getAppsFlyerIdUseCase()
        eventParams[ParamsKey.PLATFORM_KEY_METRICS] = "android"
        eventParams[ParamsKey.MANUFACTURER_KEY_METRICS] = Build.MANUFACTURER
        eventParams[ParamsKey.DEVICE_MODEL_KEY_METRICS] = Build.MODEL
        eventParams[ParamsKey.PLATFORM_VERSION_KEY_METRICS] = Build.VERSION.RELEASE
        eventParams[ParamsKey.SDK_VERSION_KEY_METRICS] = Build.VERSION.SDK_INT
        eventParams[ParamsKey.EVENT_ID_KEY_METRICS] = event
        // Date and timestamp come from two separate clock reads, so they can differ by a
        // millisecond.
        eventParams[ParamsKey.EVENT_DATE_KEY_METRICS] = System.currentTimeMillis()
        eventParams[ParamsKey.EVENT_TIMESTAMP_KEY_METRICS] = System.currentTimeMillis()
        eventParams[ParamsKey.APP_ID_KEY_METRICS] = "10"

        // The referrer is read from preferences twice and is added only when non-blank; otherwise
        // the key is absent.
        if (getReferrer().isNotBlank()) {
            eventParams[ParamsKey.REFERRER_KEY_METRICS] = getReferrer()
        }
        // Holds the first non-loopback IPv4 address, or an empty string.
        eventParams[ParamsKey.DEVICE_IP_KEY_METRICS] = getLocalIpAddress()
        eventParams[ParamsKey.SCREEN_TAG_KEY_METRICS] = screenId
        eventParams[ParamsKey.KEY_USER_AGENT] = "Android ${Build.VERSION.RELEASE}"
        // Version and build are fixed literals sent with every event.
        eventParams[ParamsKey.APP_VERSION] = "4.9.2"
        eventParams[ParamsKey.APP_BUILD] = "2020080313"

        // The load step must finish before the identity values are read; subscribeOn puts both on
        // io, and observeOn moves delivery to the main thread.
        settingsAppManager.loadAndSaveMelrivelRuIdAndUserTagsIfNeed()
            .flatMap { getDataForSendEvent() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Identity values overwrite same-named entries already present, such as a
                // caller-supplied "user_id".
                eventParams.putAll(it)
                sendEvent.invoke(event, eventParams)
            }, {
                // On error the stack trace is printed and sendEvent is never invoked, so the event
                // is lost.
                it.printStackTrace()
            })
    }

    /**
     * Each source falls back to an empty value, so one failing source cannot stop zip from
     * emitting. The user id falls back to Optional.of(""), which the check below then treats as
     * absent.
     */
    private fun getDataForSendEvent(): Single<Map<String, Any>> =
        Single.zip(
            getMelrivelRuIdUseCase()
                .onErrorReturn { "" },
            otherStorage.getScreenType()
                .onErrorReturn { "" },
            otherStorage.getUserTagsList()
                .onErrorReturn { listOf() },
            authStorageUseCase.loadUserId()
                .onErrorReturn { Optional.of("") },
            getFirebaseIdUseCase()
                .onErrorReturn { "" },
            getFirebasePushTokenUseCase()
                .onErrorReturn { "" },
            getGAIDUseCase()
                .onErrorReturn { "" },
            { melrivelRuId: String?,
              screenType: String,
              userTags: List<UserTagModelStorage>,
              userId: Optional<String>,
              firebaseId: String,
              pushToken: String,
              gaid: String
              ->
                val paramMap = mutableMapOf<String, Any>(
                    ParamsKey.MELRIVEL_RU_ID_KEY_METRICS to melrivelRuId.orEmpty(),
                    ParamsKey.PLATFORM_SCREEN_KEY_METRICS to screenType,
                    ParamsKey.UUID to firebaseId,
                    ParamsKey.PUSH_TOKEN to pushToken,
                    ParamsKey.GAID to gaid,
                    ParamsKey.USER_TAGS_KEY_METRICS to userTags
                )
                // A user id is added, under both person_id and user_id, only when it is present
                // and non-empty; Optional.empty() or "" leaves both keys out.
                if (!userId.orElse(null).isNullOrEmpty()) {
                    paramMap[ParamsKey.PERSON_ID_KEY_METRICS] = userId.get()
                    paramMap[ParamsKey.USER_ID_KEY_METRICS] = userId.get()
                }
                // Returns a read-only copy of the assembled map.
                paramMap.toMap()
            })
            .subscribeOn(Schedulers.io())

    /**
     * Delivers to the goals router first, then Yandex Metrica, then AppsFlyer, all with the same
     * map.
     */
    private fun sendAnalyticsEvents(event: String, params: Map<String, Any>) {
        appsFlyerAnalyticsManager.sendInGoalsRouterEvents(event, params)
        analyticsManager.logEventYandexMetrica(event, params)
        appsFlyerAnalyticsManager.logAppsFlyerEvent(event, params)
    }

    /**
     * Reads the default shared preferences through the application context, mapping a missing or
     * null value to "".
     */
    private fun getReferrer(): String {
        return PreferenceManager.getDefaultSharedPreferences(App.appContext)
            .getString("APP_REFERRER_KEY", "") ?: ""
    }

    private fun getLocalIpAddress(): String {
        try {
            val ifaces = NetworkInterface.getNetworkInterfaces()
            while (ifaces.hasMoreElements()) {
                val iface = ifaces.nextElement()
                val addrs = iface.inetAddresses
                while (addrs.hasMoreElements()) {
                    val addr = addrs.nextElement()
                    if (!addr.isLoopbackAddress) {
                        if (addr is Inet4Address) {
                            return addr.hostAddress ?: ""
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            // A SocketException ends the search and falls through to the empty-string result.
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * Key names used in the event maps; keys not set in this class are only constants here.
     */
    object ParamsKey {
        const val AF_PARAM_1 = "af_param_1"

        const val DATE_TIME_KEY_METRICS = "date_time"
        const val PAGE_NUMBER_KEY_METRICS = "page_number"
        const val PERSON_ID_KEY_METRICS = "person_id"
        const val USER_ID_KEY_METRICS = "user_id"
        const val PLATFORM_KEY_METRICS = "platform"
        const val MANUFACTURER_KEY_METRICS = "device_manufacturer"
        const val DEVICE_MODEL_KEY_METRICS = "device_model"
        const val PLATFORM_VERSION_KEY_METRICS = "platform_version"
        const val SDK_VERSION_KEY_METRICS = "sdk_version"
        const val EVENT_ID_KEY_METRICS = "event_id"
        const val EVENT_DATE_KEY_METRICS = "event_date"
        const val EVENT_TIMESTAMP_KEY_METRICS = "event_timestamp"
        const val APP_ID_KEY_METRICS = "application_id"
        const val REFERRER_KEY_METRICS = "referrer"
        const val DEVICE_IP_KEY_METRICS = "ip"
        const val SCREEN_TAG_KEY_METRICS = "screen"
        const val KEY_USER_AGENT = "user_agent"
        const val APP_VERSION = "app_version"
        const val APP_BUILD = "app_build"

        const val MELRIVEL_RU_ID_KEY_METRICS = "melrivel_ru_id"
        const val APPS_FLYER_ID = "appsflyer_id"
        const val PLATFORM_SCREEN_KEY_METRICS = "platform_screen"

        const val VACANCY_ID = "vacancy_id"
        const val RESUME_ID = "resume_id"
        const val SUBSCRIPTION_ID = "subscription_id"
        const val MESSAGE_TEXT = "message_text"
        const val QUERY = "query"
        const val SEARCH_ID = "search_id"
        const val PHONE = "phone"
        const val PHONES = "phones"
        const val RADIUS = "radius"
        const val PUSH_TOKEN = "push_token"
        const val UUID = "uuid" // firebaseId
        const val GAID = "gaid"

        const val VACANCY_IDS_KEY_METRICS = "vacancy_ids"
        const val SEARCH_PARAMS_KEY_METRICS = "search_params"
        const val SOCIAL_SERVICE = "social_service"

        const val USER_TAGS_KEY_METRICS = "user_tags"

        const val ERRORS = "errors"
        const val ADDITIONAL = "additionally"
    }

    /**
     * String values for on/off parameters.
     */
    object Param {
        const val ON = "on"
        const val OFF = "off"
    }

    /**
     * String values identifying a social login service.
     */
    object SocialName {
        const val VK = "vk"
        const val GOOGLE = "google"
        const val FACEBOOK = "fb"
        const val YANDEX = "yandex"
        const val MAIL_RU = "mailru"
        const val SBER_ID = "zaltafen"
        const val OK = "ok"
    }

    /**
     * String values distinguishing phone and tablet screen types.
     */
    object DeviceScreenType {
        const val PHONE_TYPE = "mobile"
        const val TABLET_TYPE = "tablet"
    }
}
