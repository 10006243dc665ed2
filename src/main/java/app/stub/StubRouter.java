package app.stub;

import navigation.NavigationController;

/**
 * A router that adds nothing to the base navigation (StubCoordinator relies entirely on the base
 * coordinator). Declared nowhere in the first commit; written from its implementation.
 */
public interface StubRouter extends NavigationController {
}
