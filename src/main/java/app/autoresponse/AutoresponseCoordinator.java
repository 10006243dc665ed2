/*
 * Coordinators in this package turn autoresponse screen requests into navigation calls on the
 * NavControllerProvider held by BaseCoordinatorImpl. This one serves two entry points: the
 * autoresponse auth dialog and the autoresponse settings sheet. Each packs the resume data and
 * source into the destination's generated args class and then calls
 * NavigationController.Defaults.navigate, passing itself as the controller.
 */
package app.autoresponse;

import app.navigation.NavControllerProvider;

import app.ui.listeners.AutoresponseAuthFragmentArgs;

import app.autoresponse.ui.AutoresponseInfoBottomSheetDialogFragmentArgs;

import navigation.NavigationController;

import app.autoresponse6.AutoresponseNavigator;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData;

public final class AutoresponseCoordinator extends BaseCoordinatorImpl implements AutoresponseNavigator {

    public AutoresponseCoordinator(NavControllerProvider navController) {
        super(navController);
    }

    @Override
    public final void openAutoresponseDialog(AutoresponseResumeData resumeData,
                                             AutoresponseSource source) {
        // Resume data and source reach the auth destination only through this bundle, so a field
        // added to the args class is passed along only if it is also set here.
        AutoresponseAuthFragmentArgs args = new AutoresponseAuthFragmentArgs(resumeData, source);
        NavigationController.Defaults.navigate(this, R.id.navigation_auth_autoresponse, args.toBundle(), null, null, 12);
    }

    @Override
    public final void openAutoresponseSettings(AutoresponseResumeData resumeData,
                                               AutoresponseSource source) {
        // The settings sheet gets the same resume data and source, plus a fixed true as the third
        // argument; AutoresponseSourceCoordinator opens this sheet with the same flag.
        AutoresponseInfoBottomSheetDialogFragmentArgs args =
                new AutoresponseInfoBottomSheetDialogFragmentArgs(resumeData, source, true);

        // This navigates by an action id rather than a destination id, so it only works from a
        // screen where the navigation graph defines that action.
        NavigationController.Defaults.navigate(this, R.id.action_open_autoresponse_settings, args.toBundle(), null, null, 12);
    }
}
