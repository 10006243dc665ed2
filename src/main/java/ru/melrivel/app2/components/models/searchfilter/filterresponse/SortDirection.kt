package ru.melrivel.app2.components.models.searchfilter.filterresponse

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values are the wire strings, not the constant names.
 */
enum class SortDirection {

    @SerializedName("asc")
    ASC,

    @SerializedName("desc")
    DESC

}
