/*
 * openConfirmationScreen navigates with no arguments or options to the same destination id that
 * DalbeNexCoordinator.openConfirmation uses.
 */
package app.navigation.coordinators;

import callbacks3.AuthRouter;
import app.navigation.NavControllerProvider;


import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class SimpleCoordinator extends BaseCoordinatorImpl implements AuthRouter {
    public SimpleCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }

    @Override
    public final void openConfirmationScreen() {
        navigate(2131361972, null, null, null);
    }
}
