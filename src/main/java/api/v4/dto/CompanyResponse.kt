package api.v4.dto

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.company.company.ApiV4OfferBranches
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image

/**
 * Company profile from the v4 API. Most fields are nullable and need a null check before use.
 * urTitle is the only non-null String, so a response that leaves it out or sends null cannot fill
 * it. descriptionPages and verifications are List<Any>, so their elements carry no type and must
 * be cast before use. The main representation comes in its own field and may also appear in
 * representations. Boolean flags have no null form.
 */
data class CompanyResponse(
    @b_2("id") val id: Int,
    @b_2("name") val name: String?,
    @b_2("slug") val slug: String?,
    @b_2("offer_branches") val offerBranches: List<ApiV4OfferBranches>?,
    @b_2("logo") val logo: ApiV4Image?,
    @b_2("type") val type: String?,
    @b_2("short_description") val shortDescription: String?,
    @b_2("description_pages") val descriptionPages: List<Any>?,
    @b_2("company_size") val companySize: CompanySize?,
    @b_2("company_type_of_ownership") val companyTypeOfOwnership: CompanyTypeOfOwnership?,
    @b_2("company_main_representation") val companyMainRepresentation: CompanyRepresentation?,
    @b_2("is_direct_recruiter") val isDirectRecruiter: Boolean,
    @b_2("awards") val awards: List<String>?,
    @b_2("benefits") val benefits: List<ApiV4CompanyBenefits>?,
    @b_2("call_tracking_enabled") val callTrackingEnabled: Boolean,
    @b_2("is_verified") val isVerified: Boolean,
    @b_2("status") val status: String?,
    @b_2("is_activated_recently") val isActivatedRecently: Boolean,
    @b_2("is_sbbol") val isSbbol: Boolean,
    @b_2("is_in_blacklist") val isInBlacklist: Boolean,
    @b_2("is_basic_solution_project") val isBasicSolutionProject: Boolean,
    @b_2("stats") val stats: ApiV4Stats?,
    @b_2("verifications") val verifications: List<Any>?,
    @b_2("medias") val medias: List<ApiV4CompanyMedia>?,
    @b_2("branding") val branding: ApiV4CompanyBranding?,
    @b_2("representations") val representations: List<CompanyRepresentation>?,
    @b_2("settings") val settings: CompanySettings?,
    @b_2("verification_markers") val verificationMarkers: ApiV4VerificationMarker?,
    @b_2("ur_title") val urTitle: String
)
