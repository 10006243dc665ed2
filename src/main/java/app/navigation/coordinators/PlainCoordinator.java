/*
 * Declares ContractMarker and takes all its behaviour from BaseCoordinatorImpl, which receives the
 * NavControllerProvider.
 */
package app.navigation.coordinators;

import app.navigation.NavControllerProvider;
import contract.ContractMarker;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class PlainCoordinator extends BaseCoordinatorImpl implements ContractMarker {
    public PlainCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }
}
