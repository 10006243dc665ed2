/*
 * Sends the authentication flow between screens. openConfirmation navigates to a fixed
 * destination, and showConfirmation pops the back stack to that same id with the flag true.
 * openDalbeNex builds a Bundle holding a custom title, a source string, and a dalbeNexCode entry
 * that is always null.
 */
package app.navigation.coordinators;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import app.navigation.NavControllerProvider;
import callbacks3.AuthRouter;


import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class DalbeNexCoordinator extends BaseCoordinatorImpl implements AuthRouter {
    public DalbeNexCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }

    @Override
    public final void openConfirmation() {
        navigate(2131361972, null, null, null);
    }

    @Override
    public final void openDalbeNex(String source, String title) {
        Bundle bundle = BundleKt.bundleOf(new Pair<>("customTitle", title));
        // The reflective checks choose which Bundle put method stores the null code. If
        // DataDalbeNexCode implements neither interface, no dalbeNexCode key is written at all.
        if (Parcelable.class.isAssignableFrom(DataDalbeNexCode.class)) {
            bundle.putParcelable("dalbeNexCode", null);
        } else if (Serializable.class.isAssignableFrom(DataDalbeNexCode.class)) {
            bundle.putSerializable("dalbeNexCode", null);
        }
        bundle.putString("source", source);
        navigate(2131362670, bundle, null, null);
    }

    @Override
    public final void showConfirmation() {
        popBackStackTo(2131361972, true);
    }
}
