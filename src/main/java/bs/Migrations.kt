package bs

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migrations of "AppDB" up to schema version 7 (AppDatabase). Each step makes sure the tables
 * of version 7 exist, with the statements AppDatabase_Impl creates them with; tables that already
 * exist are left as they are.
 */
class Migrations {
    val firstMigration: Migration = TablesMigration(1, 2)
    val secondMigration: Migration = TablesMigration(2, 3)
    val thirdMigration: Migration = TablesMigration(3, 4)
    val fourthMigration: Migration = TablesMigration(4, 5)
    val fifthMigration: Migration = TablesMigration(5, 6)
    val sixthMigration: Migration = TablesMigration(6, 7)

    private class TablesMigration(from: Int, to: Int) : Migration(from, to) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `VacancyVisits` (`vacancyId` INTEGER NOT NULL, `lastVisitAt` INTEGER NOT NULL, PRIMARY KEY(`vacancyId`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `SearchFilterEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `timestamp` INTEGER NOT NULL, `filter` TEXT NOT NULL)")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchFilterEntity_filter` ON `SearchFilterEntity` (`filter`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `ViewedRejectedRespond` (`responseId` INTEGER NOT NULL, PRIMARY KEY(`responseId`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `VacancyResponseCount` (`uid` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
        }
    }
}
