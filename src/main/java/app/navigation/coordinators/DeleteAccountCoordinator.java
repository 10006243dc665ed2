/*
 * Opens the account deletion screen with the given model packed into a Bundle. Packing prefers
 * Parcelable, falls back to Serializable, and otherwise throws UnsupportedOperationException
 * before any navigation happens. Navigation uses navigateTo with pop-up options instead of the
 * plain navigate call.
 */
package app.navigation.coordinators;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavOptions;

import java.io.Serializable;

import app.account.views.DeleteAccountView;
import app.navigation.NavControllerProvider;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;
import ru.melrivel.app2.features.profile.settings.domain.entity.DeleteAccountModel;

/**
 * Opens the account deletion screen; cancelling (after a deletion too) closes it.
 */
public final class DeleteAccountCoordinator extends BaseCoordinatorImpl implements DeleteAccountView {

    public DeleteAccountCoordinator(NavControllerProvider appMainNavControllerProvider) {
        super(appMainNavControllerProvider);
    }

    @Override
    public final void deleteAccount(DeleteAccountModel deleteAccountModel) {
        Bundle bundle = new Bundle();
        // The checks test DeleteAccountModel's declared class, not the runtime object. A null
        // model still passes and is stored under the key as null.
        if (Parcelable.class.isAssignableFrom(DeleteAccountModel.class)) {
            bundle.putParcelable("deleteAccountModel", deleteAccountModel);
        } else {
            if (!Serializable.class.isAssignableFrom(DeleteAccountModel.class)) {
                throw new UnsupportedOperationException(DeleteAccountModel.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // This line is only reached after the Serializable check has passed, so the double
            // cast cannot fail for a non-null model.
            bundle.putSerializable("deleteAccountModel", (Serializable) (Object) deleteAccountModel);
        }
        // The options pop up to a fixed destination inclusively, so the user cannot go back to the
        // screens in between.
        navigateTo(
            2131362208,
            bundle,
            new NavOptions.Builder().setPopUpTo(2131362274, true).build(),
            null
        );
    }

    @Override
    public final void onCancel() {
        canNavigateBack();
    }
}
