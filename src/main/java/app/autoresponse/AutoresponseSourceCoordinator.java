/*
 * Opens the autoresponse settings sheet when only the source is known. It uses the same action and
 * args class as AutoresponseCoordinator.openAutoresponseSettings, but it has no resume to pass.
 */
package app.autoresponse;

import app.navigation.NavControllerProvider;

import app.autoresponse.ui.AutoresponseInfoBottomSheetDialogFragmentArgs;

import autoresponsesource.AutoresponseSourceNavigator;

import navigation.NavigationController;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class AutoresponseSourceCoordinator extends BaseCoordinatorImpl implements AutoresponseSourceNavigator {

    public AutoresponseSourceCoordinator(NavControllerProvider navController) {
        super(navController);
    }

    @Override
    public final void openAutoresponseSource(AutoresponseSource source) {
        // The resume data is null here, so the sheet must handle a missing resume.
        AutoresponseInfoBottomSheetDialogFragmentArgs args =
                new AutoresponseInfoBottomSheetDialogFragmentArgs(null, source, true);

        NavigationController.Defaults.navigate(this, R.id.action_open_autoresponse_settings, args.toBundle(), null, null, 12);
    }
}
