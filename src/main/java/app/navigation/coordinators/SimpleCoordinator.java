package app.navigation.coordinators;

import callbacks3.AuthRouter;
import app.navigation.NavControllerProvider;

import navigation.NavigationController;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

/**
 * Opens the confirmation screen with default arguments, options and extras.
 */
public final class SimpleCoordinator extends BaseCoordinatorImpl implements AuthRouter {
    public SimpleCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }

    @Override
    public final void openConfirmationScreen() {
        NavigationController.DefaultImpls.navigate(this, 2131361972, null, null, null, 14);
    }
}
