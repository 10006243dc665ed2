/*
 * Gives Room a reusable shared statement that deletes one workspec row; the caller binds the id as
 * its only parameter.
 */
package app.database.statement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteWorkSpecStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String b() {
        return "DELETE FROM workspec WHERE id=?";
    }

    public DeleteWorkSpecStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
