package ru.melrivel.app2.navigation.snippter

import app.navigation.NavControllerProvider
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.navigation.root.RootCoordinator

/**
 * @suppress
 */
class SnippetVacancySnippetCoordinator(
    analyticScreenName: String? = null,
    navControllerProvider: NavControllerProvider,
    rootCoordinator: RootCoordinator
) : BaseVacancySnippetCoordinatorImpl(
        navControllerProvider,
        VacancyResponseSource.SNIPPET,
        analyticScreenName,
        rootCoordinator
    )
