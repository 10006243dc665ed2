/*
 * Routes the autoresponse flow through the navigate method inherited from BaseCoordinatorImpl. The
 * dialog opens a fixed destination with no arguments. The onboarding path opens a different
 * destination, passing arguments that mark the source as AUTORESPONSE_ONBOARDING so the target
 * screen can tell which entry point was used.
 */
package app.navigation.coordinators;

import android.os.Bundle;

import feedback.OnboardingRouter;
import app.navigation.NavControllerProvider;


import app.ui.listeners.AutoresponseAuthFragmentArgs;
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource;
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class AutoresponseCoordinator extends BaseCoordinatorImpl implements OnboardingRouter {
    public AutoresponseCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }

    @Override
    public final void openAutoresponseDialog() {
        navigate(2131362183, null, null, null);
    }

    @Override
    public final void openAutoresponseOnboarding() {
        AutoresponseSource autoresponseSource = new AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_ONBOARDING);
        // The first constructor argument is null and only the source is supplied; toBundle turns
        // both into the argument Bundle for the destination.
        Bundle bundle = new AutoresponseAuthFragmentArgs(null, autoresponseSource).toBundle();
        navigate(2131361987, bundle, null, null);
    }
}
