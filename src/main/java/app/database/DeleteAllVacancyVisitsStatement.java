/*
 * Room shared statement that removes every row of VacancyVisits; Room compiles it once and reuses
 * it across executions.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllVacancyVisitsStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM VacancyVisits";
    }

    public DeleteAllVacancyVisitsStatement(RoomDatabase database) {
        super(database);
    }
}
