/*
 * Keeps the FavoriteVacancyRepository passed at construction in a public final field and adds
 * nothing else.
 */
package app.holders3;

import app.ui.rating.FavoriteVacancyRepository;

public final class FavoriteVacancyUseCaseProvider {

    public final FavoriteVacancyRepository repository;

    public FavoriteVacancyUseCaseProvider(FavoriteVacancyRepository data) {
        this.repository = data;
    }
}
