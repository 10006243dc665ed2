/*
 * Logs an exit analytics event for the current form step and then runs the supplied exit callback,
 * as a no-argument function object.
 */
package ru.melrivel.app2.features.resume.createbysteps.utils

import app.analytics.AnalyticsTracker
import createresume.ResumeFormStep

internal class CloseDialogExitAction(
    private val resumeId: Int?,
    private val step: ResumeFormStep,
    private val screenName: String,
    private val analytics: AnalyticsTracker,
    private val onExit: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // A null resumeId sends an empty parameter map rather than a resume_id entry.
        analytics.logEvent(
            screenName,
            // Event name per form step, in the order of the step enum
            when (step.type.ordinal) {
                0 -> "CREATE-RESUME-FORM-PERSONAL_CLICK_EXIT-FLOW"
                1 -> "CREATE-RESUME-FORM-PROFESSION_CLICK_EXIT-FLOW"
                2 -> "CREATE-RESUME-FORM-EXPERIENCE_CLICK_EXIT-FLOW"
                3 -> "CREATE-RESUME-FORM-SKILLS_CLICK_EXIT-FLOW"
                4 -> "CREATE-RESUME-FORM-WORKCITY_CLICK_EXIT-FLOW"
                5 -> "CREATE-RESUME-FORM-SALARY_CLICK_EXIT-FLOW"
                6 -> "CREATE-RESUME-FORM-EDU_CLICK_EXIT-FLOW"
                7 -> ""
                else -> throw NoWhenBranchMatchedException()
            },
            resumeId?.let { mapOf("resume_id" to it) }.orEmpty()
        )
        // Runs only after logging succeeds, so a step ordinal above 7 throws in the when above and
        // the exit callback never runs.
        onExit()
    }
}
