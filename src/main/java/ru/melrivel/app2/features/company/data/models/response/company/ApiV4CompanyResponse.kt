/*
 * Describes the company JSON payload that Gson turns into this data class, with each property
 * bound to its snake_case key through SerializedName rather than to its Kotlin name. Text fields,
 * nested objects and lists are nullable, so an absent key becomes null. Nested parts such as logo,
 * size and representations are separate response types, and the mapping file converts them into
 * domain values.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image

/**
 * Gson fills this class without calling its constructor, so Kotlin's non-null checks do not run.
 * If the id or any Boolean flag is missing from the JSON, it arrives as 0 or false instead of
 * failing. A property can be renamed only while its SerializedName key stays unchanged.
 */
data class ApiV4CompanyResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("offer_branches")
    val offerBranches: List<ApiV4OfferBranches>?,
    @SerializedName("logo")
    val logo: ApiV4Image?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("short_description")
    val shortDescription: String?,
    @SerializedName("description_pages")
    val descriptionPages: List<ApiV4DescriptionPages>?,
    @SerializedName("company_size")
    val companySize: ApiV4CompanySize?,
    @SerializedName("company_type_of_ownership")
    val companyTypeOfOwnership: ApiV4CompanyTypeOfOwnership?,
    @SerializedName("company_main_representation")
    val companyMainRepresentation: ApiV4CompanyRepresentation?,
    @SerializedName("is_direct_recruiter")
    val isDirectRecruiter: Boolean,
    @SerializedName("awards")
    val awards: List<String>?,
    @SerializedName("benefits")
    val benefits: List<ApiV4CompanyBenefits>?,
    @SerializedName("call_tracking_enabled")
    val callTrackingEnabled: Boolean,
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("status")
    val status: String?,
    @SerializedName("is_activated_recently")
    val isActivatedRecently: Boolean,
    @SerializedName("is_sbbol")
    val isSbbol: Boolean,
    @SerializedName("is_in_blacklist")
    val isInBlacklist: Boolean,
    @SerializedName("is_basic_solution_project")
    val isBasicSolutionProject: Boolean,
    @SerializedName("stats")
    val stats: ApiV4Stats?,
    @SerializedName("verifications")
    val verifications: List<ApiV4Verification>?,
    @SerializedName("medias")
    val medias: List<ApiV4CompanyMedia>?,
    @SerializedName("branding")
    val branding: ApiV4CompanyBranding?,
    @SerializedName("representations")
    val representations: List<ApiV4CompanyRepresentation>?,
    @SerializedName("settings")
    val settings: ApiV4CompanySettings?,
    @SerializedName("verification_markers")
    val verificationMarkers: ApiV4VerificationMarker?
)
