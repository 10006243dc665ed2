package ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches

import com.google.gson.annotations.SerializedName as b_2

/**
 *  Результат сохранения отраслей резюме
 */

data class ApiV4ResumeSaveOfferBranchesResponse(
    @b_2("is_succeed")
    val isSucceed: Boolean
)
