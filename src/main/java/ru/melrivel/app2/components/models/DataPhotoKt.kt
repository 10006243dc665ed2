/*
 * Copies the original and small photo URLs from the API photo unchanged.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v4.user.ApiV4Photo

fun ApiV4Photo.toDataModel(): DataPhoto {
    return DataPhoto(
        urlOriginal = urlOriginal,
        urlSmall = urlSmall
    )
}
