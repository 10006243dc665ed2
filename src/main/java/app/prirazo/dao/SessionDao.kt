/*
 * Declares the Room queries for sessions: batch insert and delete, lookup by uuid, and reads that
 * pair each session with its exception rows.
 */
package app.prirazo.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import relations.SessionWithExceptions
import ru.melrivel.android.prirazo.data.database.entity.SessionEntity

@Dao
public interface SessionDao {
  @Delete
  public suspend fun deleteSessions(sessions: Array<out SessionEntity>)

  /**
   * Rows whose key already exists are skipped, and the stored row is left unchanged.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public suspend fun insertSessions(sessions: Array<out SessionEntity>)

  @Query("SELECT * FROM sessions WHERE uuid = :uuid ")
  public suspend fun getSessionByUuid(uuid: String): SessionEntity?

  @Transaction
  @Query("SELECT * FROM sessions")
  public suspend fun getAllSessionsWithExceptions(): List<SessionWithExceptions>

  /**
   * A null uuid finds no row, since SQL uuid = NULL is never true, so the result is null.
   */
  @Transaction
  @Query("SELECT * FROM sessions WHERE uuid = :uuid")
  public suspend fun getSessionWithExceptions(uuid: String?): SessionWithExceptions?
}
