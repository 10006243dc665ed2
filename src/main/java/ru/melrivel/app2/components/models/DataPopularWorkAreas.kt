/*
 * Holds a popular work area with non-null fields, and its mapper turns a null API id into -1 and
 * null names into empty strings.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v4.response.ApiV4PopularFieldWork

data class DataPopularWorkAreas(
    val id : Int,
    val shortName : String,
    val name : String
)

fun ApiV4PopularFieldWork.toDataModel() =
    DataPopularWorkAreas(id ?: -1, shortName ?: "", name ?: "")
