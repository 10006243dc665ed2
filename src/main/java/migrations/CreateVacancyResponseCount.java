/*
 * Room migration that creates the VacancyResponseCount table, keyed by uid, so it holds one row
 * per uid.
 */
package migrations;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import androidx.room.migration.Migration;

public final class CreateVacancyResponseCount extends Migration {
    public CreateVacancyResponseCount(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override // Migration
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // count defaults to 0, so a row inserted with only its uid starts at zero. IF NOT EXISTS
        // leaves an existing table untouched.
        database.execSQL("\n                        CREATE TABLE IF NOT EXISTS VacancyResponseCount(\n                            uid INTEGER NOT NULL,\n                            count INTEGER NOT NULL DEFAULT 0,\n                            PRIMARY KEY(uid)\n                        )\n                    ");
    }
}
