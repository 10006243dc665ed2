package ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.company.company.ApiV4OfferBranches

/**
 * Список отраслей
 */

data class ApiV4GetResumeOfferBranchesResponse(
    @b_2("rows")
    val offerBranches: List<ApiV4OfferBranches>
)
