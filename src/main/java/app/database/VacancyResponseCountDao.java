/*
 * Data-access contract for a per-vacancy response count: delete it, or observe it through a
 * QueryObservable.
 */
package app.database;

import app.sql.QueryObservable;

public interface VacancyResponseCountDao {
    void delete(int vacancyId);

    QueryObservable observeCount(int vacancyId);
}
