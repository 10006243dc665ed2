/*
 * Navigation coordinator that opens the same destination ID, 2131362030, in two ways through
 * NavigationUtils.navigateWithDefaults. showResume passes no Bundle and the value 14, while
 * showBlockedResume passes a Bundle whose blockedResume flag is true together with the value 12.
 * Both pass null for the two remaining arguments, and the provider goes unchanged to
 * BaseCoordinatorImpl.
 */
package app.ui.blocking;

import app.navigation.NavControllerProvider;

import navigation.NavigationController;

import android.os.Bundle;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class ResumeBlockCoordinator extends BaseCoordinatorImpl implements ResumeRouter {
    public ResumeBlockCoordinator(NavControllerProvider provider) {
        super(provider);
    }

    @Override
    public void showResume() {
        NavigationController.NavigationUtils.navigateWithDefaults(
                this,
                2131362030,
                null,
                null,
                null,
                14
        );
    }

    @Override
    public void showBlockedResume() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("blockedResume", true);

        NavigationController.NavigationUtils.navigateWithDefaults(
                this,
                2131362030,
                bundle,
                null,
                null,
                12
        );
    }
}
