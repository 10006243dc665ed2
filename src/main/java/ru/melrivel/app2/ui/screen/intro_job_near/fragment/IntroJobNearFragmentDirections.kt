/*
 * Builds the navigation actions that leave the intro screen, either to the main activity or to
 * location search. Callers use only the companion factories; the constructor is private, and the
 * argument-carrying action class is hidden behind the NavDirections interface.
 */
package ru.melrivel.app2.ui.screen.intro_job_near.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class IntroJobNearFragmentDirections private constructor() {
    /**
     * If the caller omits the argument, "default_fragment_name" is used.
     */
    private data class ActionIntroJobNearFragmentToSearchLocationFragment(val beforeFragment: String =
            "default_fragment_name") :
        NavDirections {
        override val actionId: Int get() = R.id.action_introJobNearFragment_to_searchLocationFragment

        /**
         * A new Bundle is built on every read, holding only the before_fragment string.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("before_fragment", this.beforeFragment)
            return result
        }
    }

    companion object {
        /**
         * Action-only directions carry no arguments.
         */
        fun actionIntroJobNearFragmentToMainActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introJobNearFragment_to_mainActivity)

        fun actionIntroJobNearFragmentToSearchLocationFragment(beforeFragment: String =
                "default_fragment_name"):
                NavDirections = ActionIntroJobNearFragmentToSearchLocationFragment(beforeFragment)
    }
}
