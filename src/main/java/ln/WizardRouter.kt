package ln

import android.os.Bundle
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.wizard.WizardSource
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * Navigation of the wizard's contact step, on the wizard's coordinator.
 */
class WizardRouter(
    private val coordinator: WizardResumeCoordinator
) {

    /** Leaves the wizard and opens the vacancy the user came to respond to. */
    fun openVacancy(vacancyId: Int) {
        coordinator.finishWizardResume()
        val bundle = Bundle()
        bundle.putInt("id", vacancyId)
        bundle.putString("searchId", null)
        bundle.putBoolean("swipable", false)
        coordinator.navigate(R.id.fragmentVacancy, bundle, null, null)
    }

    fun closeScreen() {
        coordinator.finishWizardResume()
    }

    /**
     * The contacts are accepted: the wizard goes on to its main data step; the vacancy, source and
     * analytics of the run stay with the wizard's shared state.
     */
    fun onContactsSaved(
        vacancyId: Int?,
        analyticsParams: ParamsBundle?,
        wizardSource: WizardSource?,
        fromPage: String?
    ) {
        coordinator.openStep2()
    }

    /**
     * The user may create no more resumes (the limit message is already shown): the wizard is
     * closed.
     */
    fun openTeltaNia() {
        coordinator.finishWizardResume()
    }
}
