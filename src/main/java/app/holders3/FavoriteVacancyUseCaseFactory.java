/*
 * Holds the FavoriteVacancyRepository it is constructed with, exposed as a public final field.
 */
package app.holders3;

import app.ui.rating.FavoriteVacancyRepository;

public final class FavoriteVacancyUseCaseFactory {

    public final FavoriteVacancyRepository repository;

    public FavoriteVacancyUseCaseFactory(FavoriteVacancyRepository data) {
        this.repository = data;
    }
}
