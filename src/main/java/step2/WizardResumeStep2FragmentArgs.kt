package step2

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.wizard.WizardSource
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * The wizard's main data step's arguments, in the order its view model takes them: the analytics
 * bundle, the wizard's source and the response session; resumeId -1 when no resume exists yet.
 * Step 1 opens the step without arguments, so each has its empty default.
 */
data class WizardResumeStep2FragmentArgs(
    val resume: ParamsBundle? = null,
    val hasFilledData: WizardSource? = null,
    val isProgressNeeded: String = "",
    val resumeId: Int = -1,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WizardResumeStep2FragmentArgs {
            bundle.classLoader = WizardResumeStep2FragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return WizardResumeStep2FragmentArgs(
                bundle.getSerializable("resume") as? ParamsBundle,
                bundle.getParcelable("hasFilledData"),
                bundle.getString("isProgressNeeded").orEmpty(),
                bundle.getInt("resumeId", -1),
            )
        }
    }
}
