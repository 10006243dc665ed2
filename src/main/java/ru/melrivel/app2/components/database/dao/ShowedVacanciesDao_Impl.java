/*
 * Stores, clears and reads back vacancy ids in the show_vacancies table of a Room database. Writes
 * run at once, each in its own transaction. The read is wrapped in an RxJava Single and runs its
 * query only when subscribed. The insert and delete statements are built once in the constructor
 * and reused on every call.
 */
package ru.melrivel.app2.components.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.melrivel.app2.components.database.entitiy.ShowedVacancies;

public final class ShowedVacanciesDao_Impl implements ShowedVacanciesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ShowedVacancies> __insertionAdapter;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ShowedVacanciesDao_Impl(RoomDatabase db) {
        this.__db = db;
        // INSERT OR REPLACE makes a conflicting row be replaced instead of failing, so adding the
        // same id again raises no error.
        this.__insertionAdapter = new EntityInsertionAdapter<ShowedVacancies>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `show_vacancies` (`idVacancies`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ShowedVacancies value) {
                // SQLite placeholders are 1-based, so the only "?" in the insert is index 1.
                stmt.bindLong(1, value.getIdVacancies());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM show_vacancies";
                return _query;
            }
        };
    }

    @Override
    public void add(final ShowedVacancies showedVacancies) {
        __db.assertNotSuspendingTransaction();
        // endTransaction in the finally block rolls back unless setTransactionSuccessful was
        // reached, so a failed insert leaves nothing behind.
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(showedVacancies);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the finally
        // block, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Single<List<ShowedVacancies>> getAllShowedVacancies() {
        final String _sql = "SELECT `show_vacancies`.`idVacancies` AS `idVacancies` FROM show_vacancies";
        // The argument count is 0 because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<ShowedVacancies>>() {
            @Override
            public List<ShowedVacancies> call() throws Exception {
                // This runs on every subscription, so each subscriber gets a fresh snapshot of the
                // table.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIdVacancies = CursorUtil.getColumnIndexOrThrow(_cursor, "idVacancies");
                    // The list is presized to the row count, so an empty table yields an empty
                    // list, never null.
                    final List<ShowedVacancies> _result = new ArrayList<ShowedVacancies>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ShowedVacancies _item;
                        final int _tmpIdVacancies;
                        _tmpIdVacancies = _cursor.getInt(_cursorIndexOfIdVacancies);
                        _item = new ShowedVacancies(_tmpIdVacancies);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when the column lookup throws.
                    _cursor.close();
                }
            }

            // Returns the pooled query once the callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
