/*
 * Observes the visited cache entry for one vacancy id and passes that stream to U_2.c together
 * with a transform built from the caller's timestamp.
 */
package ru.melrivel.app2.shared.cache.vacancy.visited.usecase;

import visited.MainBlocksRepository;

import androidx.lifecycle.B_2;
import androidx.lifecycle.U_2;

public final class SubscribeVacancyVisitedCacheUseCase {

    public final MainBlocksRepository repository;

    public SubscribeVacancyVisitedCacheUseCase(MainBlocksRepository repository) {
        this.repository = repository;
    }

    public final B_2 invoke(int vacancyId, long timestamp) {
        // A new transform is made on each call, so each returned stream keeps its own timestamp.
        return U_2.c(this.repository.observeById(Integer.valueOf(vacancyId)), new SubscribeVacancyVisitedCacheUseCase$invoke$1(timestamp));
    }
}
