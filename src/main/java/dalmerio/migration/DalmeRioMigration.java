/*
 * Supplies a DivStorage Migration whose whole step is handing the given database to
 * DivStorageImpl.c.
 */
package dalmerio.migration;

import com.yandex.div.storage.DivStorageImpl;
import com.yandex.div.storage.database.DatabaseOpenHelper;
import com.yandex.div.storage.database.Migration;

public final class DalmeRioMigration implements Migration {

    @Override
    public final void migrate(DatabaseOpenHelper.Database db) {
        DivStorageImpl.c(db);
    }
}
