/*
 * Empty interface that binds Mapper's two type parameters to Integer and Boolean.
 */
package app.ui.rating;

import mapping.Mapper;

public interface FavoriteVacancyRepository extends Mapper<Integer, Boolean> {}
