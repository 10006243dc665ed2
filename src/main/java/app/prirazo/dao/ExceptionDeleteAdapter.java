/*
 * Supplies the SQL that deletes one row of the exceptions table by uuid, leaving a single
 * placeholder for that value.
 */
package app.prirazo.dao;

import androidx.room.RoomDatabase;

import roomsupport.EntityDeletionAdapter;

import ru.melrivel.android.prirazo.data.database.entity.ExceptionEntity;

public final class ExceptionDeleteAdapter extends EntityDeletionAdapter<ExceptionEntity> {

    public ExceptionDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `exceptions` WHERE `uuid` = ?";
    }
}
