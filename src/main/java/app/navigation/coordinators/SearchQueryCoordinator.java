package app.navigation.coordinators;

import app.dispatch.BundleFactory;
import app.navigation.NavControllerProvider;
import app.soltara.TextInputView;

import navigation.NavigationController;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

/**
 * Each field opens its own input screen. The first-name screen reads the key "text"; the others
 * read "query".
 */
public final class SearchQueryCoordinator extends BaseCoordinatorImpl implements TextInputView {
    public SearchQueryCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }

    @Override
    public final void showEmail(String str) {
        NavigationController.DefaultImpls.navigate(this, 2131362165, BundleFactory.bundleOf("query", str), null, null, 12);
    }

    @Override
    public final void showFirstName(String str) {
        // The key differs from the other methods here, so it has to match the first-name
        // destination's argument name.
        NavigationController.DefaultImpls.navigate(this, 2131361834, BundleFactory.bundleOf("text", str), null, null, 12);
    }

    @Override
    public final void showLastName(String str) {
        NavigationController.DefaultImpls.navigate(this, 2131362198, BundleFactory.bundleOf("query", str), null, null, 12);
    }

    @Override
    public final void showPhone(String str) {
        NavigationController.DefaultImpls.navigate(this, 2131362856, BundleFactory.bundleOf("query", str), null, null, 12);
    }
}
