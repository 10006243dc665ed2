/*
 * Room's implementation of SearchFilterDao over the SearchFilterEntity table. The constructor
 * builds one insertion adapter and one shared DELETE statement against the given database. insert
 * and deleteAll wrap these in a transaction inside a lazy Completable. The history query turns a
 * cursor read into a Flowable, which RxRoom re-runs whenever the table is written.
 */
package ru.melrivel.app2.shared.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.melrivel.app2.shared.database.entitiy.SearchFilterEntity;

public final class SearchFilterDao_Impl implements SearchFilterDao {
    /**
     * Every statement, cursor and transaction in this class runs against this database. The
     * adapter and the shared statement are built against it too.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SearchFilterEntity> __insertionAdapterOfSearchFilterEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SearchFilterDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchFilterEntity = new EntityInsertionAdapter<SearchFilterEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is 0 is written
                // without an explicit id. Any other id is written as is, and through OR REPLACE it
                // replaces whatever existing row it conflicts with.
                return "INSERT OR REPLACE INTO `SearchFilterEntity` (`id`,`userId`,`timestamp`,`filter`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchFilterEntity value) {
                // Placeholders follow the column list: 1 is id, 2 is userId, 3 is timestamp, 4 is
                // filter.
                stmt.bindLong(1, value.getId());
                // A null userId is bound as SQL NULL rather than unboxed, and filter is handled
                // the same way below.
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getUserId());
                }
                stmt.bindLong(3, value.getTimestamp());
                if (value.getFilter() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFilter());
                }
            }
        };
        // Reused across deleteAll calls: each call acquires it and must hand it back with release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SearchFilterEntity";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final SearchFilterEntity accessTokenEntity) {
        // Nothing touches the database until the Completable is subscribed, and each subscription
        // runs the insert again in its own transaction. A SQL exception thrown inside reaches the
        // subscriber as an error.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSearchFilterEntity.insert(accessTokenEntity);
                    // The write commits only if this line is reached before endTransaction. If
                    // insert throws, this line is skipped and endTransaction rolls the write back.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired before the transaction begins and released in the
                // finally after it ends, so it is returned even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public Flowable<List<SearchFilterEntity>> subscribeOnFilterHistory() {
        final String _sql = "SELECT `SearchFilterEntity`.`id` AS `id`, `SearchFilterEntity`.`userId` AS `userId`, `SearchFilterEntity`.`timestamp` AS `timestamp`, `SearchFilterEntity`.`filter` AS `filter` FROM SearchFilterEntity ORDER BY timestamp DESC";
        // This query has no bind arguments and is taken from Room's pool. It is not released after
        // a read because the Flowable runs it again on every table change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Emits the current list on subscribe, then again after every write to SearchFilterEntity
        // reported by Room's invalidation tracker. The false argument means the read does not run
        // inside a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"SearchFilterEntity"}, new Callable<List<SearchFilterEntity>>() {
            @Override
            public List<SearchFilterEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Throws if the result lacks a column the entity needs, instead of silently
                    // reading the wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
                    // The list is pre-sized to the row count, so an empty table emits an empty
                    // list, never null.
                    final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SearchFilterEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final Integer _tmpUserId;
                        // userId is nullable, and getInt cannot express NULL, so NULL is checked
                        // explicitly first.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpFilter;
                        // getString returns null for a NULL filter, so this column needs no
                        // separate null check.
                        _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
                        _item = new SearchFilterEntity(_tmpId, _tmpUserId, _tmpTimestamp, _tmpFilter);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each emission, while the bound query stays alive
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
}
