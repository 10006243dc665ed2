/*
 * Contract for a favorite button whose state is observed through LiveData; setFavorite marks or
 * unmarks an item given a nullable vacancy id or CV id.
 */
package ru.melrivel.app2.shared.favorite.presentation.favorite;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.favorite.ui.favorite.FavoriteButtonState;

public interface FavoriteButtonViewModel {
    @NotNull
    LiveData<FavoriteButtonState> getState();

    void setFavorite(@Nullable String vacancyId, @Nullable String cvId, boolean isFavorite);
}
