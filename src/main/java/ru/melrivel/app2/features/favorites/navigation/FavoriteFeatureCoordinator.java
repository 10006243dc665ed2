/*
 * Declares the navigation calls the favorites screens make: open search, show subscriptions at a
 * given position, or show a vacancy with an optional search id.
 */
package ru.melrivel.app2.features.favorites.navigation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.vacancy.DataShowVacancy;

public interface FavoriteFeatureCoordinator {
    void showSearch();

    void showSubscriptions(int position);

    void showVacancy(@NotNull DataShowVacancy dataShowVacancy, @Nullable String searchId);
}
