/*
 * Supplies one of three SQL strings by kind. Kind 0 deletes SystemIdInfo for one work_spec_id.
 * Kind 1 sets a workspec's period_start_time, binding the time first and the id second. Any other
 * kind adds one to VacancyResponseCount.count for a bound uid.
 */
package app.database.statement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public MultiUpdateStatement(RoomDatabase roomDatabase, int i) {
        this.kind = i;
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 1:
                return "UPDATE workspec SET period_start_time=? WHERE id=?";
            default:
                // The leading and trailing newlines and spaces are whitespace that SQLite ignores
                // when it parses the statement.
                return "\n                UPDATE VacancyResponseCount SET count = count + 1 WHERE uid = ?\n            ";
        }
    }
}
