/*
 * Specializes MemoryCache to map vacancy ids to favorite flags.
 */
package ru.melrivel.app2.shared.cache.vacancy.favorite;

import ru.melrivel.app2.components.cache.MemoryCache;

public final class VacancyFavoriteCache extends MemoryCache<Integer, Boolean> {
    public final void setFavorite(int vacancyId, boolean isFavorite) {
        // Only true is ever stored; false removes the key, so a favorite shows up as present and a
        // non-favorite as absent.
        if (isFavorite) {
            set(Integer.valueOf(vacancyId), Boolean.valueOf(isFavorite));
        } else {
            clear(Integer.valueOf(vacancyId));
        }
    }
}
