package migrations;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import dbmigration.Migration;

/**
 * Creates the table only if absent. The primary key allows a single row per responseId.
 */
public final class CreateViewedRejectedRespond extends Migration {
    public CreateViewedRejectedRespond(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override // Migration
    public void migrate(FrameworkSQLiteDatabase database) {
        database.execSQL("\n                        CREATE TABLE IF NOT EXISTS ViewedRejectedRespond \n                        (responseId INTEGER NOT NULL, PRIMARY KEY(responseId))\n                    ");
    }
}
