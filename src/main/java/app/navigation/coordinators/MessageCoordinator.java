/*
 * Shows progress, hides progress, and shows errors by navigating with a MessageArgs, each built
 * from a different fixed id.
 */
package app.navigation.coordinators;

import app.directions.MessageArgs;
import app.navigation.NavControllerProvider;
import app.view.ScreenView;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class MessageCoordinator extends BaseCoordinatorImpl implements ScreenView {
    public MessageCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }

    @Override
    public final void hideProgress() {
        navigate(new MessageArgs(2131363332));
    }

    @Override
    public final void showError() {
        navigate(new MessageArgs(2131363334));
    }

    @Override
    public final void showProgress() {
        navigate(new MessageArgs(2131363333));
    }
}
