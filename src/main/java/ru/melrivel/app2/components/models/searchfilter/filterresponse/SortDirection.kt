package ru.melrivel.app2.components.models.searchfilter.filterresponse

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JsonName values are the wire strings, not the constant names.
 */
enum class SortDirection {

    @JsonName("asc")
    ASC,

    @JsonName("desc")
    DESC

}
