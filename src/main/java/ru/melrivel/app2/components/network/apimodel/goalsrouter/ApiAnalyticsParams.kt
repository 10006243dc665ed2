package ru.melrivel.app2.components.network.apimodel.goalsrouter

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest

/**
 * Wire model for analytics event parameters; every field is nullable, so a caller sets only what
 * an event needs and leaves the rest null. Each property's JSON key comes from its SerializedName annotation,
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
    @field:SerializedName("screen") val screen: String?,
    @field:SerializedName("application_id") val applicationId: String?,
    @field:SerializedName("platform") val platform: String?,
    @field:SerializedName("platform_screen") val platformScreen: String?,
    @field:SerializedName("user_agent") val userAgent: String?,
    @field:SerializedName("app_build") val appBuild: String?,
    @field:SerializedName("app_version") val appVersion: String?,
    @field:SerializedName("appsflyer_id") val appsflyerId: String?,
    @field:SerializedName("event_timestamp") val eventTimestamp: Long?,
    @field:SerializedName("uuid") val uuid: String?,
    @field:SerializedName("idfa") val idfa: String?,
    @field:SerializedName("push_token") val pushToken: String?,
    @field:SerializedName("platform_version") val platformVersion: String?,
    @field:SerializedName("ip") val ip: String?,
    @field:SerializedName("melrivel_ru_id") val melrivelRuId: String?,
    @field:SerializedName("phone") val phone: String?,
    @field:SerializedName("afPhone") val afPhone: String?,
    @field:SerializedName("id_manager") val managerId: String?,
    @field:SerializedName("user_id") val userId: String?,
    @field:SerializedName("radius") val radius: Int?,
    @field:SerializedName("errors") val errors: String?,
    @field:SerializedName("message_ids") val messageIds: List<Int>?,
    @field:SerializedName("messageText") val messageText: String?,
    @field:SerializedName("type") val typeOf: String?,
    @field:SerializedName("device_manufacturer") val deviceManufacturer: String?,
    @field:SerializedName("device_model") val deviceModel: String?,
    @field:SerializedName("af_content_type") val afContentType: String?,
    @field:SerializedName("af_registration_method") val afRegistrationMethod: String?,
    @field:SerializedName("af_adrev_ad_type") val afAdrevAdType: String?,
    @field:SerializedName("social_service") val socialService: String?,
    @field:SerializedName("search_id") val searchId: String?,
    @field:SerializedName("phones") val phones: List<String>?,
    @field:SerializedName("vacancy_ids") val vacancyIds: List<Int>?,
    @field:SerializedName("page_number") val pageNumber: Int?,
    @field:SerializedName("subscription_id") val subscriptionId: Int?,
    @field:SerializedName("query") val query: String?,
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName("variant") val variant: String?,
    @field:SerializedName("scheduled") val scheduled: String?,
    @field:SerializedName("pushType") val pushType: String?,
    @field:SerializedName("search_params") val search: ApiV5SearchRequest?,
    @field:SerializedName("user_tags") val userTags: List<Map<String, Any>>?,
    @field:SerializedName("additionally") val additionally: Map<String, Any>?,
    @field:SerializedName("vacancy_id") val vacancyId: Int?,
    @field:SerializedName("resume_id") val resumeId: Int?,
    @field:SerializedName("company_id") val companyId: Int?,
    @field:SerializedName("person_id") val personId: Int?,
    @field:SerializedName("region_id") val regionId: Int?,
    @field:SerializedName("response_id") val responseId: Int?,
    @field:SerializedName("response_ids") val responseIds: List<Int>?,
    @field:SerializedName("af_c_id") val afCampaignId: String?,
    @field:SerializedName("af_channel") val afChannel: String?,
    @field:SerializedName("af_media_type") val afMediaType: String?,
    @field:SerializedName("galvenor_uuid") val galvenorDeviceUUID: String?,
    @field:SerializedName("appmetrica_device_id") val appMetricaDeviceId: String?,
    @field:SerializedName("recommendation_id") val recommendationId: String?,
    @field:SerializedName("session_id") val session: String?,
    @field:SerializedName("utm_source") val utmSource: String?,
    @field:SerializedName("utm_medium") val utmMedium: String?,
    @field:SerializedName("utm_campaign") val utmCampaign: String?,
    @field:SerializedName("utm_content") val utmContent: String?,
    @field:SerializedName("sdk_version") val sdkVersion: Int?,
    @field:SerializedName("event_date") val eventDate: Long?,
    @field:SerializedName("referrer") val referrer: String?,
    @field:SerializedName("gaid") val gaid: String?,
    @field:SerializedName("vacancies_in_main") val vacanciesInMain: Int?,
    @field:SerializedName("vacancies_in_similar") val vacanciesInSimilar: Int?,
    @field:SerializedName("af_param_1") val afParam1: Int?,
    @field:SerializedName("feature_toggle") val featureToggle: List<Any>?
)
