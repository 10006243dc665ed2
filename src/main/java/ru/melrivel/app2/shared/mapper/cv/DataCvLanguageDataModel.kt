/*
 * Converts CV languages both ways between the network model and the API v3 shape, and can mark a
 * whole list for deletion before it is sent.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvLanguage
import ru.melrivel.app2.components.network.models.cv.DataCvLanguage

/**
 * onEach calls markToDelete on each element of this same list and returns that list, not a copy;
 * an empty list comes back unchanged.
 */
fun List<DataCvLanguage>.markCollectionToDelete(): List<DataCvLanguage> {
    return this.onEach { it.markToDelete() }
}

internal fun DataCvLanguage.toApiV3CvLanguage(): ApiV3CvLanguage {
    return ApiV3CvLanguage(
        id = id,
        isNative = isNative,
        offerLanguageId = offerLanguageId,
        offerLanguageLevelId = offerLanguageLevelId,
        _delete = _delete
    )
}

internal fun ApiV3CvLanguage.toDataModel(): DataCvLanguage {
    return DataCvLanguage(
        id = id,
        isNative = isNative,
        offerLanguageId = offerLanguageId,
        offerLanguageLevelId = offerLanguageLevelId
    )
}
