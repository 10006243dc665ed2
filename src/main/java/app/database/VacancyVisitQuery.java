/*
 * Runs a prepared Room query for a vacancy visit and maps the first row to a VacancyVisit, or to
 * null when no row comes back. Once the cursor exists, it is closed in the finally block. When
 * f1_2.c() is non-null, the child obtained from y gets e() called even if reading fails. The bound
 * query is released only on finalization.
 */
package app.database;

import android.database.Cursor;

import app.dao.VacancyVisitDaoImpl;
import app.sql.BoundQuery;
import app.sqlutil.CursorColumns;
import app.sqlutil.QueryRunner;

import io.sentry.W_2;
import io.sentry.f1_2;

import java.util.concurrent.Callable;

import ru.melrivel.app2.shared.database.AppDatabase_Impl;
import ru.melrivel.app2.shared.database.entitiy.VacancyVisit;

public final class VacancyVisitQuery implements Callable {
    public final VacancyVisitDaoImpl dao;
    public final BoundQuery query;

    public VacancyVisitQuery(VacancyVisitDaoImpl vacancyVisitDaoImpl, BoundQuery query) {
        this.dao = vacancyVisitDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        W_2 parentSpan = f1_2.c();
        W_2 span = parentSpan != null ? parentSpan.y("db.sql.room", "ru.melrivel.app2.shared.database.dao.VacancyVisitsDao") : null;
        Cursor query = QueryRunner.query((AppDatabase_Impl) this.dao.__db, this.query, false);
        try {
            int vacancyIdIndex = CursorColumns.indexOrThrow(query, "vacancyId");
            int lastVisitAtIndex = CursorColumns.indexOrThrow(query, "lastVisitAt");
            VacancyVisit vacancyVisit = null;
            if (query.moveToFirst()) {
                // lastVisitAt is read as a long, so the full 64-bit value is kept; a row with
                // vacancyId 12 and lastVisitAt 900 gives VacancyVisit(12, 900).
                vacancyVisit = new VacancyVisit(query.getInt(vacancyIdIndex), query.getLong(lastVisitAtIndex));
            }
            return vacancyVisit;
        } finally {
            query.close();
            if (span != null) {
                span.e();
            }
        }
    }

    public final void finalize() {
        this.query.release();
    }
}
