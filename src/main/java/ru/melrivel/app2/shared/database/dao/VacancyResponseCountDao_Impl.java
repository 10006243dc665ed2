/*
 * Room's implementation of VacancyResponseCountDao, a table of uid and count pairs. Writes run
 * synchronously on the calling thread, each in its own transaction, using one insertion adapter
 * and three shared statements built in the constructor. get returns one row or null right away,
 * while observe returns LiveData that re-queries whenever the table changes. insertOrIncreaseCount
 * runs the interface's default body inside one outer transaction, so its steps commit together.
 */
package ru.melrivel.app2.shared.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount;

public final class VacancyResponseCountDao_Impl implements VacancyResponseCountDao {
    /**
     * Every statement, cursor and transaction below runs against this database.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VacancyResponseCount> __insertionAdapterOfVacancyResponseCount;

    public final SharedSQLiteStatement __preparedStmtOfIncreaseCount;

    public final SharedSQLiteStatement __preparedStmtOfClear;

    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public VacancyResponseCountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVacancyResponseCount = new EntityInsertionAdapter<VacancyResponseCount>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a constraint instead of failing or replacing
                // it, so an existing row keeps its current count.
                return "INSERT OR IGNORE INTO `VacancyResponseCount` (`uid`,`count`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VacancyResponseCount value) {
                // Binds uid to slot 1 and count to slot 2, matching the column list.
                stmt.bindLong(1, value.getUid());
                stmt.bindLong(2, value.getCount());
            }
        };
        this.__preparedStmtOfIncreaseCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The increment is done by SQLite in one statement, so no separate read of count
                // is needed. The surrounding newlines are only whitespace and do not change the
                // query.
                final String _query = "\n"
                        + "                UPDATE VacancyResponseCount SET count = count + 1 WHERE uid = ?\n"
                        + "            ";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM VacancyResponseCount WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM VacancyResponseCount";
                return _query;
            }
        };
    }

    @Override
    public long insert(final VacancyResponseCount count) {
        // Room's guard against blocking calls made from within a suspending transaction. The same
        // guard opens each of the other blocking methods here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfVacancyResponseCount.insertAndReturnId(count);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int increaseCount(final int uid) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts, and released in the
        // finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncreaseCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
            // Returns the number of rows changed. It is 0 when no row has this uid, because UPDATE
            // never creates a row, so a counter must be inserted before it can be increased. For
            // example, a matching row with count 2 becomes 3, and the method returns 1.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the shared statement is returned even when
            // execution throws.
            __preparedStmtOfIncreaseCount.release(_stmt);
        }
    }

    @Override
    public void clear(final int uid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Empties the table in one transaction, after which get and observe yield null for every uid.
     */
    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public VacancyResponseCount get(final int uid) {
        final String _sql = "\n"
                + "                SELECT `VacancyResponseCount`.`uid` AS `uid`, `VacancyResponseCount`.`count` AS `count` FROM VacancyResponseCount WHERE uid = ?\n"
                + "            ";
        // Has one bind argument. The pooled query is used once, so it is released in this method's
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final VacancyResponseCount _result;
            // moveToFirst returns false on an empty result, so a missing uid gives null rather
            // than an exception. Any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _result = new VacancyResponseCount(_tmpUid, _tmpCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertOrIncreaseCount(final int uid) {
        // This is the outer transaction. DAO calls that the default body makes through this
        // instance open nested transactions that join it, so their writes commit together, or all
        // roll back if anything throws.
        __db.beginTransaction();
        try {
            // DefaultImpls carries the interface's default method body. Passing this instance
            // makes its calls reach the generated methods above.
            VacancyResponseCountDao.DefaultImpls.insertOrIncreaseCount(VacancyResponseCountDao_Impl.this, uid);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<VacancyResponseCount> observe(final int uid) {
        final String _sql = "\n"
                + "                SELECT `VacancyResponseCount`.`uid` AS `uid`, `VacancyResponseCount`.`count` AS `count` FROM VacancyResponseCount WHERE uid = ?\n"
                + "            ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        // Computed on Room's query executor while the LiveData is observed. It is recomputed after
        // any write to VacancyResponseCount, even one for a different uid, and emits null while no
        // row exists.
        return __db.getInvalidationTracker().createLiveData(new String[]{"VacancyResponseCount"}, false, new Callable<VacancyResponseCount>() {
            @Override
            public VacancyResponseCount call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final VacancyResponseCount _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        _result = new VacancyResponseCount(_tmpUid, _tmpCount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the bound query must survive for
                    // later recomputations.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
