package callbacks3;

import navigation.NavigationController;

/**
 * Extends the navigation contract with a readiness callback and the route into the auth flow.
 */
public interface AuthRouter extends NavigationController {
    void onReady();

    /** Opens the auth flow for the action (null when there is none), from the uri. */
    void navigate(String action, String uri);
}
