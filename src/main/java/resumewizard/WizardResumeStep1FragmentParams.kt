package resumewizard

import androidx.fragment.app.Fragment
import ru.melrivel.app2.components.models.wizard.WizardSource
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * What the wizard's contact step starts from, as its fragment hands it to the view model: the
 * vacancy the run responds to ([id]), the contacts known so far, the fragment itself (for what
 * needs its activity), the analytics of the entry and where the wizard was started from.
 */
data class WizardResumeStep1FragmentParams(
    val id: Int?,
    val name: String?,
    val contactPhone: String?,
    val contactEmail: String?,
    val fragment: Fragment,
    val resumeModel: ParamsBundle?,
    val wizardSource: WizardSource?,
    val sourceTag: String?,
)
