/*
 * Supplies one of three SQL strings by kind. Kind 0 resets run_attempt_count to zero for one
 * workspec id. Kind 1 deletes throwables dated at or before a bound value. Any other kind empties
 * VacancyResponseCount.
 */
package app.database.statement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiResetStatement extends SharedSQLiteStatement {
    public final int kind;

    public MultiResetStatement(RoomDatabase roomDatabase, int i) {
        this.kind = i;
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String b() {
        switch (this.kind) {
            case 0:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 1:
                return "DELETE FROM throwables WHERE date <= ?";
            default:
                return "DELETE FROM VacancyResponseCount";
        }
    }
}
