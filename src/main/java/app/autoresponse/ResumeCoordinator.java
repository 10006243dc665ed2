/*
 * Moves from the resume step to autoresponse through the navigate action, with no argument bundle,
 * so the next screen gets no data from here.
 */
package app.autoresponse;

import app.navigation.NavControllerProvider;

import navigation.NavigationController;

import motivation.ResumeNavigator;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class ResumeCoordinator extends BaseCoordinatorImpl implements ResumeNavigator {

    public ResumeCoordinator(NavControllerProvider navController) {
        super(navController);
    }

    @Override
    public final void openNextScreen() {
        NavigationController.Defaults.navigate(this, R.id.action_open_autoresponse, null, null, null, 14);
    }
}
