package vacancyresponse

import app.navigation.NavControllerProvider
import app.ui.blocking.ResumeRouter
import app.vacancy.response.VacancyResponseCoordinator
import ru.melrivel.app2.domain.enums.VacancyResponseSource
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
) : VacancyResponseCoordinator(navControllerProvider, vacancyResponseSource, defaultSource, authRouter, flowRouter)
