/*
 * Handles navigation from the DraneTra screen. Closing always pops the back stack to a fixed
 * destination first. After that it opens the autoresponse motivation dialog for a CV source, and
 * otherwise runs the survey check scenario. showVacancy opens the vacancy graph through a
 * generated action.
 */
package ru.melrivel.app2.navigation

import app.autoresponse2.AutoresponseMotivationDialogArgs
import kotlinx.coroutines.runBlocking
import app.navigation.NavControllerProvider
import dranetra.DraneTraCoordinator
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.scenarios.CheckSurveyShowScenario
import app.places.ShowVacancyData
import actions.ActionGlobalVacancyGraph

class DraneTraCoordinatorImpl(
    navControllerProvider: NavControllerProvider,
    private val checkSurveyShowScenario: CheckSurveyShowScenario
) : BaseCoordinatorImpl(navControllerProvider), DraneTraCoordinator {
    override fun closeDraneTra(isCVSource: Boolean, resumeAutoresponseEntity: AutoresponseResumeData?) {
        // inclusive = true also removes the target destination itself, and this pop runs before
        // either branch below.
        popBackStackTo(2131362956, true)
        if (isCVSource) {
            // The source type marks the dialog as opened after the response banner, and
            // resumeAutoresponseEntity may be null.
            val resumeAutoresponseSource = AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_AFTER_RESP_BANNER)
            navigateTo(
                destinationId = 2131361995,
                args = AutoresponseMotivationDialogArgs(resumeAutoresponseEntity, resumeAutoresponseSource).toBundle()
            )
        } else {
            // runBlocking holds the calling thread until the suspending checkSurveyShowScenario
            // call finishes.
            runBlocking {
                checkSurveyShowScenario()
            }
        }
    }

    /**
     * Opens the vacancy's page (the vacancy graph), under the sheet's search id.
     */
    override fun showVacancy(vacancyIdResult: DataSearchId<ShowVacancyData>) {
        // Only vacancyId and searchId come from the input, while the last three action arguments
        // are fixed as null, false and false.
        navigate(ActionGlobalVacancyGraph(vacancyIdResult.data.vacancyId, vacancyIdResult.searchId, null, false, false))
    }
}
