/*
 * Room migration, between the versions given to its constructor, that creates the
 * SearchFilterEntity table and a unique index on its filter column.
 */
package migrations;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import androidx.room.migration.Migration;

public final class CreateSearchFilter extends Migration {
    public CreateSearchFilter(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override // Migration
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `SearchFilterEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `timestamp` INTEGER NOT NULL, `filter` TEXT NOT NULL)");
        // Because the index is unique, inserting a second row with the same filter text fails.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchFilterEntity_filter` ON `SearchFilterEntity` (`filter`)");
    }
}
