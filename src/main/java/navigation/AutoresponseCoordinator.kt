package navigation

import androidx.core.os.bundleOf
import app.autoresponse.ui.AutoresponseInfoBottomSheetDialogFragmentArgs
import app.navigation.NavControllerProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

/**
 * Routes of the autoresponse offer screens (info sheet, its sign-in screen, motivation dialog),
 * which name it AutoresponseSettings, AutoresponseScreen and AutoresponseRouter.
 */
class AutoresponseCoordinator(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider) {

    /** A signed-out user's offer: the sign-in screen of autoresponse, which turns it on once signed in. */
    fun cancelAutoresponseNotification(resumeData: AutoresponseResumeData?, source: AutoresponseSource?) =
        navigate(R.id.autoresponseAuthFragment, bundleOf("resumeData" to resumeData, "autoresponseSource" to source))

    /** Goes to [destinationId] before the screen's next navigation. */
    fun setDestination(destinationId: Int) = navigate(destinationId)

    /** The "what is autoresponse" sheet. */
    fun openHowItWorks(resumeData: AutoresponseResumeData?, source: AutoresponseSource?) =
        navigate(
            R.id.autoresponseInfoBottomSheetDialogFragment,
            AutoresponseInfoBottomSheetDialogFragmentArgs(resumeData, source).toBundle()
        )
}
