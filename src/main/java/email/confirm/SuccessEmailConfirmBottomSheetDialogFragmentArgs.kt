/*
 * Navigation arguments for the email-confirmed bottom sheet, rebuilt from a Bundle that must hold
 * an email key.
 */
package email.confirm

import android.os.Bundle
import androidx.navigation.NavArgs
import navargs.NavArgsHelper

data class SuccessEmailConfirmBottomSheetDialogFragmentArgs(val email: String?) : NavArgs {

    // region Helpers
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessEmailConfirmBottomSheetDialogFragmentArgs = bundle.run {
            // A false result here throws, so the email key is required even though the value
            // stored under it may be null.
            if (!NavArgsHelper.prepareAndContains(this, "bundle", SuccessEmailConfirmBottomSheetDialogFragmentArgs::class.java, "email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }

            val email = getString("email")

            SuccessEmailConfirmBottomSheetDialogFragmentArgs(email)
        }

    }

    // endregion
}
