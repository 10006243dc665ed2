/*
 * Observes the favorite cache entry for one vacancy id from the repository and passes that stream
 * to U_2.c together with a fixed transform object.
 */
package ru.melrivel.app2.shared.cache.vacancy.favorite.usecase;

import favorites.FavoriteVacancyRepository;

import androidx.lifecycle.B_2;
import androidx.lifecycle.U_2;

public final class SubscribeVacancyFavoriteCacheByIdUseCase {

    public final FavoriteVacancyRepository repository;

    public SubscribeVacancyFavoriteCacheByIdUseCase(FavoriteVacancyRepository repository) {
        this.repository = repository;
    }

    public final B_2 invoke(int vacancyId) {
        // The id is boxed because observeById takes an Integer; the same static transform is used
        // on every call.
        return U_2.c(this.repository.observeById(Integer.valueOf(vacancyId)), SubscribeVacancyFavoriteCacheByIdUseCase$invoke$1.f);
    }
}
