/*
 * Inserts one ViewedRejectedRespond through the InsertAdapter held in the storage object's state
 * field and returns null. The insert is wrapped in c(), o() and k() calls on the Room database
 * taken from delegate. k() runs in the finally block whatever happens. o() and a(SpanStatus.OK)
 * run only after the insert returns without throwing.
 */
package app.database;

import androidx.room.RoomDatabase;

import app.persistence.InsertAdapter;
import app.push.storage.PushStorage;

import io.sentry.SpanStatus;
import io.sentry.W_2;
import io.sentry.f1_2;

import java.util.concurrent.Callable;

import ru.melrivel.app2.shared.database.AppDatabase_Impl;
import ru.melrivel.app2.shared.database.entitiy.ViewedRejectedRespond;

public final class ViewedRejectedRespondInsertCallable implements Callable {
    public final PushStorage dao;
    public final ViewedRejectedRespond entity;

    public ViewedRejectedRespondInsertCallable(PushStorage viewedRejectedRespondDaoImpl, ViewedRejectedRespond viewedRejectedRespond) {
        this.dao = viewedRejectedRespondDaoImpl;
        this.entity = viewedRejectedRespond;
    }

    @Override
    public final Object call() throws Exception {
        PushStorage viewedRejectedRespondDaoImpl = this.dao;
        W_2 parentSpan = f1_2.c();
        W_2 span = parentSpan != null ? parentSpan.y("db.sql.room", "ru.melrivel.app2.shared.database.dao.ViewedRejectedRespondDao") : null;
        // A delegate that is not an AppDatabase_Impl throws ClassCastException here, before c()
        // runs.
        RoomDatabase roomDatabase = (AppDatabase_Impl) viewedRejectedRespondDaoImpl.delegate;
        roomDatabase.c();
        try {
            ((InsertAdapter) viewedRejectedRespondDaoImpl.state).insert(this.entity);
            roomDatabase.o();
            if (span != null) {
                span.a(SpanStatus.OK);
            }
            return null;
        } finally {
            roomDatabase.k();
            if (span != null) {
                span.e();
            }
        }
    }
}
