/*
 * Fetches the autoresponse status and suspends until the Rx call completes. It opens the common
 * resume-creation flow only when isVacanciesResponded is not true, so null counts as not
 * responded.
 */
package ru.melrivel.app2.features.profile.presentation

import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType

internal suspend fun NewProfileFragmentViewModelImpl.displayCreateLanvoRo() {
    val autoresponseInfo = vacancyHolder.repository.getAutoresponseStatus().await()
    if (autoresponseInfo.isVacanciesResponded != true) {
        autoresponseView.createResume(CreateSoltaRaType.Common)
    }
}
