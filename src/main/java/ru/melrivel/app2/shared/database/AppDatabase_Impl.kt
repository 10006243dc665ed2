/*
 * Concrete Room database for four tables: it declares their schema at version 7, checks an
 * existing file against that schema on open, and hands out one lazily built DAO per table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates the tables
 * and forwards lifecycle events to registered callbacks, while the helper itself comes from the
 * factory in DatabaseConfiguration. createInvalidationTracker lists the same table names so change
 * notifications cover them. clearAllTables empties all four tables inside one transaction before
 * checkpointing and vacuuming.
 */
package ru.melrivel.app2.shared.database

import android.os.Build
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import ru.melrivel.app2.shared.database.dao.SearchFilterDao
import ru.melrivel.app2.shared.database.dao.SearchFilterDao_Impl
import ru.melrivel.app2.shared.database.dao.VacancyResponseCountDao
import ru.melrivel.app2.shared.database.dao.VacancyResponseCountDao_Impl
import ru.melrivel.app2.shared.database.dao.VacancyVisitsDao
import ru.melrivel.app2.shared.database.dao.ViewedRejectedRespondDao
import ru.melrivel.app2.shared.database.dao.ViewedRejectedRespondDao_Impl
import ru.melrivel.app2.shared.database.dao.VacancyVisitsDao_Impl

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on first request and then reused; Kotlin's default lazy is synchronized, so
   * concurrent first calls still share one instance, which receives this database to run its
   * queries.
   */
  private val _vacancyVisitDao: Lazy<VacancyVisitsDao> = lazy {
    VacancyVisitsDao_Impl(this)
  }

  private val _vacancyResponseCountDao: Lazy<VacancyResponseCountDao> = lazy {
    VacancyResponseCountDao_Impl(this)
  }

  private val _viewedRejectedRespondDao: Lazy<ViewedRejectedRespondDao> = lazy {
    ViewedRejectedRespondDao_Impl(this)
  }

  private val _searchFilterDao: Lazy<SearchFilterDao> = lazy {
    SearchFilterDao_Impl(this)
  }

  /**
   * Hands out the SearchFilterEntity DAO, built once on first call.
   */
  public override fun searchHistoryDao(): SearchFilterDao = _searchFilterDao.value

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 7 is the schema version Room compares with the file's stored version to decide
    // between creating, migrating or opening as is; the two hash strings after the delegate are
    // the identity hashes checked against room_master_table.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(7) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column names, types and constraints here must match the TableInfo built in
        // onValidateSchema, otherwise a freshly created file would fail its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VacancyVisits` (`vacancyId` INTEGER NOT NULL, `lastVisitAt` INTEGER NOT NULL, PRIMARY KEY(`vacancyId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchFilterEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `timestamp` INTEGER NOT NULL, `filter` TEXT NOT NULL)")
        // The unique index on filter makes a second row with the same filter text conflict instead
        // of being stored twice.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchFilterEntity_filter` ON `SearchFilterEntity` (`filter`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ViewedRejectedRespond` (`responseId` INTEGER NOT NULL, PRIMARY KEY(`responseId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `VacancyResponseCount` (`uid` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
        // The identity hash row is written with INSERT OR REPLACE under a fixed id, so the master
        // table holds exactly one row that later opens compare against.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '54a55651f3610157198afdfdf8c08eac')")
      }

      // Runs during destructive migration: the four tables are dropped, then every registered
      // callback gets onDestructiveMigration; room_master_table is left in place.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `VacancyVisits`")
        db.execSQL("DROP TABLE IF EXISTS `SearchFilterEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ViewedRejectedRespond`")
        db.execSQL("DROP TABLE IF EXISTS `VacancyResponseCount`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      // Called after createAllTables on a new file, so callbacks see the tables already present.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so a
        // callback's onOpen can already query through this database and trigger change
        // notifications.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      // Runs before migrations are applied, removing FTS sync triggers so migration SQL does not
      // fire them.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override
          fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsVacancyVisits: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        // TableInfo.Column takes name, type affinity, notNull, primary key position and default
        // value; vacancyId is position 1 of the key, while lastVisitAt has 0, meaning it is not
        // part of the key.
        _columnsVacancyVisits.put("vacancyId", TableInfo.Column("vacancyId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacancyVisits.put("lastVisitAt", TableInfo.Column("lastVisitAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVacancyVisits: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesVacancyVisits: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoVacancyVisits: TableInfo = TableInfo("VacancyVisits", _columnsVacancyVisits,
            _foreignKeysVacancyVisits, _indicesVacancyVisits)
        val _existingVacancyVisits: TableInfo = TableInfo.read(db, "VacancyVisits")
        // On the first table that differs, a failed result holding the expected and found
        // TableInfo is returned and the remaining tables are not checked; a failed result makes
        // the open fail with that message.
        if (!_infoVacancyVisits.equals(_existingVacancyVisits)) {
          return RoomOpenHelper.ValidationResult(false, """
              |VacancyVisits(ru.melrivel.app2.shared.database.entitiy.VacancyVisit).
              | Expected:
              |""".trimMargin() + _infoVacancyVisits + """
              |
              | Found:
              |""".trimMargin() + _existingVacancyVisits)
        }
        val _columnsSearchFilterEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsSearchFilterEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // userId is the only nullable column, matching its INTEGER without NOT NULL in
        // createAllTables; adding NOT NULL on only one side would fail validation.
        _columnsSearchFilterEntity.put("userId", TableInfo.Column("userId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchFilterEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchFilterEntity.put("filter", TableInfo.Column("filter", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchFilterEntity: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearchFilterEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The expected index must match name, uniqueness, column list and order exactly; for
        // example, a non-unique index on filter read back from the file would not compare equal.
        _indicesSearchFilterEntity.add(TableInfo.Index("index_SearchFilterEntity_filter", true,
            listOf("filter"), listOf("ASC")))
        val _infoSearchFilterEntity: TableInfo = TableInfo("SearchFilterEntity",
            _columnsSearchFilterEntity, _foreignKeysSearchFilterEntity, _indicesSearchFilterEntity)
        val _existingSearchFilterEntity: TableInfo = TableInfo.read(db, "SearchFilterEntity")
        if (!_infoSearchFilterEntity.equals(_existingSearchFilterEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SearchFilterEntity(ru.melrivel.app2.shared.database.entitiy.SearchFilterEntity).
              | Expected:
              |""".trimMargin() + _infoSearchFilterEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSearchFilterEntity)
        }
        val _columnsViewedRejectedRespond: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(1)
        _columnsViewedRejectedRespond.put("responseId", TableInfo.Column("responseId", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysViewedRejectedRespond: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesViewedRejectedRespond: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoViewedRejectedRespond: TableInfo = TableInfo("ViewedRejectedRespond",
            _columnsViewedRejectedRespond, _foreignKeysViewedRejectedRespond,
            _indicesViewedRejectedRespond)
        val _existingViewedRejectedRespond: TableInfo = TableInfo.read(db, "ViewedRejectedRespond")
        if (!_infoViewedRejectedRespond.equals(_existingViewedRejectedRespond)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ViewedRejectedRespond(ru.melrivel.app2.shared.database.entitiy.ViewedRejectedRespond).
              | Expected:
              |""".trimMargin() + _infoViewedRejectedRespond + """
              |
              | Found:
              |""".trimMargin() + _existingViewedRejectedRespond)
        }
        val _columnsVacancyResponseCount: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(2)
        _columnsVacancyResponseCount.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVacancyResponseCount.put("count", TableInfo.Column("count", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVacancyResponseCount: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesVacancyResponseCount: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoVacancyResponseCount: TableInfo = TableInfo("VacancyResponseCount",
            _columnsVacancyResponseCount, _foreignKeysVacancyResponseCount,
            _indicesVacancyResponseCount)
        val _existingVacancyResponseCount: TableInfo = TableInfo.read(db, "VacancyResponseCount")
        if (!_infoVacancyResponseCount.equals(_existingVacancyResponseCount)) {
          return RoomOpenHelper.ValidationResult(false, """
              |VacancyResponseCount(ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount).
              | Expected:
              |""".trimMargin() + _infoVacancyResponseCount + """
              |
              | Found:
              |""".trimMargin() + _existingVacancyResponseCount)
        }
        // Reached only when all four tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "54a55651f3610157198afdfdf8c08eac", "2b9ca9d6be0c9a205c797ed1c556c04e")
    // The config name becomes the file name; SupportSQLiteOpenHelper treats a null name as an
    // in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory from the configuration creates the helper; no database file is opened until a
    // readable or writable database is requested.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty: there are no FTS shadow tables and no views, so each table tracked
    // below stands only for itself.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // These names must match the tables in createAllTables; a table left out of this list would
    // produce no change notifications.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "VacancyVisits",
        "SearchFilterEntity", "ViewedRejectedRespond", "VacancyResponseCount")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread, since deleting and vacuuming can block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    val _supportsDeferForeignKeys: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE")
      }
      super.beginTransaction()
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      }
      // None of these tables declares a foreign key, so the delete order does not matter here.
      _db.execSQL("DELETE FROM `VacancyVisits`")
      _db.execSQL("DELETE FROM `SearchFilterEntity`")
      _db.execSQL("DELETE FROM `ViewedRejectedRespond`")
      _db.execSQL("DELETE FROM `VacancyResponseCount`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; an exception from any
      // DELETE rolls every table back.
      super.endTransaction()
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE")
      }
      // A full WAL checkpoint writes the deletions into the main file before VACUUM shrinks it;
      // VACUUM runs only outside a transaction because SQLite rejects it inside one, for example
      // when the caller had opened an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO maps to an empty list, so none of them needs a type converter supplied when the
   * database is built.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(VacancyVisitsDao::class.java, emptyList())
    _typeConvertersMap.put(SearchFilterDao::class.java, emptyList())
    _typeConvertersMap.put(ViewedRejectedRespondDao::class.java,
        emptyList())
    _typeConvertersMap.put(VacancyResponseCountDao::class.java,
        emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, and getAutoMigrations likewise returns an empty list.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val returnList: MutableList<Migration> = mutableListOf<Migration>()
    return returnList
  }

  /**
   * Each accessor returns its single cached DAO instance.
   */
  public override fun vacancyVisitsDao(): VacancyVisitsDao = _vacancyVisitDao.value

  public override fun viewedRejectedRespondDao(): ViewedRejectedRespondDao {
    return _viewedRejectedRespondDao.value
  }

  public override fun vacancyResponseCountDao(): VacancyResponseCountDao {
    return _vacancyResponseCountDao.value
  }
}
