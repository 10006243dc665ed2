package ru.melrivel.app2.shared.vacancycall.navigation

import app.autoresponse2.AutoresponseMotivationDialogArgs
import androidx.navigation.NavOptions
import app.navigation.NavControllerProvider
import routing.Router
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

/**
 * Where the call sheet goes after a call: the autoresponse offer (app_bottom's autoresponseMotivationDialog), with
 * what the sheet knows: no resume (the offer picks one from the user's), the vacancy contact banner as its source. The
 * sheet calls it as it is dismissed, before its own entry leaves the back stack: the sheet's entry is popped first, as
 * its later pop would take the dialog above it too.
 */
internal class VacancyCallRouterImpl(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider), Router {

    override fun showAutoresponseMotivation() = navigateWithDefaults(
        R.id.autoresponseMotivationDialog,
        AutoresponseMotivationDialogArgs(null, AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_VACANCY_CONTACT_BANNER)).toBundle(),
        NavOptions.Builder().setPopUpTo(R.id.vacancyCallBottomSheetDialogFragment, true).build()
    )
}
