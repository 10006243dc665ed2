/*
 * Tracks which vacancy ids have been shown. Adding the same id twice just replaces its row.
 * getAllShowedVacancies reads every id once, and deleteAll clears them all.
 */
package ru.melrivel.app2.components.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

import io.reactivex.Single

import ru.melrivel.app2.components.database.entitiy.ShowedVacancies

/**
 * Dao для ознакомления с вакансией
 */
@Dao
interface ShowedVacanciesDao {

    @Insert(onConflict = REPLACE)
    fun add(shVac: ShowedVacancies)

    @Query("SELECT * FROM show_vacancies")
    fun getAllShowedVacancies(): Single<MutableList<ShowedVacancies>>

    @Query("DELETE FROM show_vacancies")
    fun deleteAll()
}
