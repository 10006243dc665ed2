package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The profile's work experience editor's argument: the index of the experience in the profile's
 * list (-1: a new one), sent as experienceIndex (ProfileSettingsCoordinatorImpl.showCounter).
 */
data class ProfileWorkExperienceFragmentArgs(val experience: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileWorkExperienceFragmentArgs =
            ProfileWorkExperienceFragmentArgs(bundle.getInt("experienceIndex", -1))
    }
}
