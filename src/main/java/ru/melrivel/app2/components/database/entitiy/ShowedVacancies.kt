/*
 * One row per shown vacancy, keyed only by its id.
 */
package ru.melrivel.app2.components.database.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "show_vacancies")
data class ShowedVacancies(
    @PrimaryKey val idVacancies: Int
)
