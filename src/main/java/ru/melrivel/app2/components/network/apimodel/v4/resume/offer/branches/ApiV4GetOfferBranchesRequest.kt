package ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches

import com.google.gson.annotations.SerializedName as b_2

/**
 * Получение списка отраслей
 */

class ApiV4GetOfferBranchesRequest(
    @b_2("fields")
    val fields: List<String> = listOf(
        "id",
        "name",
        "children",
        "children.id",
        "children.name"
    )
)
