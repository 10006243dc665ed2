/*
 * Broadcasts favourite toggles through one MutableLiveData, which observe hands out typed as
 * read-only LiveData.
 */
package ru.melrivel.app2.shared.repository.favorite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.favorite.ChangeFavorite;

public final class VacanciesFavoriteChangeRepositoryImpl implements VacanciesFavoriteChangeRepository {
    @NotNull
    public final MutableLiveData<ChangeFavorite> favoriteChange = new MutableLiveData<>();

    @NotNull
    @Override
    public LiveData<ChangeFavorite> observe() {
        return favoriteChange;
    }

    @Override
    public void setChanged(int vacancyId, boolean isFavorite) {
        favoriteChange.setValue(new ChangeFavorite(vacancyId, isFavorite));
        // Resetting to null straight after means a later observer gets null instead of a replay of
        // the last toggle, so observers must skip null; LiveData.setValue must run on the main
        // thread.
        favoriteChange.setValue(null);
    }
}
