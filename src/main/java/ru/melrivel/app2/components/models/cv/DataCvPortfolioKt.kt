/*
 * Converts CV portfolio items between ApiV3CvPortfolio and DataCvPortfolio, copying id, type,
 * comment and file unchanged.
 */
package ru.melrivel.app2.components.models.cv

import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvPortfolio

fun ApiV3CvPortfolio.toDataModel() = DataCvPortfolio(
    id = id,
    type = type,
    comment = comment,
    file = file
)

fun DataCvPortfolio.toApiV3CvPortfolio() = ApiV3CvPortfolio(
    id = id,
    type = type,
    comment = comment,
    file = file
)
