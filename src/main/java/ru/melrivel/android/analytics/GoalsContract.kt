/*
 * Maps parameter key names to lists of other key names. The event id and date time keys map to
 * empty lists, most keys map to baseKeys alone, and a few map to baseKeys plus ADDITIONAL, with
 * the specialization id also adding filters.
 */
package ru.melrivel.android.analytics

/**
 * This one list object is shared by every entry that uses baseKeys directly; entries built with +
 * get their own new list instead.
 */
private val baseKeys = mutableListOf(
    ParamsKey.PARAMS
)

/**
 * QUERY appears twice, and mapOf keeps the later pair, so QUERY maps to ["params",
 * "search_params"]. A key that is not listed returns null from get.
 */
val goalsContract = mapOf(
    ParamsKey.EVENT_ID_KEY_METRICS to emptyList(),
    ParamsKey.DATE_TIME_KEY_METRICS to emptyList(),
    ParamsKey.VACANCY_ID to baseKeys,
    ParamsKey.RESUME_ID to baseKeys,
    ParamsKey.PERSON_ID_KEY_METRICS to baseKeys,
    ParamsKey.MANUFACTURER_KEY_METRICS to baseKeys,
    ParamsKey.APP_ID_KEY_METRICS to baseKeys,
    ParamsKey.APP_VERSION to baseKeys,
    ParamsKey.SCREEN_TAG_KEY_METRICS to baseKeys,
    ParamsKey.APPS_FLYER_ID to baseKeys,
    ParamsKey.PUSH_TOKEN to baseKeys,
    ParamsKey.UUID to baseKeys,
    ParamsKey.GAID to baseKeys,
    ParamsKey.PLATFORM_SCREEN_KEY_METRICS to baseKeys,
    ParamsKey.EVENT_TIMESTAMP_KEY_METRICS to baseKeys,
    ParamsKey.PLATFORM_VERSION_KEY_METRICS to baseKeys,
    ParamsKey.PLATFORM_KEY_METRICS to baseKeys,
    ParamsKey.DEVICE_IP_KEY_METRICS to baseKeys,
    ParamsKey.MELRIVEL_RU_ID_KEY_METRICS to baseKeys,
    ParamsKey.KEY_USER_AGENT to baseKeys,
    ParamsKey.DEVICE_MODEL_KEY_METRICS to baseKeys,
    ParamsKey.APP_BUILD to baseKeys,
    ParamsKey.USER_TAGS_KEY_METRICS to baseKeys,
    ParamsKey.USER_ID_KEY_METRICS to baseKeys,
    ParamsKey.PHONE to baseKeys,
    ParamsKey.AF_PHONE to baseKeys,
    ParamsKey.ID_MANAGER to baseKeys,
    ParamsKey.RADIUS to baseKeys,
    ParamsKey.ERRORS to baseKeys,
    ParamsKey.MESSAGE_TEXT to baseKeys,
    ParamsKey.AF_CONTENT_TYPE to baseKeys,
    ParamsKey.AF_REGISTRATION_METHOD to baseKeys,
    ParamsKey.AF_ADREV_AD_TYPE to baseKeys,
    ParamsKey.SOCIAL_SERVICE to baseKeys,
    ParamsKey.SEARCH_ID to baseKeys,
    ParamsKey.PHONES to baseKeys,
    ParamsKey.VACANCY_IDS_KEY_METRICS to baseKeys,
    ParamsKey.PAGE_NUMBER_KEY_METRICS to baseKeys,
    ParamsKey.SUBSCRIPTION_ID to baseKeys,
    ParamsKey.QUERY to baseKeys,
    ParamsKey.ID to baseKeys,
    ParamsKey.VARIANT to baseKeys,
    ParamsKey.SCHEDULED to baseKeys,
    ParamsKey.PUSH_TYPE to baseKeys,
    ParamsKey.QUERY to baseKeys + ParamsKey.SEARCH_PARAMS_KEY_METRICS,
    ParamsKey.SEARCH_PARAMS_KEY_METRICS to baseKeys,
    ParamsKey.RATING to baseKeys + ParamsKey.ADDITIONAL,
    ParamsKey.TEXT to baseKeys + ParamsKey.ADDITIONAL,
    ParamsKey.BANNER_TEXT to baseKeys + ParamsKey.ADDITIONAL,
    ParamsKey.PARAM_FILTERS to baseKeys + ParamsKey.ADDITIONAL,
    ParamsKey.SOURCE to baseKeys + ParamsKey.ADDITIONAL,
    ParamsKey.PARAM_SPECIALIZATION_ID to baseKeys + ParamsKey.ADDITIONAL + ParamsKey.PARAM_FILTERS,
    ParamsKey.REFERRER_KEY_METRICS to baseKeys,
    ParamsKey.RESPONSE_ID to baseKeys
)
