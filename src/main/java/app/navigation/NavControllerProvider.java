/*
 * Supplies NavController instances (the current one, the root one, or one looked up by int id) and
 * the Lifecycle tied to a given controller.
 */
package app.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;

public interface NavControllerProvider {

    NavController getNavController();

    Lifecycle lifecycleFor(NavController navController);

    NavController getRootNavController();

    NavController getNavControllerById(int i);
}
