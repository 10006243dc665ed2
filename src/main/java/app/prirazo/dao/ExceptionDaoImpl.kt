/*
 * Inserts exception rows through Room. insertException runs on Room's coroutine executor inside a
 * write transaction. When Sentry has an active span, the work is recorded as a child span that is
 * finished even on failure.
 */
package app.prirazo.dao

import adapters.ExceptionInsertionAdapter
import androidx.room.CoroutinesRoom
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import ru.melrivel.android.prirazo.data.database.CrashDatabase_Impl
import ru.melrivel.android.prirazo.data.database.entity.ExceptionEntity

public class ExceptionDaoImpl(
    private val `__db`: CrashDatabase_Impl,
) : ExceptionDao {
  private val __insertionAdapterOfExceptionEntity: ExceptionInsertionAdapter

  init {
    this.__insertionAdapterOfExceptionEntity = ExceptionInsertionAdapter(__db, 1)
    // constructed but not kept
    ExceptionDeleteAdapter(__db)
  }

  public override suspend fun insertException(exception: ExceptionEntity): Unit =
      CoroutinesRoom.execute(__db, true) {
    val _spanMayBeNull: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _spanMayBeNull?.startChild("db.sql.room",
        "ru.melrivel.android.prirazo.data.database.dao.ExceptionDao")
    __db.beginTransaction()
    try {
      __insertionAdapterOfExceptionEntity.insert(exception)
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      // Ending without setTransactionSuccessful, as when insert throws, rolls the insert back; the
      // span then finishes without an OK status.
      __db.endTransaction()
      _span?.finish()
    }
  }
}
