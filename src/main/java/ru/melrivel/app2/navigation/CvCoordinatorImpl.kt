/*
 * Drives navigation into and out of the CV flow. openCv packs its arguments into CvFragmentArgs
 * and navigates to cv_graph with that bundle. closeCv pops the same graph. Both calls go through
 * helpers from BaseCoordinatorImpl.
 */
package ru.melrivel.app2.navigation

import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragmentArgs
import ru.melrivel.app2.ui.screen.cv.navigation.CvCoordinator

class CvCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), CvCoordinator {
    override fun openCv(
        vacancyId: Int,
        cvId: Int,
        isSendAbAnalytics: Boolean,
        isPublishAndResponse: Boolean,
        isAfterRegistration: Boolean,
        vacancyResponseSource: VacancyResponseSource,
        searchId: String?
    ) {
        // The fragment reads these values back from the bundle through CvFragmentArgs, so they
        // must be packed with that class; searchId may be null.
        val bundle = CvFragmentArgs(
            vacancyId = vacancyId,
            cvId = cvId,
            isSendAbAnalytics = isSendAbAnalytics,
            isPublishAndResponse = isPublishAndResponse,
            isAfterRegistration = isAfterRegistration,
            vacancyResponseSource = vacancyResponseSource,
            searchId = searchId,
        ).toBundle()

        navigate(R.id.cv_graph, bundle)
    }

    override fun closeCv() {
        popGraph(R.id.cv_graph)
    }
}
