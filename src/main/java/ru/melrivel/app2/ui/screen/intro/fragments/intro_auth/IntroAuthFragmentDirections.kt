/*
 * Builds the navigation actions that leave the intro auth screen. One action opens the
 * verification code screen and carries a login, an error flag and a label for the previous screen.
 * The other opens the job-near intro screen with no arguments. Callers get both as NavDirections
 * from the companion functions, and the private data class can be reached only through them.
 */
package ru.melrivel.app2.ui.screen.intro.fragments.intro_auth

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrivel.app2.R

class IntroAuthFragmentDirections private constructor() {
    private data class ActionIntroAuthFragmentToRegistrationVerificationCodeFragment(
        val login: String,
        val isError: Boolean = false,
        val beforScreen: String = "default_screen_name"
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_introAuthFragment_to_registrationVerificationCodeFragment

        /**
         * A new Bundle is built on every read. The key for isError is "is_error", while the other
         * two keys match their property names.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("login", this.login)
            result.putBoolean("is_error", this.isError)
            result.putString("beforScreen", this.beforScreen)
            return result
        }
    }

    companion object {
        fun actionIntroAuthFragmentToRegistrationVerificationCodeFragment(
            login: String,
            isError: Boolean = false,
            beforScreen: String = "default_screen_name"
        ): NavDirections = ActionIntroAuthFragmentToRegistrationVerificationCodeFragment(
                                  login,
                                  isError,
                                  beforScreen
                              )

        fun actionIntroAuthToIntroJobNearFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_IntroAuth_to_introJobNearFragment)
    }
}
