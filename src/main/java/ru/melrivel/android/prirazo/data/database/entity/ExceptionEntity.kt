package ru.melrivel.android.prirazo.data.database.entity

import androidx.room.Entity
import java.io.Serializable

/**
 * Exception data entity.
 *
 * @param uuid Unique UUID identifier of the exception.
 * @param stacktrace Stack trace.
 * @param sessionId UUID identifier of the session in which the exception occurred.
 * @param occurredAt The date and time the exception was thrown.
 * @param isFatal Indicates whether the exception killed the process or not.
 * @param appVersion Application release version name.
 * @param appCode Application release build number.
 * @param osVersion The version of the operating system on which the crash happened.
 */
@Entity(
    tableName = "exceptions",
    primaryKeys = ["uuid"]
)
/**
 * Serializable, so it can be passed in an Intent or Bundle; every field is then serialized,
 * including the full stacktrace.
 */
data class ExceptionEntity(
    val uuid: String,
    val stacktrace: String,
    val sessionId: String,
    val occurredAt: Long,
    val appVersion: String,
    val appCode: String,
    val isFatal: Boolean,
    val osVersion: String,
) : Serializable
