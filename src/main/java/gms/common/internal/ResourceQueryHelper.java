/*
 * Holds two untyped slots whose meaning depends on the constructor; each method casts them to the
 * pair it expects. create needs a ContextModule and a Provider, and getStringResource needs
 * Resources and a package name. getLongValue and insertPreference need a WorkDatabase_Impl and its
 * EntityInsertAdapter, and onComplete needs a ListenerRegistry and a TaskCompletion. Calling a
 * method on an instance built for another role fails with ClassCastException or
 * NullPointerException. The database methods wrap their work in a Sentry span when a parent span
 * exists and finish it in a finally block.
 */
package gms.common.internal;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.Preference;

import com.google.android.gms.tasks.Task;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import appset.ServiceWrapper;
import database.DbQueries;
import listeners.ListenerRegistry;
import model.Payload;
import modules.ContextModule;
import provider.Provider;
import query.PooledQuery;
import listener.pairs.CompletionListener;
import tasks.TaskCompletion;
import workdb.EntityInsertAdapter;

// Two-slot holder whose slots are read differently depending on the constructor used
public final class ResourceQueryHelper implements Provider, CompletionListener {
    /**
     * The Payload constructor leaves this null; it is the only non-final slot.
     */
    public Object first;
    public final Object second;

    public ResourceQueryHelper(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public ResourceQueryHelper(Context context) {
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        // Stores the package name of one of this app's resources, so getIdentifier later searches
        // that package.
        this.second = resources.getResourcePackageName(2132017453);
    }

    public ResourceQueryHelper(Payload payload) {
        this.second = payload;
    }

    public ResourceQueryHelper(WorkDatabase_Impl database) {
        this.first = database;
        // The adapter is built on the same database instance, so inserts made in insertPreference
        // go through the database held in first.
        this.second = new EntityInsertAdapter(database, 0);
    }

    @Override
    public final Object create() {
        // Unwraps the ContextModule's ServiceWrapper to its delegate, which must be a Context. On
        // each call it pairs that Context with a fresh object from the second Provider.
        Context context = (Context) ((ServiceWrapper) ((ContextModule) this.first).wrapper).delegate;
        Object dependency = ((Provider) this.second).create();
        return new com.google.android.play.core.appupdate.h_2(context, (com.google.android.play.core.appupdate.i_2) dependency);
    }

    public final Long getLongValue(String str) {
        ISpan parentSpan = Sentry.c();
        ISpan span = parentSpan != null ? parentSpan.y("db.sql.room", "androidx.work.impl.model.PreferenceDao") : null;
        PooledQuery query = PooledQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, str);
        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.first;
        roomDatabase.b();
        Cursor cursor = DbQueries.query(roomDatabase, query, false);
        try {
            // Returns null both when no row matches the key and when the matching row's long_value
            // is NULL. Only the first row is read.
            Long valueOf = cursor.moveToFirst() ? cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)) : null;
            return valueOf;
        } finally {
            // The cursor is closed before the pooled query is released, and both happen even if
            // reading throws.
            cursor.close();
            if (span != null) {
                span.e();
            }
            query.release();
        }
    }

    public final String getStringResource(String str) {
        String packageName = (String) this.second;
        Resources resources = (Resources) this.first;
        int identifier = resources.getIdentifier(str, "string", packageName);
        // getIdentifier returns 0 for an unknown name, which this method turns into null instead
        // of letting getString throw Resources.NotFoundException.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    public final void insertPreference(Preference preference) {
        ISpan parentSpan = Sentry.c();
        ISpan span = parentSpan != null ? parentSpan.y("db.sql.room", "androidx.work.impl.model.PreferenceDao") : null;
        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.first;
        roomDatabase.b();
        roomDatabase.c();
        try {
            ((EntityInsertAdapter) this.second).insert(preference);
            // roomDatabase.o() is reached only when insert does not throw, while roomDatabase.k()
            // in finally always runs. The span is marked OK only on that success path.
            roomDatabase.o();
            if (span != null) {
                span.a(SpanStatus.OK);
            }
        } finally {
            roomDatabase.k();
            if (span != null) {
                span.e();
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        ListenerRegistry registry = (ListenerRegistry) this.first;
        TaskCompletion completion = (TaskCompletion) this.second;
        // The Task argument is not read; the method only removes the stored TaskCompletion from
        // the registry's pending collection while holding the registry's lock.
        synchronized (registry.lock) {
            registry.pending.remove(completion);
        }
    }
}
