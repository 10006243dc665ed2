/*
 * Contract for publishing per-vacancy favorite changes as LiveData and for resetting them.
 */
package app.favorites.data;

import androidx.lifecycle.MutableLiveData;

public interface FavoriteStateSource {
    void postChange(int vacancyId, boolean isFavorite);

    MutableLiveData getStates();

    void reset();
}
