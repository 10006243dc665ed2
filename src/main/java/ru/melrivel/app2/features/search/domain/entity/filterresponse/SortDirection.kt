/*
 * Sort direction; Gson reads and writes it as asc or desc.
 */
package ru.melrivel.app2.features.search.domain.entity.filterresponse

import com.google.gson.annotations.SerializedName

enum class SortDirection {
    @SerializedName("asc")
    ASC,
    @SerializedName("desc")
    DESC
}
