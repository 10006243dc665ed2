/*
 * Converts an API bounding box, keeping each missing corner null instead of converting it.
 */
package ru.melrivel.app2.components.models.searchresult

import ru.melrivel.app2.components.network.model.v3.response.ApiV3Bbox

fun ApiV3Bbox.toDataModel() = DataBbox(
    lowerLeft = lowerLeft?.toDataModel(),
    upperRight = upperRight?.toDataModel(),
)
