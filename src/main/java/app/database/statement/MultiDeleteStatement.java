/*
 * Holds one of three delete statements chosen by kind. Kind 0 clears WorkProgress. Kind 1 removes
 * transactions with requestDate at or before a bound value. Any other kind removes the
 * VacancyVisits rows for one bound vacancyId.
 */
package app.database.statement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public MultiDeleteStatement(RoomDatabase roomDatabase, int i) {
        this.kind = i;
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM WorkProgress";
            case 1:
                return "DELETE FROM transactions WHERE requestDate <= ?";
            default:
                return "DELETE FROM VacancyVisits WHERE vacancyId = ?";
        }
    }
}
