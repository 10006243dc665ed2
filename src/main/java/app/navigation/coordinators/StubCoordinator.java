/*
 * Declares StubRouter and takes all its behaviour from BaseCoordinatorImpl, which receives the
 * NavControllerProvider.
 */
package app.navigation.coordinators;

import app.stub.StubRouter;

import app.navigation.NavControllerProvider;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class StubCoordinator extends BaseCoordinatorImpl implements StubRouter {
    public StubCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }
}
