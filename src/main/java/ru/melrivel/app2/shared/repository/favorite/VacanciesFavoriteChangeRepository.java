/*
 * Defines an in-app channel for favourite toggles: setChanged publishes a vacancy id with its new
 * flag, and observe exposes those events as LiveData.
 */
package ru.melrivel.app2.shared.repository.favorite;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.favorite.ChangeFavorite;

public interface VacanciesFavoriteChangeRepository {
    @NotNull
    LiveData<ChangeFavorite> observe();
    void setChanged(int id, boolean isFavorite);
}
