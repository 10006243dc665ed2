package vacancyresponse

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.navigation.NavControllerProvider
import app.ui.blocking.ResumeRouter
import app.vacancy.response.VacancyResponseCoordinator
import org.koin.core.component.inject
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.ui.screen.vacancy_respond_no_cv.fragment.VacancyRespondNoCvFragmentArgs
import router.AuthRouter

/**
 * The vacancy response flow of one list screen: the source and screen name go with every response
 * it opens.
 */
class VacancyResponseImpl(
    navControllerProvider: NavControllerProvider,
    vacancyResponseSource: VacancyResponseSource,
    defaultSource: String?,
    authRouter: AuthRouter,
    flowRouter: ResumeRouter
) : VacancyResponseCoordinator(navControllerProvider, vacancyResponseSource, defaultSource, authRouter, flowRouter) {

    private val authManager: AuthManager by inject()

    /**
     * What the snippet opens on the sign-in's event (it responds again) takes the place of the sign-in's waiting screen
     * (AuthRouter.openAuth's AuthNavigationFragment), which closes (pops to and including itself) only after it
     */
    override fun navigateTo(destinationId: Int, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) =
        super.navigateTo(destinationId, args, navOptions ?: NavOptions.Builder().setPopUpTo(R.id.authNavigationFragment, true).build(), extras)

    /**
     * A guest reaches the response screen only for a vacancy that takes a response without a resume
     * (ResponseOpenScenario's RESPONSE_NO_CV): with no resumes to choose, the guest gets that form, as the card does.
     */
    override fun openResponseScreen(
        vacancyResponseData: ResponseVacancyData?,
        recommendationId: String?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?
    ) {
        if (authManager.authData.value != null || vacancyResponseData == null) {
            return super.openResponseScreen(vacancyResponseData, recommendationId, additionalParams, sourceParams)
        }
        val city = vacancyResponseData.city
        navigateWithDefaults(
            R.id.global_action_to_respond_no_cv,
            VacancyRespondNoCvFragmentArgs(vacancyResponseData.vacancyId, vacancyResponseData.name.orEmpty(), city?.name.orEmpty(), city?.id ?: -1).toBundle()
        )
    }
}
