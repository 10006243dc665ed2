package ru.melrivel.app2.components.network.apimodel.goalsrouter

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest

/**
 * Wire model for analytics event parameters; every field is nullable, so a caller sets only what
 * an event needs and leaves the rest null. Each property's JSON key comes from its b_2 annotation,
 * not from the Kotlin name, so renaming a property leaves the payload unchanged while editing the
 * annotation string changes it. Several keys differ from their names: managerId is sent as
 * "id_manager", typeOf as "type", search as "search_params", session as "session_id", afCampaignId
 * as "af_c_id", galvenorDeviceUUID as "galvenor_uuid". Key styles are mixed too ("afPhone",
 * "messageText", "pushType" are camelCase beside snake_case keys), so a new key must match the
 * receiver exactly. The annotation targets the backing field, so serialization works through
 * fields. userTags, additionally and featureToggle hold Any values, so what they emit depends on
 * the runtime types put in them.
 */
class ApiAnalyticsParams(
    @field:b_2("screen") val screen: String?,
    @field:b_2("application_id") val applicationId: String?,
    @field:b_2("platform") val platform: String?,
    @field:b_2("platform_screen") val platformScreen: String?,
    @field:b_2("user_agent") val userAgent: String?,
    @field:b_2("app_build") val appBuild: String?,
    @field:b_2("app_version") val appVersion: String?,
    @field:b_2("appsflyer_id") val appsflyerId: String?,
    @field:b_2("event_timestamp") val eventTimestamp: Long?,
    @field:b_2("uuid") val uuid: String?,
    @field:b_2("idfa") val idfa: String?,
    @field:b_2("push_token") val pushToken: String?,
    @field:b_2("platform_version") val platformVersion: String?,
    @field:b_2("ip") val ip: String?,
    @field:b_2("melrivel_ru_id") val melrivelRuId: String?,
    @field:b_2("phone") val phone: String?,
    @field:b_2("afPhone") val afPhone: String?,
    @field:b_2("id_manager") val managerId: String?,
    @field:b_2("radius") val radius: Int?,
    @field:b_2("errors") val errors: String?,
    @field:b_2("message_ids") val messageIds: List<Int>?,
    @field:b_2("messageText") val messageText: String?,
    @field:b_2("type") val typeOf: String?,
    @field:b_2("device_manufacturer") val deviceManufacturer: String?,
    @field:b_2("device_model") val deviceModel: String?,
    @field:b_2("af_content_type") val afContentType: String?,
    @field:b_2("af_registration_method") val afRegistrationMethod: String?,
    @field:b_2("af_adrev_ad_type") val afAdrevAdType: String?,
    @field:b_2("social_service") val socialService: String?,
    @field:b_2("search_id") val searchId: String?,
    @field:b_2("phones") val phones: List<String>?,
    @field:b_2("vacancy_ids") val vacancyIds: List<Int>?,
    @field:b_2("page_number") val pageNumber: Int?,
    @field:b_2("subscription_id") val subscriptionId: Int?,
    @field:b_2("query") val query: String?,
    @field:b_2("id") val id: Int?,
    @field:b_2("variant") val variant: String?,
    @field:b_2("scheduled") val scheduled: String?,
    @field:b_2("pushType") val pushType: String?,
    @field:b_2("search_params") val search: ApiV5SearchRequest?,
    @field:b_2("user_tags") val userTags: List<Map<String, Any>>?,
    @field:b_2("additionally") val additionally: Map<String, Any>?,
    @field:b_2("vacancy_id") val vacancyId: Int?,
    @field:b_2("resume_id") val resumeId: Int?,
    @field:b_2("company_id") val companyId: Int?,
    @field:b_2("person_id") val personId: Int?,
    @field:b_2("region_id") val regionId: Int?,
    @field:b_2("response_id") val responseId: Int?,
    @field:b_2("response_ids") val responseIds: List<Int>?,
    @field:b_2("af_c_id") val afCampaignId: String?,
    @field:b_2("af_channel") val afChannel: String?,
    @field:b_2("af_media_type") val afMediaType: String?,
    @field:b_2("galvenor_uuid") val galvenorDeviceUUID: String?,
    @field:b_2("appmetrica_device_id") val appMetricaDeviceId: String?,
    @field:b_2("recommendation_id") val recommendationId: String?,
    @field:b_2("session_id") val session: String?,
    @field:b_2("utm_source") val utmSource: String?,
    @field:b_2("utm_medium") val utmMedium: String?,
    @field:b_2("utm_campaign") val utmCampaign: String?,
    @field:b_2("utm_content") val utmContent: String?,
    @field:b_2("sdk_version") val sdkVersion: Int?,
    @field:b_2("event_date") val eventDate: Long?,
    @field:b_2("referrer") val referrer: String?,
    @field:b_2("gaid") val gaid: String?,
    @field:b_2("vacancies_in_main") val vacanciesInMain: Int?,
    @field:b_2("vacancies_in_similar") val vacanciesInSimilar: Int?,
    @field:b_2("af_param_1") val afParam1: Int?,
    @field:b_2("feature_toggle") val featureToggle: List<Any>?
)
