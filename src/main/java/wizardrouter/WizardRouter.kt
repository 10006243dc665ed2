package wizardrouter

import android.os.Bundle
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.userstatus.UserStatusSource
import ru.melrivel.app2.components.models.wizard.WizardSource
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import wizardusecases.WizardStep2Repository
import java.util.Optional

/**
 * Navigation of the wizard's main data step, on the wizard's coordinator.
 */
class WizardRouter(
    private val coordinator: WizardResumeCoordinator,
    private val wizardStep2Repository: WizardStep2Repository
) {

    /** The country suggester, starting from the citizenship chosen so far. */
    fun openCitizenship(selected: String?) = coordinator.suggestCounty(selected)

    /** The wished position suggester, starting from the position typed so far. */
    fun openPosition(selected: String?) = coordinator.openWishPositionSuggester(selected)

    /** The city suggester, starting from the city chosen so far. */
    fun openRegion(selected: String?) = coordinator.openCitySuggester(selected)

    fun back() {
        coordinator.popBackStack()
    }

    /** The response is sent: the wizard closes onto the motivation screen, when there is one. */
    fun openResponseMotivation(motivation: Optional<DataResponseMotivation>) {
        coordinator.finishWizardWithMotivator(motivation.orElse(null))
    }

    /**
     * The wizard was started for autoresponse: it closes onto the user status sheet, for the
     * resume just made.
     */
    fun openUserStatus(source: UserStatusSource, wizardSource: WizardSource?) {
        val resumeId = wizardStep2Repository.resumeData().resumeId ?: -1
        coordinator.finishWizardResume()
        val bundle = Bundle()
        bundle.putSerializable("userStatusSource", source)
        bundle.putInt("resumeId", resumeId)
        coordinator.navigate(R.id.bottomSheetUserStatus, bundle, null, null)
    }

    /** The experience step, for the resume just made and the vacancy of the run (if any). */
    fun openNextStep() {
        val data = wizardStep2Repository.resumeData()
        coordinator.openStep3(data.resumeId ?: -1, data.vacancyId)
    }
}
