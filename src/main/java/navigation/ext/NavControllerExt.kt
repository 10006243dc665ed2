package navigation.ext

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

// Navigation failures are only logged, never rethrown.
fun NavController.navigateSafely(resId: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
    // Any exception from navigate, such as an unknown destination, is caught and printed here.
    runCatching {
        navigate(resId, args, navOptions, navigatorExtras)
    }.onFailure { it.printStackTrace() }
}

/**
 * Takes the action id and bundle from the directions and navigates with no options or extras.
 */
fun NavController.navigateWithSafeArgs(args: NavDirections) =
    navigateWithDefaults(args.actionId, args.arguments)

/**
 * Always goes through navigateSafely, so failures never propagate to the caller.
 */
fun NavController.navigateWithDefaults(resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    navigateSafely(resId, args, navOptions, null)
}
