package ru.melrivel.android.analytics

/**
 * Списки ключей для параметров в аналитиках и метриках
 */
object ParamsKey {

    // параметры
    const val PARAMS = "params"

    // Пуш токен
    const val PUSH_TOKEN = "push_token"

    // Тип пуша
    const val PUSH_TYPE = "pushType"

    // Куплен ли вакансия тариф IRecomend вакансии
    const val VACANCIES_IN_MAIN = "vacancies_in_main"

    // Куплен ли вакансия тариф IRecomend в вакансиях похожей
    const val VACANCIES_IN_SIMILAR = "vacancies_in_similar"

    // Ключи для отдельных свойств вакансии
    const val VACANCY_ID = "vacancy_id"

    // id резюме
    const val RESUME_ID = "resume_id"

    // uuid
    const val UUID = "uuid"

    // id подписки
    const val SUBSCRIPTION_ID = "subscription_id"

    // gaid
    const val GAID = "gaid"

    // appsFlyerId
    const val APPS_FLYER_ID = "appsflyer_id"

    // ID_Menager
    const val ID_MANAGER = "id_manager"

    // Ключи для доп. параметров в дополнительных метриках
    const val ADDITIONAL = "additionally"

    // ключи для вакансии
    const val RATING = "rating"

    /**
     * Keys with the af_ prefix are sent in AppsFlyer-style events.
     */
    const val AF_PHONE = "af_phone"
    const val TEXT = "text"
    const val BANNER_TEXT = "banner_text"

    // Поисковые фильтры
    const val PARAM_FILTERS = "filters"

    // Источник перехода
    const val SOURCE = "source"

    // id специализации
    const val PARAM_SPECIALIZATION_ID = "specialization_id"

    // Радиус поиска
    const val RADIUS = "radius"

    // Тип аккаунта соцсети
    const val SOCIAL_SERVICE = "social_service"

    const val AF_PARAM_1 = "af_param_1"

    // ошибки
    const val ERRORS = "errors"

    const val MESSAGE_TEXT = "message_text"
    const val PHONE = "phone"
    const val PHONES = "phones"
    const val ID = "id"
    const val VARIANT = "variant"

    // Запланированные
    const val SCHEDULED = "scheduled"

    // ключи для метрик
    const val EVENT_ID_KEY_METRICS = "event_id"
    /**
     * This key and event_id are the only top-level keys in goalsContract. The other mapped keys
     * are nested under params.
     */
    const val DATE_TIME_KEY_METRICS = "date_time"
    const val MANUFACTURER_KEY_METRICS = "device_manufacturer"
    const val PERSON_ID_KEY_METRICS = "person_id"
    const val APP_ID_KEY_METRICS = "application_id"
    const val PLATFORM_KEY_METRICS = "platform"
    const val SCREEN_TAG_KEY_METRICS = "screen"
    const val USER_TAGS_KEY_METRICS = "user_tags"
    const val SDK_VERSION_KEY_METRICS = "sdk_version"
    const val USER_ID_KEY_METRICS = "user_id"
    const val PAGE_NUMBER_KEY_METRICS = "page_number"
    /**
     * Used both as a key of its own and as a parent of query in goalsContract. Renaming it moves
     * both.
     */
    const val SEARCH_PARAMS_KEY_METRICS = "search_params"
    const val PLATFORM_SCREEN_KEY_METRICS = "platform_screen"
    const val PLATFORM_VERSION_KEY_METRICS = "platform_version"
    const val KEY_USER_AGENT = "user_agent"
    const val EVENT_DATE_KEY_METRICS = "event_date"
    const val EVENT_TIMESTAMP_KEY_METRICS = "event_timestamp"
    const val DEVICE_MODEL_KEY_METRICS = "device_model"
    const val APP_BUILD = "app_build"
    const val VACANCY_IDS_KEY_METRICS = "vacancy_ids"
    /**
     * Sent under the name "ip", not a name derived from the constant.
     */
    const val DEVICE_IP_KEY_METRICS = "ip"
    const val MELRIVEL_RU_ID_KEY_METRICS = "melrivel_ru_id"
    const val REFERRER_KEY_METRICS = "referrer"

    const val APP_VERSION = "app_version"
    const val SEARCH_ID = "search_id"
    const val AF_CONTENT_TYPE = "af_content_type"
    const val AF_CONTENT_ID = "af_content_id"
    const val AF_REGISTRATION_METHOD = "af_registration_method"
    const val AF_ADREV_AD_TYPE = "af_adrev_ad_type"
    const val QUERY = "query"

    // ответ
    const val RESPONSE_ID = "response_id"
}
