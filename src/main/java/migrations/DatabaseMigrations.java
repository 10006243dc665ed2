/*
 * Builds six schema migrations, covering versions 1 to 7, as fields of one instance. Steps 1-2,
 * 2-3, 3-4 and 5-6 reuse the standalone table-creating classes. Steps 4-5 and 6-7 are anonymous
 * dbmigration.Migration subclasses. They run each risky statement in its own try block, turn a
 * thrown error into a failure value and hand it to the ErrorReporter, so the failure is reported
 * instead of ending the step. They read logger only when migrate runs, so the constructor has set
 * it in time, even though field initializers run first.
 */
package migrations;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import common.Unit;

import dbmigration.Migration;

import app.crashreport.ErrorReporter;

import kotlin.Result;
import kotlin.ResultKt;

public final class DatabaseMigrations {
    public final ErrorReporter logger;

    public final CreateShowedVacancies migration1To2 = new CreateShowedVacancies(1, 2);

    public final CreateSearchFilter migration2To3 = new CreateSearchFilter(2, 3);

    public final CreateViewedRejectedRespond migration3To4 = new CreateViewedRejectedRespond(3, 4);

    public final Migration migration4To5 = new Migration(4, 5) {
        @Override // Migration
        public void migrate(FrameworkSQLiteDatabase database) {
            Object insertResult;
            Object dropResult;
            // The default for lastVisitAt is the clock reading taken at migration time and written
            // into the SQL text, so every row copied below gets that same timestamp. This CREATE
            // sits outside any try block, so its failure propagates.
            database.execSQL("\n                        CREATE TABLE IF NOT EXISTS VacancyVisits (\n                            vacancyId INTEGER NOT NULL, \n                            lastVisitAt INTEGER DEFAULT " + System.currentTimeMillis() + " NOT NULL, \n                        PRIMARY KEY(vacancyId))\n                    ");
            try {
                database.execSQL("\n                            INSERT INTO VacancyVisits (vacancyId) SELECT (idVacancies) FROM ShowedVacancies\n                        ");
                insertResult = Unit.INSTANCE;
            } catch (Throwable error) {
                insertResult = ResultKt.createFailure(error);
            }
            ErrorReporter errorReporter = DatabaseMigrations.this.logger;
            Throwable insertFailure = Result.a(insertResult);
            if (insertFailure != null) {
                errorReporter.report(insertFailure, null);
            }
            // The drop runs whether or not the copy succeeded. Without IF EXISTS, a missing
            // ShowedVacancies table throws here and the error is reported.
            try {
                database.execSQL("\n                            DROP TABLE ShowedVacancies\n                        ");
                dropResult = Unit.INSTANCE;
            } catch (Throwable error) {
                dropResult = ResultKt.createFailure(error);
            }
            ErrorReporter dropErrorReporter = DatabaseMigrations.this.logger;
            Throwable dropFailure = Result.a(dropResult);
            if (dropFailure != null) {
                dropErrorReporter.report(dropFailure, null);
            }
        }
    };

    public final CreateVacancyResponseCount migration5To6 = new CreateVacancyResponseCount(5, 6);

    public final Migration migration6To7 = new Migration(6, 7) {
        @Override // Migration
        public void migrate(FrameworkSQLiteDatabase database) {
            Object dropResult;
            try {
                database.execSQL("\n                        DROP TABLE IF EXISTS log\n                    ");
                dropResult = Unit.INSTANCE;
            } catch (Throwable error) {
                dropResult = ResultKt.createFailure(error);
            }
            Throwable dropFailure = Result.a(dropResult);
            if (dropFailure != null) {
                // Unlike in the 4-5 step, this failure is also printed to standard error before it
                // is reported.
                dropFailure.printStackTrace();
                DatabaseMigrations.this.logger.report(dropFailure, null);
            }
        }
    };

    public DatabaseMigrations(ErrorReporter errorReporter) {
        this.logger = errorReporter;
    }
}
