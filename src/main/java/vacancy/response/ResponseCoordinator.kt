/*
 * Implements VacancyActionsView callbacks as navigation steps. Most callbacks call the navigate
 * method inherited from BaseCoordinatorImpl, passing a fixed integer destination id and an
 * argument bundle. The auth callback instead hands the action to AuthRouter. The class holds no
 * state of its own beyond the router. The navigation controller comes from the provider passed to
 * the base class.
 */
package vacancy.response

import android.os.Bundle
import androidx.navigation.NavOptions
import callbacks3.AuthRouter
import app.autoresponse2.AutoresponseMotivationDialogArgs
import app.navigation.NavControllerProvider
import app.ixlevia.ResponseVacancyArgs
import app.vacancy.actions.VacancyActionsView
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

class ResponseCoordinator(
    navControllerProvider: NavControllerProvider,
    private val router: AuthRouter
) : BaseCoordinatorImpl(navControllerProvider), VacancyActionsView {

    /**
     * Opens the autoresponse motivation dialog with a null first argument and the contact-banner
     * source. The back stack is popped up to and including destination 2131363594.
     */
    override fun onAuthCompleted() {
        navigate(
            2131361995,
            AutoresponseMotivationDialogArgs(
                null,
                AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_VACANCY_CONTACT_BANNER)
            ).toBundle(),
            NavOptions.Builder().setPopUpTo(2131363594, true).build()
        )

    }

    /**
     * Passes the visible flag under the key "isSbbol" to the destination, instead of toggling a
     * progress view directly.
     */
    override fun setProgressVisible(visible: Boolean) {
        navigate(
            2131362288,
            Bundle().apply {
                putBoolean("isSbbol", visible)
            }
        )
    }

    override fun openAuthAction(
        uri: String?,
        action: AuthAction?
    ) {
        // A null action sends null as the action value to the router.
        router.navigate(action?.value, uri)
    }

    override fun trackVacancyClick(
        vacancy: DataVacancy,
        uri: String?,
        utm: ParamsBundle?,
        bannerName: String?,
        trackingParams: ParamsBundle?,
    ) {
        // The uri becomes the source and bannerName becomes the question. Both utm and
        // trackingParams are passed through unchanged.
        navigate(
            2131362977,
            ResponseVacancyArgs(
                source = uri,
                question = bannerName,
                vacancy = vacancy.run {
                    // Keeps only the id, name, salary bounds and city of the vacancy; other
                    // DataVacancy fields are not carried to the destination.
                    ResponseVacancyData(
                        vacancyId = id,
                        name = name,
                        salaryFrom = salaryFrom,
                        salaryTo = salaryTo,
                        city = city
                    )
                },
                utm = utm,
                trackingParams = trackingParams
            ).toBundle(),
        )
    }
}
