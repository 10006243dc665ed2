/*
 * Picks one of two insert statements by the kind fixed at construction and binds the matching
 * entity into its ? slots. Kind 0 inserts a Dependency pair and skips a row that would conflict.
 * Any other kind writes a VacancyVisit and replaces a conflicting row. The b() string and bind()
 * must agree on kind and on parameter order, because bind casts obj by kind alone.
 */
package app.database.statement;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.Dependency;

import app.persistence.EntityInsertAdapter;
import app.sqlite.SqlStatement;
import ru.melrivel.app2.shared.database.entitiy.VacancyVisit;

public final class DependencyVisitInsertAdapter extends EntityInsertAdapter {
    /**
     * 0 selects Dependency and every other value selects VacancyVisits; both b and bind switch on
     * it.
     */
    public final int kind;

    public DependencyVisitInsertAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `VacancyVisits` (`vacancyId`,`lastVisitAt`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SqlStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                Dependency dependency = (Dependency) obj;
                String workSpecId = dependency.a;
                // A null string is bound as SQL NULL instead of being passed to bindString; the
                // prerequisite id below follows the same rule.
                if (workSpecId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, workSpecId);
                }
                String prerequisiteId = dependency.b;
                if (prerequisiteId == null) {
                    supportSQLiteStatement.bindNull(2);
                    // Returning here is what stops case 0 from falling through into the
                    // VacancyVisit branch.
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, prerequisiteId);
                    return;
                }
            default:
                // The cast depends only on kind, so handing this adapter the other entity type
                // throws ClassCastException.
                VacancyVisit vacancyVisit = (VacancyVisit) obj;
                // Slot 1 gets the vacancy id and slot 2 the last-visit time, matching the column
                // order in b().
                supportSQLiteStatement.bindLong(1, vacancyVisit.getVacancyId());
                supportSQLiteStatement.bindLong(2, vacancyVisit.getLastVisitAt());
                return;
        }
    }
}
