package ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.company.company.ApiV4OfferBranches

/**
 *  Сохранение отраслей резюме
 */

data class ApiV4ResumeSaveOfferBranchesRequest(
    @b_2("resume_id")
    val resumeId: Int,
    @b_2("offer_branches")
    val offerBranches: List<ApiV4OfferBranches>
)
