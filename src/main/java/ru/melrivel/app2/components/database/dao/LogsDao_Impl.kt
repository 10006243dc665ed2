/*
 * Reads and writes log rows through Room's open helper. Each write runs in its own transaction.
 * All reads go through one cursor-to-entity helper, which maps the message and timestamp columns
 * onto text and createDate.
 */
package ru.melrivel.app2.components.database.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import io.reactivex.Single
import ru.melrivel.app2.components.database.entitiy.LogEntity

/**
 * The implementation of [LogsDao] for the logs table (what Room's annotation processor writes, which
 * this build does not run): each query and write as the DAO's annotations state them.
 */
class LogsDao_Impl(private val db: RoomDatabase) : LogsDao {

    /**
     * Fetched from the open helper on every access rather than kept in a field.
     */
    private val sql get() = db.openHelper.writableDatabase

    override fun clearTable() = db.runInTransaction { sql.execSQL("DELETE FROM logs") }

    /**
     * The query runs only when the Single is subscribed. Timestamps are text, so "newest first"
     * follows string order.
     */
    override fun getLogs(): Single<List<LogEntity>> = RxRoom.createSingle { read("SELECT * FROM logs ORDER BY timestamp DESC") }

    /**
     * Null when no row has this id.
     */
    override fun getLog(id: String): LogEntity? = read("SELECT * FROM logs WHERE id = ?", id).firstOrNull()

    /**
     * Removes every row whose timestamp sorts strictly before the given text, comparing as
     * strings.
     */
    override fun deleteTo(timestamp: String) = db.runInTransaction { sql.execSQL("DELETE FROM Logs WHERE timestamp < ?", arrayOf(timestamp)) }

    override fun delete(data: LogEntity) = db.runInTransaction { sql.delete("logs", "id = ?", arrayOf(data.id)); Unit }

    override fun update(data: LogEntity) = db.runInTransaction { sql.update("logs", SQLiteDatabase.CONFLICT_ABORT, values(data), "id = ?", arrayOf(data.id)); Unit }

    /**
     * An id that is already stored is a key conflict, and CONFLICT_FAIL does not replace the old
     * row.
     */
    override fun insert(data: LogEntity) = db.runInTransaction { sql.insert("logs", SQLiteDatabase.CONFLICT_FAIL, values(data)); Unit }

    /**
     * The entity's text goes to the message column and its createDate to the timestamp column,
     * matching what read maps back.
     */
    private fun values(data: LogEntity) = ContentValues().apply {
        put("id", data.id); put("message", data.text); put("timestamp", data.createDate)
    }

    /**
     * The cursor is closed by use once the rows are read. Column indexes are looked up once; a
     * missing column throws.
     */
    private fun read(query: String, vararg args: String): List<LogEntity> = db.query(query, args).use { cursor ->
        val (id, message, timestamp) = listOf("id", "message", "timestamp").map(cursor::getColumnIndexOrThrow)
        // The sequence ends at the first failed moveToNext, so an empty result gives an empty
        // list.
        generateSequence { if (cursor.moveToNext()) LogEntity(cursor.getString(id), cursor.getString(message), cursor.getString(timestamp)) else null }.toList()
    }
}
