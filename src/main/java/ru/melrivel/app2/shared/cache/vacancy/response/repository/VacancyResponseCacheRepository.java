/*
 * Fixes VacancyCacheRepository's types to Integer keys and DataSearchResponse values, adding no
 * members of its own.
 */
package ru.melrivel.app2.shared.cache.vacancy.response.repository;

import ru.melrivel.app2.components.models.search.DataSearchResponse;
import ru.melrivel.app2.shared.cache.vacancy.VacancyCacheRepository;

public interface VacancyResponseCacheRepository extends VacancyCacheRepository<Integer, DataSearchResponse> {
}
