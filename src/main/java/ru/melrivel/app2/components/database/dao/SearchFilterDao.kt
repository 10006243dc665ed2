/*
 * Access to stored search filters. The history Flowable re-emits the whole list, newest first,
 * whenever the table changes. Inserting a row with an existing id replaces it.
 */
package ru.melrivel.app2.components.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Flowable

import ru.melrivel.app2.components.database.entitiy.SearchFilterEntity

@Dao
interface SearchFilterDao {

    @Query("SELECT * FROM search_filter ORDER BY timestamp DESC")
    fun subscribeOnFilterHistory(): Flowable<List<SearchFilterEntity>>

    @Insert(onConflict = REPLACE)
    fun insert(searchFilterEntity: SearchFilterEntity): Completable

    @Query("DELETE FROM search_filter")
    fun deleteAll(): Completable
}
