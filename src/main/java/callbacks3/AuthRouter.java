package callbacks3;

import navigation.NavigationController;

/**
 * Extends the navigation contract with a single readiness callback.
 */
public interface AuthRouter extends NavigationController {
    void onReady();
}
