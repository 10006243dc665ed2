package ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches

import com.google.gson.annotations.SerializedName

/**
 *  Результат сохранения отраслей резюме
 */

data class ApiV4ResumeSaveOfferBranchesResponse(
    @SerializedName("is_succeed")
    val isSucceed: Boolean
)
