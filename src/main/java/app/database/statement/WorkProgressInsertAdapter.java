/*
 * Writes one WorkProgress row by binding its work_spec_id string and its progress converted to
 * bytes; a conflicting row is replaced.
 */
package app.database.statement;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkProgress;

import app.persistence.EntityInsertAdapter;
import app.sqlite.SqlStatement;

public final class WorkProgressInsertAdapter extends EntityInsertAdapter {
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    public final void bind(SqlStatement supportSQLiteStatement, Object obj) {
        WorkProgress workProgress = (WorkProgress) obj;
        String workSpecId = workProgress.a;
        if (workSpecId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, workSpecId);
        }
        // The progress value goes through androidx.work.b_2.b to become a byte array; a null
        // result is bound as SQL NULL rather than as an empty blob.
        byte[] progressBytes = androidx.work.b_2.b(workProgress.b);
        if (progressBytes == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindBlob(2, progressBytes);
        }
    }

    public WorkProgressInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
