/*
 * Serves three insert statements selected by kind and binds the matching entity into them. Kind 0
 * stores a SystemIdInfo work_spec_id with its system id and replaces a conflicting row. Kind 1
 * seeds a VacancyResponseCount row but ignores it on conflict, so a count already stored is kept.
 * Any other kind replaces a sessions row. The cast in bind follows kind only, so each instance
 * must receive the entity type its kind expects.
 */
package app.database.statement;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.SystemIdInfo;

import app.persistence.EntityInsertAdapter;
import app.sqlite.SqlStatement;
import ru.melrivel.android.prirazo.data.database.entity.SessionEntity;
import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount;

public final class SystemIdInfoCountSessionInsertAdapter extends EntityInsertAdapter {
    /**
     * 0 selects SystemIdInfo, 1 selects VacancyResponseCount, and any other value selects
     * sessions.
     */
    public final int kind;

    public SystemIdInfoCountSessionInsertAdapter(RoomDatabase roomDatabase, int i) {
        this.kind = i;
        super(roomDatabase);
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `VacancyResponseCount` (`uid`,`count`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `sessions` (`uuid`,`startAt`,`finishAt`,`hasCrash`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(SqlStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
                String workSpecId = systemIdInfo.a;
                if (workSpecId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, workSpecId);
                }
                // The system id is bound as a number with no null branch, unlike the string id
                // above it.
                supportSQLiteStatement.bindLong(2, systemIdInfo.b);
                return;
            case 1:
                VacancyResponseCount vacancyResponseCount = (VacancyResponseCount) obj;
                supportSQLiteStatement.bindLong(1, vacancyResponseCount.getUid());
                supportSQLiteStatement.bindLong(2, vacancyResponseCount.getCount());
                return;
            default:
                SessionEntity sessionEntity = (SessionEntity) obj;
                String uuid = sessionEntity.uuid;
                if (uuid == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, uuid);
                }
                supportSQLiteStatement.bindLong(2, sessionEntity.startAt);
                supportSQLiteStatement.bindLong(3, sessionEntity.finishAt);
                // hasCrash is stored as 1 or 0, because SQLite keeps booleans as integers; startAt
                // and finishAt above are bound unchanged.
                supportSQLiteStatement.bindLong(4, sessionEntity.hasCrash ? 1L : 0L);
                return;
        }
    }
}
