/*
 * Logs an analytics event without blocking the caller. The stored id and the user-tags string are
 * read in parallel on the IO scheduler. They are written into the caller's own params map, and the
 * map is then handed to AnalyticsManager.logEventYandexMetrica. logEvent returns before any of
 * this happens, and the subscription is not kept, so a pending event cannot be cancelled. The
 * caller's map is mutated later on a background thread. The companion object holds the parameter
 * keys and event names that callers pass in.
 */
package ru.melrivel.app2.shared.analytics.rabotaruid

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import org.koin.core.context.GlobalContext

import ru.melrivel.app2.components.storage.other.OtherStorage
import ru.melrivel.app2.components.storage.rabotaruid.MelrivelRuIdStorage
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.analytics.AppsFlyerAnalyticsManager

/**
 * Adds the stored melrivel_ru_id, user tags and platform to each event before passing it to the
 * Yandex Metrica logger.
 */
class SendMelrivelRuIdAnalyticsManagerImpl(
    private val analyticsManager: AnalyticsManager,
    private val melrivelRuIdStorage: MelrivelRuIdStorage,
    private val otherStorage: OtherStorage
) : SendMelrivelRuIdAnalyticsManager {

    /**
     * Resolved from the global Koin container when the object is built, so Koin must already be
     * started or construction throws.
     */
    private var appsFlyerAnalyticsManager =
        GlobalContext.get().get<AppsFlyerAnalyticsManager>()

    override fun logEvent(event: String, params: MutableMap<String, Any>) {
        // Each source falls back to an empty string on error, so a failing storage read still logs
        // the event. For example, if the tag lookup fails, user_tags is sent as "".
        Single.zip(
            melrivelRuIdStorage.getMelrivelRuId().onErrorReturn { "" },
            otherStorage.getUserTagsString().onErrorReturn { "" },
            BiFunction<String, String, Pair<String, String>> { melrivelRuId: String, userTags: String ->
                Pair(melrivelRuId, userTags)
            }
        ).subscribeOn(Schedulers.io())
            .subscribe(
                { pair ->
                    params[MELRIVEL_RU_ID_KEY_METRICS] = pair.first
                    // These three puts overwrite any entries the caller placed under the same
                    // keys.
                    params[USER_TAGS_KEY_METRICS] = pair.second
                    // The platform value is a fixed literal and does not depend on the device.
                    params[PLATFORM_KEY_METRICS] = "Android"
                    analyticsManager.logEventYandexMetrica(event, params)
                },
                { throwable ->
                    throwable.printStackTrace()
                }
            )
    }

    /**
     * The lowercase constants are parameter keys for the params map. The upper-case constants are
     * event names, where hyphens join the words inside each underscore-separated segment.
     */
    companion object {
        const val MELRIVEL_RU_ID_KEY_METRICS = "melrivel_ru_id"
        const val USER_TAGS_KEY_METRICS = "user_tags"
        const val PLATFORM_KEY_METRICS = "platform"
        const val RESUME_ID_KEY_METRICS = "resume_id"
        const val VACANCY_ID_KEY_METRICS = "vacancy_id"
        const val SEARCH_ID_KEY_METRICS = "search_id"
        const val VACANCY_IDS_KEY_METRICS = "vacancy_ids"
        const val SUBSCRIPTION_ID_KEY_METRICS = "subscription_id"
        const val SEARCH_PARAMS_KEY_METRICS = "search_params"
        const val PHONE_KEY_METRICS = "phones"
        const val PHONES_KEY_METRICS = "phones"
        const val PAGE_NUMBER_KEY_METRICS = "page_number"

        const val REGISTRATION_FORM_CLICK_PHONE = "REGISTRATION-FORM_CLICK_PHONE"
        const val REGISTRATION_FORM_SUCCESS_RESPONSE = "REGISTRATION-FORM_SUCCESS_RESPONSE"
        const val REGISTRATION_FORM_SUCCESS_REGISTRATION =
            "REGISTRATION-FORM_SUCCESS_REGISTRATION"
        const val FILL_RESUME_FORM_SUCCESS_SAVE_RESUME = "FILL-RESUME-FORM_SUCCESS_SAVE-RESUME"
        const val CREATE_RESUME_FORM_SUCCESS_CREATE_RESUME =
            "REGISTRATION-FORM_SUCCESS_CREATE-RESUME"
        const val CHOOSE_RESUME_FORM_SUCCESS_RESPONSE = "CHOOSE-RESUME-FORM_SUCCESS_RESPONSE"
        const val CREATE_RESUME_FORM_SUCCESS_RESPONSE = "CREATE-RESUME-FORM_SUCCESS_RESPONSE"

        const val VACANCY_CLICK_CONTACTS = "VACANCY_CLICK_CONTACTS"
        const val VACANCY_CLICK_PHONE = "VACANCY_CLICK_PHONE"
        const val VACANCY_CLICK_FAVORITE = "VACANCY_CLICK_FAVORITE"
        const val VACANCY_SUCCESS_RESPONSE = "VACANCY_SUCCESS_RESPONSE"
        const val VACANCY_SEARCH_RESULTS_SHOW_PAGE = "VACANCY-SEARCH-RESULTS_SHOW_PAGE"
        const val VACANCY_SUBSCRIPTION_FORM_SUCCESS_SUBSCRIPTION =
            "VACANCY-SUBSCRIPTION-FORM_SUCCESS_SUBSCRIPTION"
    }
}
