/*
 * Supplies the SQL that deletes one row of the sessions table by uuid, leaving a single
 * placeholder for that value.
 */
package app.prirazo.dao;

import androidx.room.RoomDatabase;

import roomsupport.EntityDeletionAdapter;

import ru.melrivel.android.prirazo.data.database.entity.SessionEntity;

public final class SessionDeleteAdapter extends EntityDeletionAdapter<SessionEntity> {

    public SessionDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `sessions` WHERE `uuid` = ?";
    }
}
