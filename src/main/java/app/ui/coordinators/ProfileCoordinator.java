/*
 * Navigation coordinator for ProfileEditNavigator in which each method forwards the caller's
 * source string to its own fixed destination ID through NavigationUtils.navigateWithDefaults.
 * Every call passes 12 as the last value and null for the two arguments before it. Three methods
 * build their Bundle with BundleKt.bundleOf holding only source, while openPhoneEditor and
 * openLanguageEditor build one by hand so they can put an index key set to -1 next to source.
 */
package app.ui.coordinators;

import app.navigation.NavControllerProvider;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import app.profile.ProfileEditNavigator;

import navigation.NavigationController;

import android.os.Bundle;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;

public final class ProfileCoordinator extends BaseCoordinatorImpl implements ProfileEditNavigator {

    // ===================== Constructor =====================

    public ProfileCoordinator(NavControllerProvider provider) {
        super(provider);
    }

    // ===================== ProfileEditNavigator =====================

    @Override
    public void openPhoneEditor(String source) {
        Bundle args = new Bundle();
        // Stored explicitly as -1, so a reader using getInt gets -1 rather than the 0 that getInt
        // returns for a missing key.
        args.putInt("experienceIndex", -1);
        args.putString("source", source);

        NavigationController.NavigationUtils.navigateWithDefaults(
                this,
                2131362970,
                args,
                null,
                null,
                12
        );
    }

    @Override
    public void showEmailError(String source) {
        // bundleOf with one Pair gives a Bundle holding only the source entry, and a null source
        // is stored as a null value under that key.
        NavigationController.NavigationUtils.navigateWithDefaults(
                this,
                2131362869,
                BundleKt.bundleOf(new Pair<>("source", source)),
                null,
                null,
                12
        );
    }

    @Override
    public void openSkillEditor(String source) {
        NavigationController.NavigationUtils.navigateWithDefaults(
                this,
                2131362973,
                BundleKt.bundleOf(new Pair<>("source", source)),
                null,
                null,
                12
        );
    }

    @Override
    public void openExperienceEditor(String source) {
        NavigationController.NavigationUtils.navigateWithDefaults(
                this,
                2131362975,
                BundleKt.bundleOf(new Pair<>("source", source)),
                null,
                null,
                12
        );
    }


    @ Override
    public void openLanguageEditor(String source) {
        Bundle args = new Bundle();
        // Same pattern with educationIndex: -1 is stored so a reader can tell it from the 0 that
        // getInt returns for an absent key.
        args.putInt("educationIndex", -1);
        args.putString("source", source);

        NavigationController.NavigationUtils.navigateWithDefaults(
                this,
                2131362968,
                args,
                null,
                null,
                12
        );
    }


}
