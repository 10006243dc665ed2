package app.navigation.coordinators;

import app.dispatch.BundleFactory;
import app.navigation.NavControllerProvider;
import app.soltara.TextInputScreen;

import navigation.NavigationController;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

/**
 * Same shape as SearchQueryCoordinator but with different destination ids. The first-name screen
 * again expects "text".
 */
public final class SearchTextCoordinator extends BaseCoordinatorImpl implements TextInputScreen {
    public SearchTextCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }

    @Override
    public final void showEmail(String str) {
        NavigationController.DefaultImpls.navigate(this, 2131362168, BundleFactory.bundleOf("query", str), null, null, 12);
    }

    @Override
    public final void showFirstName(String str) {
        // The key is "text", not "query".
        NavigationController.DefaultImpls.navigate(this, 2131361835, BundleFactory.bundleOf("text", str), null, null, 12);
    }

    @Override
    public final void showLastName(String str) {
        NavigationController.DefaultImpls.navigate(this, 2131362201, BundleFactory.bundleOf("query", str), null, null, 12);
    }

    @Override
    public final void showPhone(String str) {
        NavigationController.DefaultImpls.navigate(this, 2131362859, BundleFactory.bundleOf("query", str), null, null, 12);
    }
}
