/*
 * Builds the argument-free navigation action from wizard step one to step two; the private
 * constructor leaves only the companion function.
 */
package ru.melrivel.app2.features.resume.wizard.ui.step1

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.features.resume.wizard.R

class WizardResumeStep1FragmentDirections private constructor() {
    companion object {
        fun wizardResumeStep1ToWizardResumeStep2(): NavDirections =
                ActionOnlyNavDirections(R.id.wizard_resume_step1_to_wizard_resume_step2)
    }
}
