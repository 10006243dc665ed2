/*
 * Converts CV language entries between ApiV3CvLanguage and DataCvLanguage and marks whole lists
 * for deletion.
 */
package ru.melrivel.app2.components.models.cv

import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvLanguage

/**
 * _delete is not passed, so it takes the constructor default of null.
 */
fun ApiV3CvLanguage.toDataModel() = DataCvLanguage(
    id = id,
    isNative = isNative,
    offerLanguageId = offerLanguageId,
    offerLanguageLevelId = offerLanguageLevelId
)

fun DataCvLanguage.toApiV3CvLanguage() = ApiV3CvLanguage(
    id = id,
    isNative = isNative,
    offerLanguageId = offerLanguageId,
    offerLanguageLevelId = offerLanguageLevelId,
    _delete = _delete
)


/**
 * apply returns the same list after each element has been changed in place. An empty list comes
 * back unchanged.
 */
fun List<DataCvLanguage>.markCollectionToDelete() = apply {
    forEach {
        it.markToDelete()
    }
}
