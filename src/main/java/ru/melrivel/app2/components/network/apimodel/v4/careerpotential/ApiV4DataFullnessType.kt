/*
 * Maps the three "data_fullness" strings to constants. Gson yields null for any other value.
 */
package ru.melrivel.app2.components.network.apimodel.v4.careerpotential

import com.google.gson.annotations.SerializedName

enum class ApiV4DataFullnessType {
    @SerializedName("empty_data")
    EMPTY_DATA,

    @SerializedName("partial_data")
    PARTIAL_DATA,

    @SerializedName("full_data")
    FULL_DATA,
}
