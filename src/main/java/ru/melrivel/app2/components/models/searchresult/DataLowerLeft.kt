/*
 * Holds a lower-left corner as optional float latitude and longitude.
 */
package ru.melrivel.app2.components.models.searchresult

class DataLowerLeft(
    var lat: Float? = null,
    var lon: Float? = null
)
