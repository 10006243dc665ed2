/*
 * Builds replace-on-conflict inserts for two tables, chosen by the kind fixed at construction, and
 * binds an entity's fields to the numbered parameters. Kind 0 writes a Preference key with its
 * optional long value. Any other kind writes the eight columns of an ExceptionEntity. Each
 * nullable String or Long is stored as SQL NULL, while primitive fields go straight to bindLong.
 * Because INSERT OR REPLACE is used, a row that conflicts with an existing one replaces it rather
 * than making the insert fail.
 */
package app.database.statement;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.Preference;

import app.persistence.EntityInsertAdapter;
import app.sqlite.SqlStatement;
import ru.melrivel.android.prirazo.data.database.entity.ExceptionEntity;

public final class PreferenceExceptionInsertAdapter extends EntityInsertAdapter {
    /**
     * 0 selects Preference and every other value selects exceptions, in both b and bind.
     */
    public final int kind;

    public PreferenceExceptionInsertAdapter(RoomDatabase roomDatabase, int i) {
        this.kind = i;
        super(roomDatabase);
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `exceptions` (`uuid`,`stacktrace`,`sessionId`,`occurredAt`,`appVersion`,`appCode`,`isFatal`,`osVersion`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SqlStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                Preference preference = (Preference) obj;
                String key = preference.a;
                if (key == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, key);
                }
                // The Long is boxed, so a missing value is stored as NULL rather than 0; for
                // example, a Preference with b = 42L binds 42 to slot 2.
                Long longValue = preference.b;
                if (longValue == null) {
                    supportSQLiteStatement.bindNull(2);
                    // Returning here is what stops case 0 from falling through into the
                    // ExceptionEntity branch.
                    return;
                } else {
                    supportSQLiteStatement.bindLong(2, longValue.longValue());
                    return;
                }
            default:
                // The cast depends only on kind, so this adapter must receive an ExceptionEntity
                // whenever kind is not 0.
                ExceptionEntity exceptionEntity = (ExceptionEntity) obj;
                String uuid = exceptionEntity.uuid;
                if (uuid == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, uuid);
                }
                String stacktrace = exceptionEntity.stacktrace;
                if (stacktrace == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, stacktrace);
                }
                String sessionId = exceptionEntity.sessionId;
                if (sessionId == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, sessionId);
                }
                // occurredAt is bound directly as a number, with no null branch, unlike the string
                // columns around it.
                supportSQLiteStatement.bindLong(4, exceptionEntity.occurredAt);
                String appVersion = exceptionEntity.appVersion;
                if (appVersion == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, appVersion);
                }
                String appCode = exceptionEntity.appCode;
                if (appCode == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, appCode);
                }
                // SQLite has no boolean type, so isFatal is stored as 1 for true and 0 for false.
                supportSQLiteStatement.bindLong(7, exceptionEntity.isFatal ? 1L : 0L);
                String osVersion = exceptionEntity.osVersion;
                if (osVersion == null) {
                    supportSQLiteStatement.bindNull(8);
                    return;
                } else {
                    supportSQLiteStatement.bindString(8, osVersion);
                    return;
                }
        }
    }
}
