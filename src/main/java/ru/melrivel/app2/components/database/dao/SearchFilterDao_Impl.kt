/*
 * Keeps the search-filter history. A filter object is stored as text through one converter
 * instance, in both directions. Reading is a Flowable that queries the table again each time Room
 * reports a change to it, so inserts and deleteAll reach subscribers.
 */
package ru.melrivel.app2.components.database.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import io.reactivex.Completable
import io.reactivex.Flowable
import ru.melrivel.app2.components.database.converters.SearchFilterConverter
import ru.melrivel.app2.components.database.entitiy.SearchFilterEntity

/**
 * The implementation of [SearchFilterDao] for the search_filter table (what Room's annotation
 * processor writes, which this build does not run); the filter column goes through the database's
 * SearchFilterConverter, and the history is read again whenever the table changes.
 */
class SearchFilterDao_Impl(private val db: RoomDatabase) : SearchFilterDao {

    /**
     * The same converter writes the filter column in insert and reads it back in
     * subscribeOnFilterHistory.
     */
    private val converter = SearchFilterConverter()

    /**
     * The table list tells Room which invalidations re-run the query; false means the query is not
     * wrapped in a transaction.
     */
    override fun subscribeOnFilterHistory(): Flowable<List<SearchFilterEntity>> =
        RxRoom.createFlowable(db, false, arrayOf("search_filter")) {
            db.query("SELECT * FROM search_filter ORDER BY timestamp DESC", null).use { cursor ->
                val (id, userId, timestamp, filter) = listOf("id", "user_id", "timestamp", "filter").map(cursor::getColumnIndexOrThrow)
                generateSequence {
                    // user_id may be NULL and stays null. The filter must convert to a non-null
                    // value, or the !! throws and the read fails.
                    if (!cursor.moveToNext()) null else SearchFilterEntity(
                        cursor.getInt(id),
                        if (cursor.isNull(userId)) null else cursor.getInt(userId),
                        cursor.getLong(timestamp),
                        converter.fromString(cursor.getString(filter))!!
                    )
                }.toList()
            }
        }

    /**
     * Nothing is written until the Completable is subscribed.
     */
    override fun insert(searchFilterEntity: SearchFilterEntity): Completable = Completable.fromAction {
        val values = ContentValues().apply {
            // A null userId is stored as SQL NULL.
            put("id", searchFilterEntity.id); put("user_id", searchFilterEntity.userId)
            put("timestamp", searchFilterEntity.timestamp); put("filter", converter.toString(searchFilterEntity.filter))
        }
        // CONFLICT_REPLACE: a row with the same key is replaced instead of failing.
        db.runInTransaction { db.openHelper.writableDatabase.insert("search_filter", SQLiteDatabase.CONFLICT_REPLACE, values); Unit }
    }

    override fun deleteAll(): Completable = Completable.fromAction {
        // Empties the table, which also makes the history Flowable emit an empty list.
        db.runInTransaction { db.openHelper.writableDatabase.execSQL("DELETE FROM search_filter") }
    }
}
