package app.navigation.coordinators;

import app.closing.CloseCapable;
import app.navigation.NavControllerProvider;


import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

/**
 * Closes the current flow by navigating to a fixed destination with no arguments.
 */
public final class CloseCoordinator extends BaseCoordinatorImpl implements CloseCapable {
    public CloseCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }

    @Override
    public final void close() {
        // the last argument is the mask of parameters left at their default values
        navigate(2131362182, null, null, null);
    }
}
