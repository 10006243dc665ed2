/*
 * One class serving five callback interfaces through three untyped fields whose meaning depends on
 * which interface method is called. The roles are a session update from a scope, a cursor reader
 * that rebuilds stored events, a JSON callback for w22, a store-then-schedule step and a y91
 * callback for x80. Each method casts owner, session and target to the types it expects, so an
 * object built for one role fails with ClassCastException if used in another. The two constructors
 * differ in which fields receive their second and third arguments.
 */
package app.dispatch;

import android.database.Cursor;

import com.yandex.mobile.ads.impl.bf;
import com.yandex.mobile.ads.impl.da1;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.fg1;
import com.yandex.mobile.ads.impl.qk1;
import com.yandex.mobile.ads.impl.w22;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

import encoding.Encoding;

import events.EncodedPayload;
import events.Event;
import events.EventValue;
import events.TransportContext;

import io.sentry.SentryLevel;
import io.sentry.Session;
import io.sentry.i_2;
import io.sentry.j1_2;
import io.sentry.y_2;
import io.sentry.z1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import scheduling.DefaultScheduler;

import store.EventStore;
import store.PersistedEvent;
import store.SQLiteEventStore;

import sync.SyncGuard;

public final class SentryAndDatabaseTask implements qk1, y91, io.sentry.X0_2.b_2, SyncGuard.CriticalSection, SQLiteEventStore.Function {
    /**
     * Holds the scopes, event store, scheduler, w22 or bf, depending on the role.
     */
    public final Object owner;
    public final Object session;
    public final Object target;

    public SentryAndDatabaseTask(Object owner, Object session, Object target) {
        this.owner = owner;
        this.session = session;
        this.target = target;
    }

    /**
     * Updates the given session from the scope held in the session field. A non-null scope.c()
     * marks the state Crashed, and either Crashed or scope.d() sets errored. If the hint read from
     * target is an io.sentry.hints.a_2, it replaces the state with Abnormal and supplies the
     * mechanism, but errored was already fixed by the crash check. A null session is only logged
     * at INFO level.
     */
    @Override
    public void a(Session session) {
        boolean errored;
        j1_2 scopes = (j1_2) this.owner;
        if (session != null) {
            scopes.getClass();
            z1_2 scope = (z1_2) this.session;
            Session.State state = null;
            String mechanism = null;
            Session.State state2 = scope.c() != null ? Session.State.Crashed : null;
            if (Session.State.Crashed == state2 || scope.d()) {
                errored = true;
            } else {
                errored = false;
            }
            String userAgent = "user-agent";
            // The user agent comes from the scope's e.g map only when every link is non-null and
            // the key is present; otherwise null is passed.
            if (scope.e == null || scope.e.g == null || !scope.e.g.containsKey(userAgent)) {
                userAgent = null;
            } else {
                userAgent = (String) scope.e.g.get(userAgent);
            }
            Object hint = io.sentry.util.c_2.b((y_2) this.target);
            if (hint instanceof io.sentry.hints.a_2) {
                mechanism = ((io.sentry.hints.a_2) hint).h();
                state = Session.State.Abnormal;
            } else {
                state = state2;
            }
            // Only when session.c returns true and the session's resulting h is not Ok does b
            // receive i_2.f().
            if (session.c(state, userAgent, errored, mechanism)) {
                if (session.h != Session.State.Ok) {
                    session.b(i_2.f());
                }
            }
        } else {
            scopes.b.getLogger().g(SentryLevel.INFO, "Session is null on scope.withSession", new Object[0]);
        }
    }

    /**
     * Turns each cursor row into a PersistedEvent, appends it to the target list and returns null.
     * Column 0 is the id, 1 the transport name, 2 the event time, 3 the uptime, 4 the encoding
     * name, 5 the inline payload, 6 an optional code and 7 the inline flag. A row with a null
     * transport name throws NullPointerException, leaving the events already added in the list.
     */
    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        SQLiteEventStore eventStore = (SQLiteEventStore) this.owner;
        // Fails with NullPointerException before any row is read if owner is null.
        eventStore.getClass();
        ArrayList arrayList = (ArrayList) this.target;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            int inline = cursor.getInt(7);
            EventValue.Builder builder = new EventValue.Builder();
            builder.metadata = new HashMap();
            String string = cursor.getString(1);
            if (string != null) {
                builder.transportName = string;
                builder.eventMillis = Long.valueOf(cursor.getLong(2));
                builder.uptimeMillis = Long.valueOf(cursor.getLong(3));
                if (inline != 0) {
                    String encodingName = cursor.getString(4);
                    // A missing encoding name falls back to the store's default encoding.
                    Encoding encoding = encodingName == null ? SQLiteEventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                    builder.payload = new EncodedPayload(encoding, cursor.getBlob(5));
                } else {
                    String encodingName = cursor.getString(4);
                    Encoding encoding = encodingName == null ? SQLiteEventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                    ArrayList chunks = new ArrayList();
                    int totalLength = 0;
                    // Payloads that are not inline live in event_payloads rows keyed by event id;
                    // ordering by sequence_num keeps the chunks in write order.
                    Cursor payloadCursor = eventStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, (String) null, (String) null, "sequence_num");
                    byte[] bytes;
                    try {
                        // The payload is stored in chunks; join them in sequence order.
                        while (payloadCursor.moveToNext()) {
                            byte[] blob = payloadCursor.getBlob(0);
                            chunks.add(blob);
                            totalLength += blob.length;
                        }
                        // Chunks of 3 and 2 bytes give a 5-byte array, with the second chunk
                        // copied at offset 3; with no chunks the payload is an empty array.
                        bytes = new byte[totalLength];
                        int offset = 0;
                        for (int index = 0; index < chunks.size(); index++) {
                            byte[] chunk = (byte[]) chunks.get(index);
                            System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                            offset += chunk.length;
                        }
                    } finally {
                        // The chunk cursor is closed even if a read or copy throws.
                        payloadCursor.close();
                    }
                    builder.payload = new EncodedPayload(encoding, bytes);
                }
                // Column 6 may be null, so the code is set only when a value is present.
                if (!cursor.isNull(6)) {
                    builder.code = Integer.valueOf(cursor.getInt(6));
                }
                TransportContext transportContext = (TransportContext) this.session;
                arrayList.add(new PersistedEvent(id, transportContext, builder.build()));
            } else {
                throw new NullPointerException("Null transportName");
            }
        }
        return null;
    }

    /**
     * Hands the JSON object to w22.a together with the latch and list stored at construction.
     */
    public void b(JSONObject jsonObject) {
        w22.a((w22) this.owner, (CountDownLatch) this.session, (ArrayList) this.target, jsonObject);
    }

    /**
     * Persists the event under its transport context first and then schedules work for that
     * context, so the event is already stored when the work is scheduled.
     */
    @Override
    public Object execute() {
        DefaultScheduler scheduler = (DefaultScheduler) this.owner;
        EventStore eventStore = scheduler.eventStore;
        TransportContext transportContext = (TransportContext) this.session;
        eventStore.persist(transportContext, (Event) this.target);
        scheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }

    /**
     * Delegates to x80.b, passing owner as bf, session as da1, target as fg1 and the argument as
     * df_2.
     */
    @Override
    public void invoke(Object arg) {
        fg1 listener = (fg1) this.target;
        x80.b((bf) this.owner, (da1) this.session, listener, (df_2) arg);
    }

    /**
     * Unlike the first constructor, this one takes the list as its second argument and the
     * transport context as its third. They land in target and session, where apply expects them.
     */
    public SentryAndDatabaseTask(SQLiteEventStore eventStore, ArrayList events, TransportContext transportContext) {
        this.owner = eventStore;
        this.target = events;
        this.session = transportContext;
    }
}
