/*
 * Implements SessionDao on Room. Writes hand whole arrays to the adapters inside one transaction.
 * Reads bind their arguments into a pooled RoomSQLiteQuery and run on Room's executor through
 * CoroutinesRoom.execute with a cancellation signal; cursor rows are then mapped to SessionEntity.
 * The relation reads take two passes over the session cursor. The first gathers uuids into a map
 * of empty lists, and the helper fills that map from the exceptions table. The second pass wraps
 * each session with its list. Every database call opens a Sentry child span when a parent span is
 * active.
 */
package app.prirazo.dao

import adapters.SessionInsertionAdapter
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable
import relations.SessionWithExceptions
import ru.melrivel.android.prirazo.data.database.CrashDatabase_Impl
import ru.melrivel.android.prirazo.data.database.entity.ExceptionEntity
import ru.melrivel.android.prirazo.data.database.entity.SessionEntity

public class SessionDaoImpl(
    private val `__db`: CrashDatabase_Impl,
) : SessionDao {
  private val __insertionAdapterOfSessionEntity: SessionInsertionAdapter

  private val __deleteAdapterOfSessionEntity: SessionDeleteAdapter

  init {
    this.__insertionAdapterOfSessionEntity = SessionInsertionAdapter(__db, 2)
    this.__deleteAdapterOfSessionEntity = SessionDeleteAdapter(__db)
  }

  /**
   * Deletes all given sessions in one transaction, so a failure partway leaves none deleted. The
   * span is always finished but is marked OK only on success.
   */
  public override suspend fun deleteSessions(sessions: Array<out SessionEntity>): Unit =
      CoroutinesRoom.execute(__db, true) {
    val _spanMayBeNull: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _spanMayBeNull?.startChild("db.sql.room",
        "ru.melrivel.android.prirazo.data.database.dao.SessionDao")
    __db.beginTransaction()
    try {
      __deleteAdapterOfSessionEntity.handleMultiple(sessions)
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
    }
  }

  /**
   * Writes every row through the insertion adapter in one all-or-nothing transaction, with the
   * same span handling as deleteSessions.
   */
  public override suspend fun insertSessions(sessions: Array<out SessionEntity>): Unit =
      CoroutinesRoom.execute(__db, true) {
    val _spanMayBeNull: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _spanMayBeNull?.startChild("db.sql.room",
        "ru.melrivel.android.prirazo.data.database.dao.SessionDao")
    __db.beginTransaction()
    try {
      __insertionAdapterOfSessionEntity.insert(sessions)
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
    }
  }

  /**
   * Reads without a transaction. The statement is built here and released inside call once the
   * cursor is closed, so it cannot be reused afterward.
   */
  public override suspend fun getSessionByUuid(uuid: String): SessionEntity? {
    val _sql: String = "SELECT * FROM sessions WHERE uuid = ? "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // Bind indexes start at 1, matching the single ? in the SQL.
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<SessionEntity?> {
      override fun call(): SessionEntity? {
        val _spanMayBeNull: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _spanMayBeNull?.startChild("db.sql.room",
            "ru.melrivel.android.prirazo.data.database.dao.SessionDao")
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each lookup throws if the column is absent from the result, instead of returning a
          // wrong index.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "startAt")
          val _cursorIndexOfFinishAt: Int = getColumnIndexOrThrow(_cursor, "finishAt")
          val _cursorIndexOfHasCrash: Int = getColumnIndexOrThrow(_cursor, "hasCrash")
          val _result: SessionEntity?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpStartAt: Long
            _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt)
            val _tmpFinishAt: Long
            _tmpFinishAt = _cursor.getLong(_cursorIndexOfFinishAt)
            val _tmpHasCrash: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfHasCrash)
            // hasCrash is stored as an integer: 0 maps to false and any other value, such as 1,
            // maps to true.
            _tmpHasCrash = _tmp != 0
            _result = SessionEntity(_tmpUuid,_tmpStartAt,_tmpFinishAt,_tmpHasCrash)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The span finishes without an OK status on both success and failure, because this read
          // path never sets one.
          _cursor.close()
          _span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Runs in a transaction so the session rows and the exception rows fetched for them come from
   * the same database state. With no sessions the helper returns at once, and the result is an
   * empty list.
   */
  public override suspend fun getAllSessionsWithExceptions(): List<SessionWithExceptions> {
    val _sql: String = "SELECT * FROM sessions"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object :
        Callable<List<SessionWithExceptions>> {
      public override fun call(): List<SessionWithExceptions> {
        val _spanMayBeNull: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _spanMayBeNull?.startChild("db.sql.room",
            "ru.melrivel.android.prirazo.data.database.dao.SessionDao")
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
            val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "startAt")
            val _cursorIndexOfFinishAt: Int = getColumnIndexOrThrow(_cursor, "finishAt")
            val _cursorIndexOfHasCrash: Int = getColumnIndexOrThrow(_cursor, "hasCrash")
            // Maps each session uuid to an initially empty list; rows that share a uuid share one
            // list.
            val _collectionExceptions: HashMap<String?, ArrayList<ExceptionEntity>> =
                HashMap<String?, ArrayList<ExceptionEntity>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: String?
              _tmpKey = _cursor.getString(_cursorIndexOfUuid)
              if (!_collectionExceptions.containsKey(_tmpKey)) {
                _collectionExceptions.put(_tmpKey, ArrayList<ExceptionEntity>())
              }
            }
            // Moves back before the first row so the second pass's moveToNext starts at row 0
            // again.
            _cursor.moveToPosition(-1)
            // Fills the lists in place. This must run before the second pass, which hands those
            // same lists to the results.
            __fetchRelationshipexceptionsAsRuMelrivelAndroidPrirazoDataDatabaseEntityExceptionEntity(_collectionExceptions)
            val _result: ArrayList<SessionWithExceptions> =
                ArrayList<SessionWithExceptions>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _tmpSession: SessionEntity
              val _tmpUuid: String?
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
              }
              val _tmpStartAt: Long
              _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt)
              val _tmpFinishAt: Long
              _tmpFinishAt = _cursor.getLong(_cursorIndexOfFinishAt)
              val _tmpHasCrash: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfHasCrash)
              _tmpHasCrash = _tmp != 0
              _tmpSession = SessionEntity(_tmpUuid,_tmpStartAt,_tmpFinishAt,_tmpHasCrash)
              val _tmpExceptionsCollection: ArrayList<ExceptionEntity>?
              val _tmpKey_1: String?
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid)
              // If the key is missing, the fallback below gives the session a fresh empty list
              // instead of null.
              _tmpExceptionsCollection = _collectionExceptions.get(_tmpKey_1)
              val _item: SessionWithExceptions
              if (_tmpExceptionsCollection != null) {
                _item = SessionWithExceptions(_tmpSession,_tmpExceptionsCollection)
              } else {
                _item = SessionWithExceptions(_tmpSession,kotlin.collections.ArrayList<ExceptionEntity>())
              }
              _result.add(_item)
            }
            // Marked successful only after every row is built; a throw before this point makes
            // endTransaction roll back.
            __db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
            return _result
          } finally {
            // The cursor is closed and the statement released before the outer finally ends the
            // transaction.
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
          _span?.finish()
        }
      }
    })
  }

  /**
   * A null uuid is bound as SQL NULL, which uuid = ? never matches, so the call returns null.
   */
  public override suspend fun getSessionWithExceptions(uuid: String?): SessionWithExceptions? {
    val _sql: String = "SELECT * FROM sessions WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (uuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, uuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object :
        Callable<SessionWithExceptions?> {
      public override fun call(): SessionWithExceptions? {
        val _spanMayBeNull: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _spanMayBeNull?.startChild("db.sql.room",
            "ru.melrivel.android.prirazo.data.database.dao.SessionDao")
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
            val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "startAt")
            val _cursorIndexOfFinishAt: Int = getColumnIndexOrThrow(_cursor, "finishAt")
            val _cursorIndexOfHasCrash: Int = getColumnIndexOrThrow(_cursor, "hasCrash")
            val _collectionExceptions: HashMap<String?, ArrayList<ExceptionEntity>> =
                HashMap<String?, ArrayList<ExceptionEntity>>()
            // Same two-pass scheme as getAllSessionsWithExceptions, but only the first row becomes
            // the result.
            while (_cursor.moveToNext()) {
              val _tmpKey: String?
              _tmpKey = _cursor.getString(_cursorIndexOfUuid)
              if (!_collectionExceptions.containsKey(_tmpKey)) {
                _collectionExceptions.put(_tmpKey, ArrayList<ExceptionEntity>())
              }
            }
            _cursor.moveToPosition(-1)
            __fetchRelationshipexceptionsAsRuMelrivelAndroidPrirazoDataDatabaseEntityExceptionEntity(_collectionExceptions)
            val _result: SessionWithExceptions?
            if (_cursor.moveToFirst()) {
              val _tmpSession: SessionEntity
              val _tmpUuid: String?
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
              }
              val _tmpStartAt: Long
              _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt)
              val _tmpFinishAt: Long
              _tmpFinishAt = _cursor.getLong(_cursorIndexOfFinishAt)
              val _tmpHasCrash: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfHasCrash)
              _tmpHasCrash = _tmp != 0
              _tmpSession = SessionEntity(_tmpUuid,_tmpStartAt,_tmpFinishAt,_tmpHasCrash)
              val _tmpExceptionsCollection: ArrayList<ExceptionEntity>?
              val _tmpKey_1: String?
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid)
              _tmpExceptionsCollection = _collectionExceptions.get(_tmpKey_1)
              if (_tmpExceptionsCollection != null) {
                _result = SessionWithExceptions(_tmpSession,_tmpExceptionsCollection)
              } else {
                _result = SessionWithExceptions(_tmpSession,kotlin.collections.ArrayList<ExceptionEntity>())
              }
            } else {
              _result = null
            }
            // Reached only after the row, or its absence, has been handled; an exception skips
            // this, and the transaction rolls back.
            __db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
            return _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
          _span?.finish()
        }
      }
    })
  }

  /**
   * Appends to each list in _map every exception row whose sessionId equals that list's key, found
   * with an IN query. The lists are filled in place, so callers see the rows through their own
   * map. Keys for which no row exists keep their empty list.
   */
  private fun __fetchRelationshipexceptionsAsRuMelrivelAndroidPrirazoDataDatabaseEntityExceptionEntity(_map: HashMap<String?, ArrayList<ExceptionEntity>>) {
    // With no keys there is nothing to bind, so no query runs.
    if (_map.isEmpty()) {
      return
    }
    // Splits the keys into chunks of MAX_BIND_PARAMETER_CNT, called N here. _tmpIndex counts
    // 0..N-1, and reaching N-1 after a put flushes a full chunk. For 2N+5 keys, two chunks of N
    // are flushed and then 5 remain with _tmpIndex 5, so the final call sends them. For exactly 2N
    // keys, _tmpIndex ends at 0 and no extra call runs. Each chunk holds at most N keys, so the
    // recursive calls take the single-query path below. The chunks share the original list
    // objects, so results still land in _map.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      var _tmpInnerMap: HashMap<String?, ArrayList<ExceptionEntity>> = HashMap<String?,
          ArrayList<ExceptionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      for (_key in _map.keys) {
        _tmpInnerMap.put(_key, _map.get(_key)!!)
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT - 1) {
          __fetchRelationshipexceptionsAsRuMelrivelAndroidPrirazoDataDatabaseEntityExceptionEntity(_tmpInnerMap)
          _tmpInnerMap = HashMap<String?, ArrayList<ExceptionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        } else {
          _tmpIndex++
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipexceptionsAsRuMelrivelAndroidPrirazoDataDatabaseEntityExceptionEntity(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The SELECT names its columns, so their positions are fixed and match the constant indexes
    // set below.
    _stringBuilder.append("SELECT `uuid`,`stacktrace`,`sessionId`,`occurredAt`,`appVersion`,`appCode`,`isFatal`,`osVersion` FROM `exceptions` WHERE `sessionId` IN (")
    val _inputSize: Int = _map.size
    // Writes one comma-separated ? per key; for example, 3 keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order. That order does not matter, because each
    // returned row is matched back to its list by sessionId.
    for (sessionId in _map.keys) {
      if (sessionId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, sessionId)
      }
      _argIndex++
    }
    // Runs without its own transaction; both callers already hold one around this call.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // getColumnIndex returns -1 when the column is absent; the lists are then left as they are.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "sessionId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfUuid: Int = 0
      val _cursorIndexOfStacktrace: Int = 1
      val _cursorIndexOfSessionId: Int = 2
      val _cursorIndexOfOccurredAt: Int = 3
      val _cursorIndexOfAppVersion: Int = 4
      val _cursorIndexOfAppCode: Int = 5
      val _cursorIndexOfIsFatal: Int = 6
      val _cursorIndexOfOsVersion: Int = 7
      while (_cursor.moveToNext()) {
        val _tmpKey: String?
        _tmpKey = _cursor.getString(_itemKeyIndex)
        // A row is added only if its sessionId is one of the map's keys.
        val _tmpRelation: ArrayList<ExceptionEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ExceptionEntity
          val _tmpUuid: String?
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          }
          val _tmpStacktrace: String?
          if (_cursor.isNull(_cursorIndexOfStacktrace)) {
            _tmpStacktrace = null
          } else {
            _tmpStacktrace = _cursor.getString(_cursorIndexOfStacktrace)
          }
          val _tmpSessionId: String?
          if (_cursor.isNull(_cursorIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId)
          }
          val _tmpOccurredAt: Long
          _tmpOccurredAt = _cursor.getLong(_cursorIndexOfOccurredAt)
          val _tmpAppVersion: String?
          if (_cursor.isNull(_cursorIndexOfAppVersion)) {
            _tmpAppVersion = null
          } else {
            _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion)
          }
          val _tmpAppCode: String?
          if (_cursor.isNull(_cursorIndexOfAppCode)) {
            _tmpAppCode = null
          } else {
            _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode)
          }
          val _tmpIsFatal: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsFatal)
          // isFatal is stored as an integer: 0 maps to false and any other value maps to true.
          _tmpIsFatal = _tmp != 0
          val _tmpOsVersion: String?
          if (_cursor.isNull(_cursorIndexOfOsVersion)) {
            _tmpOsVersion = null
          } else {
            _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion)
          }
          _item_1 = ExceptionEntity(_tmpUuid,_tmpStacktrace,_tmpSessionId,_tmpOccurredAt,_tmpAppVersion,_tmpAppCode,_tmpIsFatal,_tmpOsVersion)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closed in finally, so the cursor is released even on the early return or an exception.
      _cursor.close()
    }
  }
}
