/*
 * Room's implementation of VacancyVisitsDao. The constructor builds a replacing insertion adapter
 * and two shared delete statements. The write methods run synchronously on the calling thread,
 * each in its own transaction. Two reads are recomputed on every table change: the Flowable of all
 * rows and the LiveData for one vacancy. getVacancyVisit reads once instead, and returns null when
 * nothing matches.
 */
package ru.melrivel.app2.shared.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.melrivel.app2.shared.database.entitiy.VacancyVisit;

public final class VacancyVisitsDao_Impl implements VacancyVisitsDao {
    /**
     * The adapter, the statements, cursors and transactions in this class all use this database.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VacancyVisit> __insertionAdapterOfVacancyVisit;

    public final SharedSQLiteStatement __preparedStmtOfClear;

    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public VacancyVisitsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVacancyVisit = new EntityInsertionAdapter<VacancyVisit>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any row that conflicts with the new one before inserting, so
                // on a conflict the stored values become the new ones.
                return "INSERT OR REPLACE INTO `VacancyVisits` (`vacancyId`,`lastVisitAt`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VacancyVisit value) {
                // Binds vacancyId to slot 1 and lastVisitAt to slot 2, both with bindLong, so
                // neither is ever written as NULL.
                stmt.bindLong(1, value.getVacancyId());
                stmt.bindLong(2, value.getLastVisitAt());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM VacancyVisits WHERE vacancyId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM VacancyVisits";
                return _query;
            }
        };
    }

    @Override
    public void setVacancyVisited(final VacancyVisit visitEntity) {
        // Runs synchronously on the calling thread. Room's guard rejects this call from within a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // No rowid is returned. The transaction commits only if this insert does not throw.
            __insertionAdapterOfVacancyVisit.insert(visitEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear(final int vacancy) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        int _argIndex = 1;
        // The int id is widened to a long for the single placeholder.
        _stmt.bindLong(_argIndex, vacancy);
        __db.beginTransaction();
        try {
            // The deleted-row count is discarded, so clearing a vacancy with no stored visit does
            // nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the statement is returned even when the delete
            // throws.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            // After this commits, active observers receive an empty list, or null for a single
            // vacancy.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public Flowable<List<VacancyVisit>> getAllShowedVacancies() {
        final String _sql = "SELECT `VacancyVisits`.`vacancyId` AS `vacancyId`, `VacancyVisits`.`lastVisitAt` AS `lastVisitAt` FROM VacancyVisits";
        // This query is pooled and kept for the Flowable's lifetime. It is released only in
        // finalize below, because each table change runs it again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Invalidation works at the table level. Any write to VacancyVisits, whether from
        // setVacancyVisited or either clear, re-runs the query and emits a fresh list.
        return RxRoom.createFlowable(__db, false, new String[]{"VacancyVisits"}, new Callable<List<VacancyVisit>>() {
            @Override
            public List<VacancyVisit> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfVacancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "vacancyId");
                    final int _cursorIndexOfLastVisitAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitAt");
                    // Sized from the row count, so an empty table emits an empty list rather than
                    // null.
                    final List<VacancyVisit> _result = new ArrayList<VacancyVisit>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VacancyVisit _item;
                        final int _tmpVacancyId;
                        _tmpVacancyId = _cursor.getInt(_cursorIndexOfVacancyId);
                        final long _tmpLastVisitAt;
                        _tmpLastVisitAt = _cursor.getLong(_cursorIndexOfLastVisitAt);
                        _item = new VacancyVisit(_tmpVacancyId, _tmpLastVisitAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every emission, while the statement stays bound
                    // for the next one.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public VacancyVisit getVacancyVisit(final int vacancy) {
        final String _sql = "\n"
                + "        SELECT `VacancyVisits`.`vacancyId` AS `vacancyId`, `VacancyVisits`.`lastVisitAt` AS `lastVisitAt` FROM VacancyVisits\n"
                + "            WHERE vacancyId = ?\n"
                + "        ";
        // A single-use query, bound to the vacancy and released in this method's finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, vacancy);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVacancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "vacancyId");
            final int _cursorIndexOfLastVisitAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitAt");
            final VacancyVisit _result;
            // Only the first row is read, and an empty result yields null, as the interface's
            // @Nullable allows.
            if (_cursor.moveToFirst()) {
                final int _tmpVacancyId;
                _tmpVacancyId = _cursor.getInt(_cursorIndexOfVacancyId);
                final long _tmpLastVisitAt;
                _tmpLastVisitAt = _cursor.getLong(_cursorIndexOfLastVisitAt);
                _result = new VacancyVisit(_tmpVacancyId, _tmpLastVisitAt);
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
    public LiveData<VacancyVisit> getVacancyVisitLiveData(final int vacancy) {
        final String _sql = "\n"
                + "        SELECT `VacancyVisits`.`vacancyId` AS `vacancyId`, `VacancyVisits`.`lastVisitAt` AS `lastVisitAt` FROM VacancyVisits\n"
                + "            WHERE vacancyId = ?\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, vacancy);
        // While observed, it emits null for a vacancy without a visit and re-queries after every
        // write to VacancyVisits.
        return __db.getInvalidationTracker().createLiveData(new String[]{"VacancyVisits"}, false, new Callable<VacancyVisit>() {
            @Override
            public VacancyVisit call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfVacancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "vacancyId");
                    final int _cursorIndexOfLastVisitAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitAt");
                    final VacancyVisit _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpVacancyId;
                        _tmpVacancyId = _cursor.getInt(_cursorIndexOfVacancyId);
                        final long _tmpLastVisitAt;
                        _tmpLastVisitAt = _cursor.getLong(_cursorIndexOfLastVisitAt);
                        _result = new VacancyVisit(_tmpVacancyId, _tmpLastVisitAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query once the callable is garbage collected and can no
                // longer run.
                _statement.release();
            }
        });
    }
}
