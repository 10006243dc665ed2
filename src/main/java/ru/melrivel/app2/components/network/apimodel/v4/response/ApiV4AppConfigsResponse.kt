package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Rows and total are non-null; total is separate from the row count.
 */
class ApiV4AppConfigsResponse(
    @b_2("rows")
    val rows: List<ApiV4AppConfigsRowResponse>,
    @b_2("total")
    val total: Int
)
