/*
 * One saved search filter row, with its filter stored as a JSON column. Because id defaults to 0
 * and inserts use REPLACE, entities built without an explicit id overwrite one another.
 */
package ru.melrivel.app2.components.database.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter

@Entity(tableName = "search_filter")
data class SearchFilterEntity(

    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int = 0,

    @ColumnInfo(name = "user_id")
    val userId: Int? = null,

    @ColumnInfo(name = "timestamp")
    val timestamp: Long = System.currentTimeMillis(),

    val filter: SearchFilter = SearchFilter()

)
