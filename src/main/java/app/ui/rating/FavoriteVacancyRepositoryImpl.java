/*
 * Implements FavoriteVacancyRepository by extending ServiceWrapper and handing the untyped gateway
 * straight to its constructor.
 */
package app.ui.rating;

import appset.ServiceWrapper;

public final class FavoriteVacancyRepositoryImpl extends ServiceWrapper implements FavoriteVacancyRepository {
    public FavoriteVacancyRepositoryImpl(Object gateway) {
        super(gateway);
    }
}
