/*
 * Runs a prepared Room query through the given DAO's database and maps the result to a
 * VacancyResponseCount, or to null when no row comes back. call() can run more than once, and the
 * bound query is released only when this object is finalized.
 */
package app.database;

import android.database.Cursor;

import app.sql.BoundQuery;
import app.sqlutil.CursorColumns;
import app.sqlutil.QueryRunner;

import io.sentry.W_2;
import io.sentry.f1_2;

import java.util.concurrent.Callable;

import ru.melrivel.app2.shared.database.AppDatabase_Impl;
import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount;

public final class VacancyResponseCountQuery implements Callable {
    public final VacancyResponseCountDaoImpl dao;
    public final BoundQuery query;

    public VacancyResponseCountQuery(VacancyResponseCountDaoImpl vacancyResponseCountDaoImpl, BoundQuery query) {
        this.dao = vacancyResponseCountDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        W_2 parentSpan = f1_2.c();
        W_2 span = parentSpan != null ? parentSpan.y("db.sql.room", "ru.melrivel.app2.shared.database.dao.VacancyResponseCountDao") : null;
        Cursor query = QueryRunner.query((AppDatabase_Impl) this.dao.__db, this.query, false);
        try {
            // Both lookups throw before any row is read if a column is missing; the finally block
            // still closes the cursor.
            int uidIndex = CursorColumns.indexOrThrow(query, "uid");
            int countIndex = CursorColumns.indexOrThrow(query, "count");
            VacancyResponseCount vacancyResponseCount = null;
            // Only the first row is used: a row with uid 7 and count 3 yields
            // VacancyResponseCount(7, 3), and any later rows are ignored.
            if (query.moveToFirst()) {
                vacancyResponseCount = new VacancyResponseCount(query.getInt(uidIndex), query.getInt(countIndex));
            }
            return vacancyResponseCount;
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
