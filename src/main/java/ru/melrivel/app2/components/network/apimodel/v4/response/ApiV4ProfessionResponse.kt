package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Professions and total are non-null; total is separate from the list size.
 */
data class ApiV4ProfessionResponse(
    @b_2("professions")
    val professions: List<ApiV4ProfessionSuggestResponse>,
    @b_2("total")
    val total: Int,
)
