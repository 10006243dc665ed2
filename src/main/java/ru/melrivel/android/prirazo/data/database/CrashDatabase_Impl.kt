/*
 * Backs CrashDatabase for Room: it creates the sessions and exceptions tables, checks an existing
 * file's schema against the expected columns, and gives out one DAO of each kind per database.
 * Room calls createOpenHelper and createInvalidationTracker while building the database.
 * RoomOpenHelper then calls the delegate: createAllTables on a new file, dropAllTables on
 * destructive migration, and onValidateSchema followed by onOpen when opening. The table
 * definitions in createAllTables and onValidateSchema must stay in step with the two entity
 * classes.
 */
package ru.melrivel.android.prirazo.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.prirazo.dao.ExceptionDao
import app.prirazo.dao.ExceptionDaoImpl
import app.prirazo.dao.SessionDao
import app.prirazo.dao.SessionDaoImpl
import java.util.Arrays
import java.util.Collections

@Suppress("UNCHECKED_CAST")
public class CrashDatabase_Impl : CrashDatabase() {
  /**
   * Lazy, so each DAO is built once, on first access, and the same object is returned on every
   * later sessionDao() or exceptionDao() call.
   */
  private val sessionDao: SessionDaoImpl by lazy {
    SessionDaoImpl(this)
  }

  private val exceptionDao: ExceptionDaoImpl by lazy {
    ExceptionDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate version 1 must equal the @Database version. The two hash strings passed after
    // the delegate are compared with the hash stored in room_master_table to detect a schema
    // change.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Kotlin Long timestamps and Boolean flags are both stored as INTEGER NOT NULL, and uuid
        // is the only primary key column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`uuid` TEXT NOT NULL, `startAt` INTEGER NOT NULL, `finishAt` INTEGER NOT NULL, `hasCrash` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `exceptions` (`uuid` TEXT NOT NULL, `stacktrace` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `occurredAt` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, `appCode` TEXT NOT NULL, `isFatal` INTEGER NOT NULL, `osVersion` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the identity hash that later opens compare against, so it must equal the hash
        // given to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4a7bf885fa5f8d11bb0fd6a080eb113')")
      }

      // Runs on destructive migration before the tables are recreated, and then notifies each
      // registered callback.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `sessions`")
        db.execSQL("DROP TABLE IF EXISTS `exceptions`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The opened database is stored, and the invalidation tracker is set up, before user
        // onOpen callbacks run, so those callbacks can already query.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Builds the expected TableInfo for each table and compares it with the one read from the
      // file. The first mismatch returns failure with both descriptions; for example, a sessions
      // table without hasCrash fails here, and the exceptions table is not checked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsSessions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // The arguments are name, SQL type, notNull, primary-key position (1 for uuid, 0 for
        // columns outside the key) and default value (none).
        _columnsSessions.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSessions.put("startAt", TableInfo.Column("startAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSessions.put("finishAt", TableInfo.Column("finishAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSessions.put("hasCrash", TableInfo.Column("hasCrash", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSessions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSessions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSessions: TableInfo = TableInfo("sessions", _columnsSessions, _foreignKeysSessions,
            _indicesSessions)
        val _existingSessions: TableInfo = TableInfo.read(db, "sessions")
        if (!_infoSessions.equals(_existingSessions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |sessions(ru.melrivel.android.prirazo.data.database.entity.SessionEntity).
              | Expected:
              |${_infoSessions}
              | Found:
              |${_existingSessions}
              """.trimMargin())
        }
        // The capacity of 8 matches the eight ExceptionEntity columns, just as 4 matched the four
        // sessions columns.
        val _columnsExceptions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsExceptions.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExceptions.put("stacktrace", TableInfo.Column("stacktrace", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExceptions.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExceptions.put("occurredAt", TableInfo.Column("occurredAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExceptions.put("appVersion", TableInfo.Column("appVersion", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExceptions.put("appCode", TableInfo.Column("appCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExceptions.put("isFatal", TableInfo.Column("isFatal", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExceptions.put("osVersion", TableInfo.Column("osVersion", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExceptions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesExceptions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoExceptions: TableInfo = TableInfo("exceptions", _columnsExceptions,
            _foreignKeysExceptions, _indicesExceptions)
        val _existingExceptions: TableInfo = TableInfo.read(db, "exceptions")
        if (!_infoExceptions.equals(_existingExceptions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |exceptions(ru.melrivel.android.prirazo.data.database.entity.ExceptionEntity).
              | Expected:
              |${_infoExceptions}
              | Found:
              |${_existingExceptions}
              """.trimMargin())
        }
        // Success is reported only after both tables have matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "c4a7bf885fa5f8d11bb0fd6a080eb113", "cc634f47f027da7509ad5239178520db")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory from the builder configuration creates the actual SQLite helper, with this
    // callback attached.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Both tables are registered, so observers of either are notified after writes; there are no
    // shadow or view tables to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "sessions", "exceptions")
  }

  /**
   * Throws when called on the main thread. Both DELETEs run in one transaction, so both tables are
   * cleared or neither is.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `sessions`")
      _db.execSQL("DELETE FROM `exceptions`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Checkpointing the WAL and then running VACUUM shrinks the file after deletion. VACUUM is
      // skipped while an outer transaction is still open, because SQLite does not allow it inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Neither DAO needs type converters, since every column maps to a built-in type.
    _typeConvertersMap.put(SessionDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ExceptionDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migration specs or auto-migrations, so a version bump relies on the
   * destructive fallback set in CrashDatabase.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: List<Migration> = Arrays.asList()
    return _autoMigrations
  }

  public override fun sessionDao(): SessionDao = sessionDao

  public override fun exceptionDao(): ExceptionDao = exceptionDao
}
