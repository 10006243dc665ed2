/*
 * Logs one analytics event when the continue choice of a close dialog is taken; the class is
 * itself a no-argument function, so callers can pass it wherever a click handler is expected.
 */
package ru.melrivel.app2.features.resume.createbysteps.utils

import app.analytics.AnalyticsTracker
import createresume.ResumeFormStep

internal class CloseDialogContinueAction(
    private val resumeId: Int?,
    private val step: ResumeFormStep,
    private val screenName: String,
    private val analytics: AnalyticsTracker
) : () -> Unit {
    /**
     * The event name is picked by the ordinal of the step's type, so reordering that enum changes
     * which name is sent. An ordinal above 7 throws NoWhenBranchMatchedException.
     */
    override fun invoke() =
        analytics.logEvent(
            screenName,
            // Event name per form step, in the order of the step enum
            when (step.type.ordinal) {
                0 -> "CREATE-RESUME-FORM-PERSONAL_CLICK_CONTINUE-FLOW"
                1 -> "CREATE-RESUME-FORM-PROFESSION_CLICK_CONTINUE-FLOW"
                2 -> "CREATE-RESUME-FORM-EXPERIENCE_CLICK_CONTINUE-FLOW"
                3 -> "CREATE-RESUME-FORM-SKILLS_CLICK_CONTINUE-FLOW"
                4 -> "CREATE-RESUME-FORM-WORKCITY_CLICK_CONTINUE-FLOW"
                5 -> "CREATE-RESUME-FORM-SALARY_CLICK_CONTINUE-FLOW"
                6 -> "CREATE-RESUME-FORM-EDU_CLICK_CONTINUE-FLOW"
                7 -> ""
                else -> throw NoWhenBranchMatchedException()
            },
            resumeId?.let { mapOf("resume_id" to it) }.orEmpty()
        )
}
