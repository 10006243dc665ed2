/*
 * Focus listener whose integer kind chooses between logging an education-institute click on focus
 * gain and passing the result of u() straight into t() on a c_2 target.
 */
package app.profile.ui

import android.view.View
import app.analytics.AnalyticsTracker
import com.google.android.material.textfield.c_2
import ru.melrivel.app2.features.profile.settings.ui.education.ProfileEducationFragment

class FocusChangeListener(
    private val target: Any,
    private val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as ProfileEducationFragment
                if (hasFocus) {
                    fragment.settings.logEvent("ProfileEducation",
                        "PROFILE-SETTINGS-EDUCATION_CLICK_INSTITUTE"
                    )
                }
            }
            else -> {
                // Runs on every focus change, gained or lost.
                val textInputLayout = target as c_2
                textInputLayout.t(textInputLayout.u())
            }
        }
    }
}
