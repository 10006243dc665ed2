package ru.melrivel.app2.components.database.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * One stored log line; createDate is kept in the timestamp column, which the DAO orders and trims by.
 */
@Entity(tableName = "logs")
data class LogEntity(

    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = UUID.randomUUID().toString(),

    @ColumnInfo(name = "message")
    val text: String?,

    @ColumnInfo(name = "timestamp")
    val createDate: String
) {
    val message: String?
        get() = text
}
