/*
 * Converts an API gallery item into the app model, filling in missing values.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3GalleryItem

fun ApiV3GalleryItem.toDataModel(): DataGalleryItem {
    // A null type becomes -1, and a null source or title becomes an empty string, so these fields
    // are never null here.
    return DataGalleryItem(
        itemType = itemType ?: -1,
        source = source ?: "",
        title = title ?: ""
    )
}
