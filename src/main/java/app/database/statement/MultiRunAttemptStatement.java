/*
 * Supplies one of three SQL strings by kind. Kind 0 adds one to a workspec's run_attempt_count.
 * Kind 1 empties the throwables table with no parameter. Any other kind deletes the
 * VacancyResponseCount row for a bound uid.
 */
package app.database.statement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiRunAttemptStatement extends SharedSQLiteStatement {
    public final int kind;

    public MultiRunAttemptStatement(RoomDatabase roomDatabase, int i) {
        this.kind = i;
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String b() {
        switch (this.kind) {
            case 0:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            case 1:
                return "DELETE FROM throwables";
            default:
                return "DELETE FROM VacancyResponseCount WHERE uid = ?";
        }
    }
}
