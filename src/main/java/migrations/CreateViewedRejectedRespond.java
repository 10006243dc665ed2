/*
 * Room migration that creates ViewedRejectedRespond, a one-column table keyed by responseId, so
 * each response id can be stored only once. An existing table is left as it is.
 */
package migrations;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import androidx.room.migration.Migration;

public final class CreateViewedRejectedRespond extends Migration {
    public CreateViewedRejectedRespond(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override // Migration
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("\n                        CREATE TABLE IF NOT EXISTS ViewedRejectedRespond \n                        (responseId INTEGER NOT NULL, PRIMARY KEY(responseId))\n                    ");
    }
}
