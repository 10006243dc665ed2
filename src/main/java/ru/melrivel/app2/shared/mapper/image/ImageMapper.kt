/*
 * Maps a v4 API image to the app's Image model, copying the original and small URLs unchanged.
 */
package ru.melrivel.app2.shared.mapper.image

import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image

fun ApiV4Image.toDataModel(): Image {
    return Image(
            urlOriginal = urlOriginal,
            urlSmall = urlSmall
    )
}
