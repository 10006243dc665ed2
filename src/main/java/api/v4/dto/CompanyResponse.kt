/*
 * Holds the full company record sent by the v4 API, with each property tied to a JSON key by its
 * SerializedName annotation. Nested objects such as the main representation, the representations
 * list, settings, size and ownership type are separate data classes mapped the same way. Most
 * fields are nullable, so absent keys become null, while the Boolean and Int fields have no null
 * form and fall back to false or zero.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.company.company.ApiV4OfferBranches
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image

/**
 * companyMainRepresentation and representations both use CompanyRepresentation, so a change to
 * that class affects both. descriptionPages and verifications are List<Any>, so Gson fills their
 * items with generic maps, lists, strings and numbers. urTitle is declared non-null, but Gson's
 * reflective fill skips Kotlin's null checks, so a missing ur_title can still leave it null.
 */
data class CompanyResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("offer_branches") val offerBranches: List<ApiV4OfferBranches>?,
    @SerializedName("logo") val logo: ApiV4Image?,
    @SerializedName("type") val type: String?,
    @SerializedName("short_description") val shortDescription: String?,
    @SerializedName("description_pages") val descriptionPages: List<Any>?,
    @SerializedName("company_size") val companySize: CompanySize?,
    @SerializedName("company_type_of_ownership") val companyTypeOfOwnership: CompanyTypeOfOwnership?,
    @SerializedName("company_main_representation") val companyMainRepresentation: CompanyRepresentation?,
    @SerializedName("is_direct_recruiter") val isDirectRecruiter: Boolean,
    @SerializedName("awards") val awards: List<String>?,
    @SerializedName("benefits") val benefits: List<ApiV4CompanyBenefits>?,
    @SerializedName("call_tracking_enabled") val callTrackingEnabled: Boolean,
    @SerializedName("is_verified") val isVerified: Boolean,
    @SerializedName("status") val status: String?,
    @SerializedName("is_activated_recently") val isActivatedRecently: Boolean,
    @SerializedName("is_sbbol") val isSbbol: Boolean,
    @SerializedName("is_in_blacklist") val isInBlacklist: Boolean,
    @SerializedName("is_basic_solution_project") val isBasicSolutionProject: Boolean,
    @SerializedName("stats") val stats: ApiV4Stats?,
    @SerializedName("verifications") val verifications: List<Any>?,
    @SerializedName("medias") val medias: List<ApiV4CompanyMedia>?,
    @SerializedName("branding") val branding: ApiV4CompanyBranding?,
    @SerializedName("representations") val representations: List<CompanyRepresentation>?,
    @SerializedName("settings") val settings: CompanySettings?,
    @SerializedName("verification_markers") val verificationMarkers: ApiV4VerificationMarker?,
    @SerializedName("ur_title") val urTitle: String
)
