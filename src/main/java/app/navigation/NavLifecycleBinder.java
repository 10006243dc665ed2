/*
 * Ties a NavController to a Lifecycle, or binds a NavController without a Lifecycle.
 */
package app.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;

public interface NavLifecycleBinder {
    void attach(NavController navController, Lifecycle lifecycle);

    void bindNavController(NavController navController);
}
