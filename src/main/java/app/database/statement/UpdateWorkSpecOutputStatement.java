/*
 * Gives Room a reusable statement that overwrites the output column of one workspec row; the
 * caller binds output first and id second.
 */
package app.database.statement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateWorkSpecOutputStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String b() {
        return "UPDATE workspec SET output=? WHERE id=?";
    }

    public UpdateWorkSpecOutputStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
