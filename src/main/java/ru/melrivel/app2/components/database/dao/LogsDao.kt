/*
 * Room access to the logs table. getLogs emits all rows newest first as an RxJava Single. The
 * other calls run synchronously on the caller's thread, which Room rejects on the main thread by
 * default.
 */
package ru.melrivel.app2.components.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Single

import ru.melrivel.app2.components.database.entitiy.LogEntity

@Dao
interface LogsDao {

    @Query("DELETE FROM logs")
    fun clearTable()

    @Query("SELECT * FROM logs ORDER BY timestamp DESC")
    fun getLogs(): Single<List<LogEntity>>

    @Query("SELECT * FROM logs WHERE id = :id")
    fun getLog(id: String): LogEntity?

    @Query("DELETE FROM Logs WHERE timestamp < :timestamp")
    fun deleteTo(timestamp: String)

    @Delete
    fun delete(data: LogEntity)

    @Update
    fun update(data: LogEntity)

    /**
     * FAIL throws when the primary key already exists, so insert never overwrites; existing rows
     * change only through update.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: LogEntity)
}
