/*
 * Holds one map point: vacancy id, coordinate string and top flag.
 */
package ru.melrivel.app2.components.models.searchresult

class DataVacancyPoint(
    var id: Int? = null,
    var latlon: String? = null,
    var isTop: Boolean? = null
)
