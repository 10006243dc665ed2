/*
 * Maps a v3 offer branch to DataCvOfferBranch, keeping only its name.
 */
package ru.melrivel.app2.shared.mapper.cv.views

import ru.melrivel.app2.components.models.cv.views.DataCvOfferBranch
import ru.melrivel.app2.components.network.model.v3.cv.views.ApiV3OfferBranch

fun ApiV3OfferBranch.toDataModel() = DataCvOfferBranch(
    name = name
)
