/*
 * Fixes VacancyCacheRepository's types to Integer keys and VacancyVisit values, adding no members
 * of its own.
 */
package ru.melrivel.app2.shared.cache.vacancy.visited.repository;

import ru.melrivel.app2.shared.cache.vacancy.VacancyCacheRepository;
import ru.melrivel.app2.shared.database.entitiy.VacancyVisit;

public interface VacancyVisitedCacheRepository extends VacancyCacheRepository<Integer, VacancyVisit> {
}
