/*
 * Fixes VacancyCacheRepository's key type to Integer and its value type to Boolean.
 */
package ru.melrivel.app2.shared.cache.vacancy.favorite.repository;

import ru.melrivel.app2.shared.cache.vacancy.VacancyCacheRepository;

public interface VacancyFavoriteCacheRepository extends VacancyCacheRepository<Integer, Boolean> {
}
