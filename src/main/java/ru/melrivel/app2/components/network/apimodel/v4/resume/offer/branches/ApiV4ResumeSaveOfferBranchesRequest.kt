package ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.company.company.ApiV4OfferBranches

/**
 *  Сохранение отраслей резюме
 */

data class ApiV4ResumeSaveOfferBranchesRequest(
    @SerializedName("resume_id")
    val resumeId: Int,
    @SerializedName("offer_branches")
    val offerBranches: List<ApiV4OfferBranches>
)
