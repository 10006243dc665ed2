/*
 * Inserts a WorkSpec as one 25-column row and converts each field into a form SQLite can store.
 * Strings become text or NULL, and data objects become blobs through androidx.work.b_2.b. Enums
 * become small integers, booleans become 1 or 0, and the constraints object is spread over columns
 * 18 to 25. The order of the bind calls must follow the column list in b(), because parameters are
 * matched by position. An enum value outside the handled set stops the bind with
 * IllegalArgumentException.
 */
package app.database.statement;

import android.os.Build;

import androidx.room.RoomDatabase;
import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.impl.model.WorkSpec;

import app.persistence.EntityInsertAdapter;
import app.sqlite.SqlStatement;
import app.work.UriTriggers;
import app.work.WorkConstraints;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;

public final class WorkSpecInsertAdapter extends EntityInsertAdapter {
    @Override
    public final String b() {
        // INSERT OR IGNORE skips a conflicting row silently, so this statement never overwrites a
        // stored row.
        return "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`period_start_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`required_network_type`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqlStatement supportSQLiteStatement, Object obj) {
        int backoffPolicyValue;
        int outOfQuotaPolicyValue;
        WorkSpec workSpec = (WorkSpec) obj;
        String id = workSpec.a;
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, id);
        }
        // The state is stored as whatever integer WorkStateConverters.stateToInt returns for it.
        supportSQLiteStatement.bindLong(2, WorkStateConverters.stateToInt(workSpec.b));
        String workerClassName = workSpec.c;
        if (workerClassName == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, workerClassName);
        }
        String inputMergerClassName = workSpec.d;
        if (inputMergerClassName == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, inputMergerClassName);
        }
        byte[] inputBytes = androidx.work.b_2.b(workSpec.e);
        if (inputBytes == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindBlob(5, inputBytes);
        }
        byte[] outputBytes = androidx.work.b_2.b(workSpec.f);
        if (outputBytes == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindBlob(6, outputBytes);
        }
        // Slots 7 to 10 take the numeric fields g, h, i and k in that order; field j is missing
        // here because it holds the constraints bound from slot 18 on.
        supportSQLiteStatement.bindLong(7, workSpec.g);
        supportSQLiteStatement.bindLong(8, workSpec.h);
        supportSQLiteStatement.bindLong(9, workSpec.i);
        supportSQLiteStatement.bindLong(10, workSpec.k);
        BackoffPolicy backoffPolicy = workSpec.l;
        // Only ordinals 0 and 1 are accepted and stored as the same number; for example, ordinal 1
        // binds 1 to slot 11, and any later constant throws.
        int backoffOrdinal = backoffPolicy.ordinal();
        if (backoffOrdinal == 0) {
            backoffPolicyValue = 0;
        } else {
            if (backoffOrdinal != 1) {
                throw new IllegalArgumentException("Could not convert " + backoffPolicy + " to int");
            }
            backoffPolicyValue = 1;
        }
        supportSQLiteStatement.bindLong(11, backoffPolicyValue);
        supportSQLiteStatement.bindLong(12, workSpec.m);
        supportSQLiteStatement.bindLong(13, workSpec.n);
        supportSQLiteStatement.bindLong(14, workSpec.o);
        supportSQLiteStatement.bindLong(15, workSpec.p);
        supportSQLiteStatement.bindLong(16, workSpec.q ? 1L : 0L);
        OutOfQuotaPolicy outOfQuotaPolicy = workSpec.r;
        // Uses the same scheme as the backoff policy: ordinal 0 or 1 is stored unchanged and
        // anything else throws.
        int quotaOrdinal = outOfQuotaPolicy.ordinal();
        if (quotaOrdinal == 0) {
            outOfQuotaPolicyValue = 0;
        } else {
            if (quotaOrdinal != 1) {
                throw new IllegalArgumentException("Could not convert " + outOfQuotaPolicy + " to int");
            }
            outOfQuotaPolicyValue = 1;
        }
        supportSQLiteStatement.bindLong(17, outOfQuotaPolicyValue);
        WorkConstraints constraints = workSpec.j;
        // With no constraints object, the else branch below binds NULL to every column from 18 to
        // 25.
        if (constraints != null) {
            NetworkType networkType = constraints.requiredNetworkType;
            // Ordinals 0 through 4 map to the same numbers 0 through 4.
            int networkOrdinal = networkType.ordinal();
            int networkTypeValue;
            if (networkOrdinal == 0) {
                networkTypeValue = 0;
            } else if (networkOrdinal == 1) {
                networkTypeValue = 1;
            } else if (networkOrdinal == 2) {
                networkTypeValue = 2;
            } else if (networkOrdinal == 3) {
                networkTypeValue = 3;
            } else if (networkOrdinal != 4) {
                // A higher ordinal is accepted only when it is NetworkType.TEMPORARILY_UNMETERED
                // on API 30 or newer, and it is then stored as 5; otherwise the bind throws.
                if (Build.VERSION.SDK_INT < 30 || networkType != NetworkType.TEMPORARILY_UNMETERED) {
                    throw new IllegalArgumentException("Could not convert " + networkType + " to int");
                }
                networkTypeValue = 5;
            } else {
                networkTypeValue = 4;
            }
            supportSQLiteStatement.bindLong(18, networkTypeValue);
            supportSQLiteStatement.bindLong(19, constraints.requiresCharging ? 1L : 0L);
            supportSQLiteStatement.bindLong(20, constraints.requiresDeviceIdle ? 1L : 0L);
            supportSQLiteStatement.bindLong(21, constraints.requiresBatteryNotLow ? 1L : 0L);
            supportSQLiteStatement.bindLong(22, constraints.requiresStorageNotLow ? 1L : 0L);
            supportSQLiteStatement.bindLong(23, constraints.triggerContentUpdateDelay);
            supportSQLiteStatement.bindLong(24, constraints.triggerMaxContentDelay);
            UriTriggers uriTriggers = constraints.contentUriTriggers;
            byte[] triggerBytes = null;
            // An empty trigger set leaves triggerBytes null, so column 25 gets NULL instead of a
            // blob holding a zero count.
            if (uriTriggers.triggers.size() != 0) {
                // Serialized as the trigger count followed by each trigger's uri and flag.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = null;
                try {
                    objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    objectOutputStream.writeInt(uriTriggers.triggers.size());
                    for (UriTriggers.Trigger trigger : (HashSet<UriTriggers.Trigger>) uriTriggers.triggers) {
                        objectOutputStream.writeUTF(trigger.uri.toString());
                        objectOutputStream.writeBoolean(trigger.forDescendants);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // objectOutputStream stays null if its constructor threw, and this check
                    // covers that case.
                    if (objectOutputStream != null) {
                        try {
                            objectOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The bytes are read only after the ObjectOutputStream is closed, because closing
                // flushes its buffered data into the byte stream; reading earlier could miss the
                // last writes.
                triggerBytes = byteArrayOutputStream.toByteArray();
            }
            if (triggerBytes == null) {
                supportSQLiteStatement.bindNull(25);
            } else {
                supportSQLiteStatement.bindBlob(25, triggerBytes);
            }
        } else {
            // Without constraints, slots 18 to 25 are each bound to NULL, so all 25 parameters
            // still get a value.
            supportSQLiteStatement.bindNull(18);
            supportSQLiteStatement.bindNull(19);
            supportSQLiteStatement.bindNull(20);
            supportSQLiteStatement.bindNull(21);
            supportSQLiteStatement.bindNull(22);
            supportSQLiteStatement.bindNull(23);
            supportSQLiteStatement.bindNull(24);
            supportSQLiteStatement.bindNull(25);
        }
    }

    public WorkSpecInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
