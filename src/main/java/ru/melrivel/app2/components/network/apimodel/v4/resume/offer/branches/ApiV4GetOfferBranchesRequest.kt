package ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches

import com.google.gson.annotations.SerializedName

/**
 * Получение списка отраслей
 */

class ApiV4GetOfferBranchesRequest(
    @SerializedName("fields")
    val fields: List<String> = listOf(
        "id",
        "name",
        "children",
        "children.id",
        "children.name"
    )
)
