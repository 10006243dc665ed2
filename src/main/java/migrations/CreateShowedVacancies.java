/*
 * Room migration that creates ShowedVacancies, a table holding only vacancy ids and keyed by
 * idVacancies, so each id is stored once. IF NOT EXISTS keeps a rerun from failing when the table
 * is already there.
 */
package migrations;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import androidx.room.migration.Migration;

public final class CreateShowedVacancies extends Migration {
    public CreateShowedVacancies(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override // Migration
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("\n                        CREATE TABLE IF NOT EXISTS `ShowedVacancies` \n                        (`idVacancies` INTEGER NOT NULL, PRIMARY KEY(`idVacancies`))\n                    ");
    }
}
