/*
 * Holds one vacancy as Gson decodes it from JSON, with each annotated property bound to its
 * snake_case key through @SerializedName. Nested objects and lists map to other ApiV4 model types,
 * so decoding this class decodes the whole tree beneath it. Only salary, places, response, company
 * and placesSummary are typed nullable. The class has no logic of its own; as a data class it gets
 * equals, hashCode, copy and toString over all its constructor properties.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4Vacancy(
    @SerializedName("id")
    var id: Int,

    @SerializedName("title")
    var title: String,

    @SerializedName("salary")
    var salary: ApiV4Salary?,

    @SerializedName("description")
    var description: String,

    @SerializedName("short_description")
    var shortDescription: String,

    @SerializedName("places")
    var places: List<ApiV4Place>?,

    @SerializedName("contact_person")
    var contactPerson: ApiV4ContactPerson,

    @SerializedName("branding_settings")
    var brandingSettings: ApiV4BrandingSettings,

    @SerializedName("publish_start_at")
    var publishStartAt: String,

    @SerializedName("operating_schedule")
    var operatingSchedule: ApiV4OperatingScheduleResponse,

    @SerializedName("experience")
    var experience: ApiV4Experience,

    @SerializedName("education")
    var education: ApiV4Education,

    @SerializedName("is_promoted")
    var isPromoted: Boolean,

    @SerializedName("status")
    var status: String,

    @SerializedName("professional_areas")
    var professionalAreas: List<ApiV4ProfessionalArea>,

    @SerializedName("tariff_group")
    var tariffGroup: ApiV4TariffGroup,

    @SerializedName("is_favourite")
    var isFavourite: Boolean,

    var isWasShowed: Boolean = false,

    @SerializedName("response")
    val response: ApiV4VacancyInto? = null,

    @SerializedName("seo")
    var seo: ApiV4Seo,

    @SerializedName("company")
    var company: ApiV4Company?,

    @SerializedName("breadcrumbs")
    var breadcrumbs: List<ApiV4Breadcrumb>,

    @SerializedName("view_more_links")
    var viewMoreLinks: List<ApiV4ViewMoreLink>,

    @SerializedName("responded_recently")
    var respondedRecently: Boolean,

    @SerializedName("places_summary")
    var placesSummary: ApiV4PlacesSummary?,

    @SerializedName("query_groups")
    var queryGroups: List<ApiV4QueryGroup>,

    @SerializedName("penalty")
    var penalty: Int

)
