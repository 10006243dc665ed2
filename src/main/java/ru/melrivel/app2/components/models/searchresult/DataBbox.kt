/*
 * Holds a bounding box as two optional corners, both null by default.
 */
package ru.melrivel.app2.components.models.searchresult

class DataBbox(
    var lowerLeft: DataLowerLeft? = null,
    var upperRight: DataUpperRight? = null,
)
