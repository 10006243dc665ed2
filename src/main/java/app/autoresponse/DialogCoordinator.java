package app.autoresponse;

import app.navigation.NavControllerProvider;

import navigators.DialogNavigator;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class DialogCoordinator extends BaseCoordinatorImpl implements DialogNavigator {

    public DialogCoordinator(NavControllerProvider navController) {
        super(navController);
    }

    @Override
    public final boolean dismissDialogs() {
        // Closes the autoresponse dialogs through the base class's popBackStackTo, first the info
        // dialog and then the resumes dialog. It always reports true, whatever either pop did.
        popBackStackTo(R.id.dialog_autoresponse_info, true);
        popBackStackTo(R.id.dialog_autoresponse_resumes, true);

        // Callers cannot tell from this value whether anything was actually popped.
        return true;
    }
}
