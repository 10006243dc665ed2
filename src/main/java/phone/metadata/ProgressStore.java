/*
 * Packs several unrelated roles into one class whose four Object fields mean different things per
 * constructor. Each method casts the fields to the types its role needs, so calling it on an
 * instance built for another role throws ClassCastException. Built from a WorkDatabase_Impl, it
 * deletes and inserts WorkProgress rows through Room inside transactions with an optional Sentry
 * child span. Built from an opener, parser and consumer, it loads each metadata file once. Built
 * from a parent and an Interpreter, it is a nested variable scope.
 */
package phone.metadata;

import app.config.AppConfigHolder;
import app.functions.FunctionHolder;
import app.script.Interpreter;
import app.text.StringConcat;
import app.values.ValueHolder;

import R3.h_2;

import Lb.MetadataParser;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkProgress;

import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.q_2;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneMetadata;
import io.sentry.SpanStatus;
import io.sentry.W_2;
import io.sentry.f1_2;

import phonenumber.match.InputStreamOpener;

import v3.SupportSQLiteStatement;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class ProgressStore {

    // The four fields hold different objects depending on the constructor used.
    public final Object parent;
    public final Object interpreter;
    public final Object variables;
    public final Object constants;

    /**
     * deleteByWorkSpecId uses the statement in variables, deleteAll the one in constants, and
     * insert the helper in interpreter.
     */
    public ProgressStore(WorkDatabase_Impl database) {
        parent = database;
        interpreter = new R3.f_2(database);
        variables = new R3.g_2(database, 0);
        constants = new h_2(database, 0);
    }

    /**
     * Binds the id as parameter 1, using SQL NULL when it is null, and runs the shared statement
     * in a transaction. The finally block releases the statement so it returns to Room's pool even
     * if execution throws.
     */
    public final void deleteByWorkSpecId(String str) {
        W_2 span = f1_2.c();
        // A child span exists only when a current span does, and it gets SpanStatus.OK only after
        // the statement runs without throwing.
        W_2 childSpan = span != null ? span.y("db.sql.room", "androidx.work.impl.model.WorkProgressDao") : null;
        final RoomDatabase database = (WorkDatabase_Impl) this.parent;
        database.b();
        final SharedSQLiteStatement sharedSQLiteStatement = (R3.g_2) this.variables;
        final SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        if (str == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, str);
        }
        database.c();
        try {
            statement.F();
            database.o();
            if (childSpan != null) {
                childSpan.a(SpanStatus.OK);
            }
        }
        finally {
            database.k();
            if (childSpan != null) {
                childSpan.e();
            }
            sharedSQLiteStatement.release(statement);
        }
    }

    public final void deleteAll() {
        W_2 span = f1_2.c();
        W_2 childSpan = span != null ? span.y("db.sql.room", "androidx.work.impl.model.WorkProgressDao") : null;
        final RoomDatabase database = (WorkDatabase_Impl) this.parent;
        database.b();
        final SharedSQLiteStatement sharedSQLiteStatement = (h_2) this.constants;
        final SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        database.c();
        try {
            statement.F();
            database.o();
            if (childSpan != null) {
                childSpan.a(SpanStatus.OK);
            }
        }
        finally {
            database.k();
            if (childSpan != null) {
                childSpan.e();
            }
            sharedSQLiteStatement.release(statement);
        }
    }

    /**
     * Double-checked load: the unlocked containsKey returns at once for loaded paths, and the
     * recheck under synchronized keeps two threads from parsing one file twice.
     */
    public final MetadataConsumer loadRegion(final String path) {
        if (!((ConcurrentHashMap) this.constants).containsKey(path)) {
            synchronized (this) {
                if (!((ConcurrentHashMap) this.constants).containsKey(path)) {
                    final String s = "Failed to read file ";
                    final Collection<Phonemetadata$PhoneMetadata> metadataList;
                    // Only IllegalStateException and IllegalArgumentException are caught, rethrown
                    // as IllegalStateException "Failed to read file " plus the path. The path is
                    // not marked as loaded, so a later call retries.
                    try {
                        final InputStream stream = ((InputStreamOpener) this.parent).open(path);
                        metadataList = ((MetadataParser) this.interpreter).parse(stream);
                    }
                    catch (final IllegalStateException ex) {
                        throw new IllegalStateException(s + path, ex);
                    }
                    catch (final IllegalArgumentException ex2) {
                        throw new IllegalStateException(s + path, ex2);
                    }
                    // Every parsed record reaches the consumer before the path is recorded as
                    // loaded.
                    final Iterator<Phonemetadata$PhoneMetadata> iterator = metadataList.iterator();
                    while (iterator.hasNext()) {
                        final Phonemetadata$PhoneMetadata phoneMetadata = iterator.next();
                        final MetadataConsumer metadataConsumer = (MetadataConsumer) this.variables;
                        metadataConsumer.add(phoneMetadata);
                    }
                    ((ConcurrentHashMap) this.constants).put(path, path);
                }
            }
        }
        // Returns the consumer whether this call loaded the file or an earlier one did.
        return (MetadataConsumer) this.variables;
    }

    /**
     * There is no shared statement here to release, unlike in the delete methods.
     */
    public final void insert(final WorkProgress workProgress) {
        final W_2 span = f1_2.c();
        W_2 childSpan = null;
        if (span != null) {
            childSpan = span.y("db.sql.room", "androidx.work.impl.model.WorkProgressDao");
        }
        final RoomDatabase database = (WorkDatabase_Impl) this.parent;
        database.b();
        database.c();
        try {
            R3.f_2 insertAdapter = (R3.f_2) this.interpreter;
            insertAdapter.e(workProgress);
            database.o();
            if (childSpan != null) {
                childSpan.a(SpanStatus.OK);
            }
        }
        finally {
            database.k();
            if (childSpan != null) {
                childSpan.e();
            }
        }
    }

    /**
     * Returns an empty child scope with this instance as parent and the same interpreter.
     */
    public ProgressStore copy() {
        return new ProgressStore(this, (Interpreter) this.interpreter);
    }

    /**
     * Evaluates each element of the given list in turn and returns the last result,
     * stopping early when a result is a {@link k_2}.
     */
    public q_2 evaluateArguments(com.google.android.gms.internal.measurement.g_2 branch) {
        // With no elements the loop never runs, and v1 is returned unchanged.
        q_2 result = q_2.v1;
        for (Iterator<Integer> iterator = branch.B(); iterator.hasNext();) {
            int index = iterator.next();
            q_2 child = branch.b(index);
            result = ((Interpreter) interpreter).evaluate(this, child);
            if (result instanceof k_2) break;
        }
        return result;
    }

    // Evaluate a single value in this scope
    public q_2 evaluate(q_2 value) {
        return ((Interpreter) interpreter).evaluate(this, value);
    }

    // Look up a variable in this or a parent scope
    public q_2 lookup(String name) {
        // Walks outward, so the nearest binding shadows outer ones. If a name is bound here and in
        // the parent, this scope's value wins. Running past the outermost scope throws "<name> is
        // not defined".
        ProgressStore store = this;
        do {
            if (((HashMap) store.variables).containsKey(name))
                return (q_2) ((HashMap) store.variables).get(name);
            store = (ProgressStore) store.parent;
        } while (store != null);
        throw new IllegalArgumentException(StringConcat.concat(name, " is not defined"));
    }

    // Assign in this scope unless the name is a constant
    public void assign(String name, q_2 value) {
        // Only this scope's constants are checked. A constant name makes the call a silent no-op,
        // and a null value removes the local binding so lookups fall through outward.
        if (!((HashMap) constants).containsKey(name))
            if (value == null) ((HashMap) variables).remove(name);
            else ((HashMap) variables).put(name, value);
    }

    /**
     * Same outward walk as lookup, but answers false instead of throwing.
     */
    public boolean isDefined(String name) {
        ProgressStore store = this;
        do {
            if (((HashMap) store.variables).containsKey(name)) return true;
            store = (ProgressStore) store.parent;
        } while (store != null);
        return false;
    }

    // Assign to an existing variable in this or a parent store
    public void assignExisting(String name, q_2 value) {
        // Climbs while the current scope lacks the name and an ancestor has it, so the write lands
        // in the nearest holder, or here if none. Example, chain c, b, a with the name only in a:
        // from c, b reports it defined, so move to b. From b, move to a. a holds it, so the write
        // happens in a. Each step re-walks the chain via isDefined.
        ProgressStore store = this;
        while (!((HashMap) store.variables).containsKey(name) && store.parent != null
                && ((ProgressStore) store.parent).isDefined(name))
            store = (ProgressStore) store.parent;
        // Checks the constants of the chosen scope, not this one.
        if (!((HashMap) store.constants).containsKey(name))
            if (value == null) ((HashMap) store.variables).remove(name);
            else ((HashMap) store.variables).put(name, value);
    }

    /**
     * A null parent makes this the outermost scope, where lookup stops.
     */
    public ProgressStore(phone.metadata.ProgressStore parent, Interpreter interpreter) {
        this.variables = new HashMap<>();
        this.constants = new HashMap<>();
        this.parent = parent;
        this.interpreter = interpreter;
    }

    public ProgressStore(AppConfigHolder config, FunctionHolder functions, ValueHolder firstValue, ValueHolder secondValue) {
        this.parent = config;
        this.interpreter = functions;
        this.variables = firstValue;
        this.constants = secondValue;
    }

    /**
     * The ConcurrentHashMap in constants acts as the set of loaded paths, mapping each path to
     * itself.
     */
    public ProgressStore(InputStreamOpener opener, MetadataParser parser, MetadataConsumer consumer) {
        this.parent = opener;
        this.interpreter = parser;
        this.variables = consumer;
        this.constants = new ConcurrentHashMap<>();
    }
}
