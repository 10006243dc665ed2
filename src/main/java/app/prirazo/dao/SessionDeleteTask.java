/*
 * Deletes a batch of SessionEntity rows inside one Room transaction when run as a Callable, and
 * returns Unit. If Sentry reports a current span, a child span covering the SQL work is opened
 * first. That span is marked OK only after the transaction is flagged successful, and it is
 * finished in the outer finally whether deletion succeeded or threw. The statement is always
 * released before the transaction ends, and the transaction is always ended.
 */
package app.prirazo.dao;

import androidx.room.RoomDatabase;

import core.Unit;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import roomsupport.EntityDeletionAdapter;

import ru.melrivel.android.prirazo.data.database.entity.SessionEntity;

import v3.SqlStatement;

public final class SessionDeleteTask implements Callable {

    public final SessionEntity[] sessions;

    public final SessionDaoImpl database;

    public SessionDeleteTask(final SessionDaoImpl database, final SessionEntity[] sessions) {
        this.database = database;
        this.sessions = sessions;
    }

    @Override
    public Object call() throws Exception {
        final ISpan transaction = Sentry.getSpan();
        ISpan span = null;
        // With no current span, tracing is skipped; every later span call checks for null.
        if (transaction != null) {
            span = transaction.startChild("db.sql.room", "ru.melrivel.android.prirazo.data.database.dao.SessionDao");
        }

        final SessionDaoImpl daoImpl = this.database;
        final RoomDatabase roomDatabase = daoImpl.database;
        roomDatabase.beginTransaction();
        try {
            final EntityDeletionAdapter<SessionEntity> deletionAdapter = daoImpl.deletionAdapter;
            final SessionEntity[] sessionEntities = this.sessions;
            // One statement is reused and rebound for each entity; an empty array deletes nothing
            // but still commits.
            final SqlStatement statement = deletionAdapter.acquire();
            try {
                for (SessionEntity entity : sessionEntities) {
                    deletionAdapter.bind(statement, entity);
                    statement.executeUpdateDelete();
                }
            } finally {
                // Runs even when a delete throws, so the statement goes back to the adapter before
                // the transaction is ended.
                deletionAdapter.release(statement);
            }
            // Marked successful only after every row is deleted; without this, endTransaction
            // rolls back.
            roomDatabase.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the span finishes, so the span's duration includes the
            // commit or rollback.
            roomDatabase.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
