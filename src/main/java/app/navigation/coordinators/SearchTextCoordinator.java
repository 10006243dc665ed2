/*
 * Has the same shape as SearchQueryCoordinator: one-entry Bundles, with "text" for the first name
 * and "query" for the rest. Every method uses a different destination id, so both classes can
 * route the same four inputs to separate screens.
 */
package app.navigation.coordinators;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import app.navigation.NavControllerProvider;
import app.soltara.TextInputScreen;


import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class SearchTextCoordinator extends BaseCoordinatorImpl implements TextInputScreen {
    public SearchTextCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }

    @Override
    public final void showEmail(String str) {
        navigate(2131362168, BundleKt.bundleOf(new Pair<>("query", str)), null, null);
    }

    @Override
    public final void showFirstName(String str) {
        navigate(2131361835, BundleKt.bundleOf(new Pair<>("text", str)), null, null);
    }

    @Override
    public final void showLastName(String str) {
        navigate(2131362201, BundleKt.bundleOf(new Pair<>("query", str)), null, null);
    }

    @Override
    public final void showPhone(String str) {
        navigate(2131362859, BundleKt.bundleOf(new Pair<>("query", str)), null, null);
    }
}
