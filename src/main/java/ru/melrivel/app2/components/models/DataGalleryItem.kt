/*
 * Gallery entry with a numeric type, a source string and a title.
 */
package ru.melrivel.app2.components.models

data class DataGalleryItem(
    val itemType: Int?,
    val source: String?,
    val title: String?
)
