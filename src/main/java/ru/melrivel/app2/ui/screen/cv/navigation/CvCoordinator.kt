/*
 * Navigation contract for opening and closing the CV screen. Every openCv argument has a default
 * (-1 ids, false flags, NONE source, null searchId), so callers pass only the arguments they need.
 */
package ru.melrivel.app2.ui.screen.cv.navigation

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator
import ru.melrivel.app2.domain.enums.VacancyResponseSource

interface CvCoordinator : BaseCoordinator {
    fun openCv(
        vacancyId: Int = -1,
        cvId: Int = -1,
        isSendAbAnalytics: Boolean = false,
        isPublishAndResponse: Boolean = false,
        isAfterRegistration: Boolean = false,
        vacancyResponseSource: VacancyResponseSource = VacancyResponseSource.NONE,
        searchId: String? = null

    )

    fun closeCv()
}
