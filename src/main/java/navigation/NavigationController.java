package navigation;

import android.os.Bundle;

import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * A proxy for access Navigator methods
 */
public interface NavigationController {
    void navigateTo(int destinationId, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras);

    boolean canNavigateBack();

    boolean hasDestination(int destinationId);

    /**
     * Pops entries up to the given destination; when inclusive is true that destination is popped
     * as well.
     */
    boolean popBackStackTo(int destinationId, boolean inclusive);

    boolean isStateSaved();

    public final static class NavigationUtils {
        /**
         * Navigate with default params to a NavigationController-like receiver
         * @param receiver The receiver
         * @param destinationId Id of destination
         * @param args Args to be passed to navigator
         * @param navOptions Nav options
         * @param navigatorExtras Navigator extras
         * @param stubParam Bit mask of the arguments that fall back to null
         */
        public static void navigateWithDefaults(
            NavigationController receiver,
            int destinationId,
            Bundle args,
            NavOptions navOptions,
            FragmentNavigator.Extras navigatorExtras,
            int stubParam
        ) {
            // Bit 2 drops the arguments, so the destination gets none.
            if ((stubParam & 2) != 0)
                args = null;

            Bundle newScopeArgs = args;

            // Bit 4 drops the nav options, so the controller's defaults apply.
            if ((stubParam & 4) != 0)
                navOptions = null;

            NavOptions newNavOpts = navOptions;

            // Bit 8 drops the navigator extras; bit 1 is never checked, so the destination id is
            // always passed as given.
            if ((stubParam & 8) != 0)
                navigatorExtras = null;

            FragmentNavigator.Extras newNavigatorExtras = navigatorExtras;

            receiver.navigateTo(destinationId, newScopeArgs, newNavOpts, newNavigatorExtras);
        }
    }
}
