/*
 * Focus listener whose integer kind picks one of three behaviours for an untyped target. Kind 0
 * logs an education-specialization click when a profile education field gains focus; kind 1 clears
 * the import dialog's input error on focus; any other kind forwards the focus state to an h_2
 * instance.
 */
package app.profile.ui

import android.view.View
import app.analytics.AnalyticsTracker
import com.google.android.material.textfield.h_2
import ru.melrivel.app2.features.profile.settings.ui.education.ProfileEducationFragment
import ru.melrivel.app2.features.resume.imported.ui.ImportResumeBottomSheetDialogFragment

class FocusChangeHandler(
    private val target: Any,
    private val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The target is cast per branch, so a target that does not match its kind throws
        // ClassCastException on the first focus change.
        when (kind) {
            0 -> {
                val fragment = target as ProfileEducationFragment
                if (hasFocus) {
                    fragment.settings.logEvent("ProfileEducation",
                        "PROFILE-SETTINGS-EDUCATION_CLICK_SPECIALIZATION"
                    )
                }
            }
            1 -> {
                val fragment = target as ImportResumeBottomSheetDialogFragment
                if (hasFocus) {
                    fragment.binding.inputLayout.setError(null)
                }
            }
            else -> {
                val textInputLayout = target as h_2
                textInputLayout.l = hasFocus
                textInputLayout.q()
                // The two extra steps run only when focus is lost.
                if (!hasFocus) {
                    textInputLayout.t(false)
                    textInputLayout.m = false
                }
            }
        }
    }
}
