package ru.melrivel.app2.shared.vacancycall.navigation

import app.navigation.NavControllerProvider
import routing.Router
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

/** Where the call sheet goes after a call: the autoresponse offer (app_bottom's autoresponseMotivationDialog). */
internal class VacancyCallRouterImpl(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider), Router {

    override fun showAutoresponseMotivation() = navigateWithDefaults(R.id.autoresponseMotivationDialog)
}
