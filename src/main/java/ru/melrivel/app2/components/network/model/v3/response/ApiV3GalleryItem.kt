/*
 * One gallery entry, whose type, source and title may each be null.
 */
package ru.melrivel.app2.components.network.model.v3.response

import androidx.annotation.Keep

@Keep
data class ApiV3GalleryItem(
    val itemType: Int?,
    val source: String?,
    val title: String?
)
