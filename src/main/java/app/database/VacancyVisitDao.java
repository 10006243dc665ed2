package app.database;

import app.sql.QueryObservable;

import ru.melrivel.app2.shared.database.entitiy.VacancyVisit;

/**
 * Vacancy visit storage keyed by vacancy id, with single and bulk deletes.
 */
public interface VacancyVisitDao {
    VacancyVisit getByVacancyId(int vacancyId);

    QueryObservable observeByVacancyId(int vacancyId);

    void deleteAll();

    void deleteByVacancyId(int vacancyId);

    void insert(VacancyVisit vacancyVisit);
}
