package app.favorites.data;

import androidx.lifecycle.C_2;

/**
 * Stream of per-vacancy favorite changes.
 */
public interface FavoriteStateSource {
    void postChange(int vacancyId, boolean isFavorite);

    C_2 getStates();

    void reset();
}
