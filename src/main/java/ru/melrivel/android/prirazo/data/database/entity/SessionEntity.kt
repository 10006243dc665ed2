package ru.melrivel.android.prirazo.data.database.entity

import androidx.room.Entity

/**
 * Application session entity.
 *
 * @param uuid Session unique identifier.
 * @param startAt The date and time the session started.
 * @param finishAt The date and time the session finished.
 * @param hasCrash Indicates whether a crash occurred during the session.
 */
@Entity(
    tableName = "sessions",
    primaryKeys = ["uuid"]
)
/**
 * hasCrash is stored as INTEGER 0 or 1; startAt and finishAt are INTEGER columns, and no ordering
 * between them is enforced.
 */
data class SessionEntity(
    val uuid: String,
    val startAt: Long,
    val finishAt: Long,
    val hasCrash: Boolean,
)
