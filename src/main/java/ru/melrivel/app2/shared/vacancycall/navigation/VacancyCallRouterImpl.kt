package ru.melrivel.app2.shared.vacancycall.navigation

import app.autoresponse2.AutoresponseMotivationDialogArgs
import app.navigation.NavControllerProvider
import routing.Router
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

/**
 * Where the call sheet goes after a call: the autoresponse offer (app_bottom's autoresponseMotivationDialog), with
 * what the sheet knows: no resume (the offer picks one from the user's), the vacancy contact banner as its source.
 */
internal class VacancyCallRouterImpl(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider), Router {

    override fun showAutoresponseMotivation() = navigateWithDefaults(
        R.id.autoresponseMotivationDialog,
        AutoresponseMotivationDialogArgs(null, AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_VACANCY_CONTACT_BANNER)).toBundle()
    )
}
