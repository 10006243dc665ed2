/*
 * Each of the four methods wraps its string in a one-entry Bundle and navigates to its own fixed
 * destination with no options. Every destination differs, so mixing up two methods opens the wrong
 * screen.
 */
package app.navigation.coordinators;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import app.navigation.NavControllerProvider;
import app.soltara.TextInputView;


import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class SearchQueryCoordinator extends BaseCoordinatorImpl implements TextInputView {
    public SearchQueryCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }

    @Override
    public final void showEmail(String str) {
        navigate(2131362165, BundleKt.bundleOf(new Pair<>("query", str)), null, null);
    }

    @Override
    public final void showFirstName(String str) {
        // Only this method stores its value under the key "text"; the other three use "query". The
        // receiving screen must read the matching key.
        navigate(2131361834, BundleKt.bundleOf(new Pair<>("text", str)), null, null);
    }

    @Override
    public final void showLastName(String str) {
        navigate(2131362198, BundleKt.bundleOf(new Pair<>("query", str)), null, null);
    }

    @Override
    public final void showPhone(String str) {
        navigate(2131362856, BundleKt.bundleOf(new Pair<>("query", str)), null, null);
    }
}
