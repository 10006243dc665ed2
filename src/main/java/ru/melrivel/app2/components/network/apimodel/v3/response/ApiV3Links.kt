/*
 * Holds the paging link; nextPage is null when none is given.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.annotations.SerializedName

data class ApiV3Links(
    @SerializedName("nextPage")
    var nextPage: String? = null
)
