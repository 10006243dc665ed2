package ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.company.company.ApiV4OfferBranches

/**
 * Список отраслей
 */

data class ApiV4GetResumeOfferBranchesResponse(
    @SerializedName("rows")
    val offerBranches: List<ApiV4OfferBranches>
)
