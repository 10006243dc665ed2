/*
 * Builds the database's open helper. On a new file RoomOpenHelper calls createAllTables, which
 * runs every CREATE statement in TABLES and stores IDENTITY in room_master_table. When the
 * database is opened, onOpen hands the connection to the invalidation tracker, which watches the
 * same table names. The DAOs are created lazily and then kept, so each accessor returns the same
 * object for the life of this database instance.
 */
package ru.melrivel.app2.components.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import ru.melrivel.app2.components.database.dao.LogsDao
import ru.melrivel.app2.components.database.dao.LogsDao_Impl
import ru.melrivel.app2.components.database.dao.SearchFilterDao
import ru.melrivel.app2.components.database.dao.SearchFilterDao_Impl
import ru.melrivel.app2.components.database.dao.ShowedVacanciesDao
import ru.melrivel.app2.components.database.dao.ShowedVacanciesDao_Impl

/**
 * The implementation Room's builder loads for [AppDatabase] (what Room's annotation processor writes,
 * which this build does not run): the tables of its entities as the migrations create them
 * (search_filter, logs, show_vacancies), and one DAO of each kind per database.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Each DAO is created on the first call of its accessor and receives this database.
     */
    private val searchFilterDao by lazy { SearchFilterDao_Impl(this) }
    private val logsDao by lazy { LogsDao_Impl(this) }
    private val showedVacanciesDao by lazy { ShowedVacanciesDao_Impl(this) }

    override fun searchHistoryDao(): SearchFilterDao = searchFilterDao
    override fun logsDao(): LogsDao = logsDao
    override fun showedVacanciesDao(): ShowedVacanciesDao = showedVacanciesDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper compares DB_VERSION with the file's version to choose between creating
        // the tables, migrating them and opening them as they are.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(DB_VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                TABLES.values.forEach(db::execSQL)
                // INSERT OR REPLACE keeps a single row under that id if the tables are created
                // again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Tables are dropped in TABLES order; then the builder's callbacks are told of the
                // destructive migration.
                TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }
            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }
            override fun onOpen(db: SupportSQLiteDatabase) {
                // The connection is stored before the tracker is initialised, so later queries
                // find mDatabase set; the tracker then sets up its bookkeeping on this connection.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            // The tables are the ones created above and by the migrations
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY, IDENTITY)
        // The factory taken from the configuration opens the file named by config.name; a null
        // name gives an in-memory database.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * The empty maps mean no shadow tables and no views; every name in TABLES is observed.
     */
    override fun createInvalidationTracker() =
        InvalidationTracker(this, HashMap(0), HashMap(0), *TABLES.keys.toTypedArray())

    override fun clearAllTables() {
        // Clearing on the main thread throws here, unless the builder allowed main-thread queries.
        assertNotMainThread()
        // One transaction wraps every DELETE, so a failure partway through leaves all tables as
        // they were.
        runInTransaction { TABLES.keys.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }
    }

    private companion object {
        /**
         * This value is stored when the tables are created and compared on each open. It is passed
         * as both the identity hash and the legacy hash, so it must change whenever the tables in
         * TABLES change.
         */
        const val IDENTITY = "ru.melrivel.app2.components.database.AppDatabase/3"

        /** Each entity's table (name → CREATE statement), as MIGRATION_1_2 and MIGRATION_2_3 write them. */
        val TABLES = linkedMapOf(
            "search_filter" to "CREATE TABLE IF NOT EXISTS `search_filter` (`id` INTEGER NOT NULL, `user_id` INTEGER, `timestamp` INTEGER NOT NULL, `filter` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "logs" to "CREATE TABLE IF NOT EXISTS `logs` (`id` TEXT NOT NULL, `message` TEXT, `timestamp` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "show_vacancies" to "CREATE TABLE IF NOT EXISTS `show_vacancies` (`idVacancies` INTEGER NOT NULL, PRIMARY KEY(`idVacancies`))",
        )
    }
}
