/*
 * Implements several callback interfaces, and the roles of owner and fallback change with the
 * method called, so each entry point casts them to a different type. The Int constructor puts a
 * sequence-numbered state flow in owner, and emit advances that flow. readFlag looks a setting up
 * by name through a process-wide cache that is guarded by its own lock, and it queries the content
 * provider when the cache cannot answer. then re-sends a bundle when a task result asks for it,
 * and onSuccess and onError forward to the observer in fallback.
 */
package app.task

import android.content.ContentResolver
import android.os.Bundle
import androidx.paging.`ConflatedEventBus$special$$inlined$mapNotNull$1`
import app.async.TaskContinuation
import app.flow.MutableStates
import app.rx.ResultObserver
import app.rx.disposable.Disposable2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.J1
import com.google.android.gms.internal.measurement.K_2
import com.google.android.gms.internal.measurement.R1_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.zzgb
import com.google.android.gms.tasks.Task
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import phone.metadata.ProgressStore
import kotlin.Pair

class GservicesReader(
    var owner: Any? = null,
    var fallback: Any? = null,
) : K_2, TaskContinuation, ResultObserver {
    /**
     * Only this constructor sets up the flow that emit needs; with the default constructor owner
     * is null and the cast in emit fails.
     */
    constructor(i: Int) : this() {
        this.owner =
            MutableStates.create(
                Pair(
                    Int.MIN_VALUE,
                    null as Any?
                )
            )
        this.fallback = `ConflatedEventBus$special$$inlined$mapNotNull$1`(
            this.owner as MutableStateFlow<*>
        )
    }

    override fun onError(e: Throwable) {
        (this.fallback as ResultObserver).onError(e)
    }

    override fun b(request: q_2): ProgressStore {
        // assign is applied to the copy, and the copy is returned.
        val store = (this.owner as ProgressStore).copy()
        store.assign(
            this.fallback as String?,
            request
        )
        return store
    }

    // Pairs the payload with the next sequence number and publishes it.
    fun emit(data: Any) {
        with(this.owner as MutableStateFlow<Pair<Int, Any?>>) {
            // Sequence numbers rise by one per call and start at Int.MIN_VALUE + 1 after
            // construction; for example, a value (5, x) becomes (6, data).
            val data = Pair(
                ((this.value as Pair<*, *>).first as Int) + 1,
                data
            )
            this.value = data
        }
    }

    override fun onSubscribe(
        subscription: Disposable2
    ) {
        DisposableHelper.e(
            this@GservicesReader.owner as AtomicReference<Disposable2>,
            subscription
        )
    }

    // Looks the key up in the shared cache first and falls back to querying the provider.
    fun readFlag(): Any? {
        val reader = this.owner as R1_2
        val name = this.fallback as String?
        val resolver: ContentResolver? =
            reader.a.getContentResolver()
        val cache: G1_2 =
            C1_2.a
        if (resolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        // The block yields the generation token g as it stood before the provider query, or it
        // returns early from readFlag with a cached or prefix-fetched value.
        val generation: Any? = synchronized(cache) {
            if (cache.b == null) {
                cache.a
                    .set(false)
                cache.b =
                    HashMap(16, 1.0f)
                cache.g =
                    Any()
                resolver.registerContentObserver(
                    F1_2.a,
                    true,
                    H1_2(cache)
                )
            } else if (cache.a
                    .getAndSet(false)
            ) {
                // When getAndSet(false) on a returns true, every map is emptied, h is cleared so a
                // bulk fetch may run again, and g gets a new token.
                cache.b.clear()
                cache.c.clear()
                cache.d.clear()
                cache.e.clear()
                cache.f.clear()
                cache.g =
                    Any()
                cache.h =
                    false
            }
            val current = cache.g
            if (cache.b.containsKey(
                    name
                )
            ) {
                return cache.b.get(name)
            }
            // A name that starts with any prefix in i is answered only from the bulk fetch and
            // never reaches the single-key query below.
            for (prefix in cache.i) {
                if (name!!.startsWith(prefix)) {
                    // Because of h, the bulk fetch runs at most once per generation; if it throws
                    // zzgb, h stays false and the next matching call tries again.
                    if (!cache.h) {
                        try {
                            val fetched =
                                J1.a(
                                    resolver,
                                    cache.i
                                )
                            if (!fetched.isEmpty()) {
                                // Keys already held in c, d, e or f are dropped before the fetched
                                // map is merged into b.
                                fetched.keys.removeAll(cache.c.keys)
                                fetched.keys.removeAll(cache.d.keys)
                                fetched.keys.removeAll(cache.e.keys)
                                fetched.keys.removeAll(cache.f.keys)
                            }
                            if (!fetched.isEmpty()) {
                                if (cache.b.isEmpty()) {
                                    cache.b = fetched
                                } else {
                                    cache.b.putAll(
                                        fetched
                                    )
                                }
                            }
                            cache.h =
                                true
                        } catch (fetchFailure: zzgb) {
                            // The bulk fetch failed; only the existing cache is consulted.
                        }
                        if (cache.b.containsKey(
                                name
                            )
                        ) {
                            return cache.b.get(name)
                        }
                    }
                    return null
                }
            }
            current
        }
        var string: String?
        try {
            // The query runs outside the lock, so other readers are not held up by the provider.
            string = resolver.query(
                F1_2.a,
                null,
                null,
                arrayOf(name),
                null
            ).use { cursor ->
                if (cursor == null) {
                    throw zzgb("Failed to connect to GservicesProvider")
                }
                // Only the first row is read, with column 1 as the value; with no row the result
                // is null, and use closes the cursor.
                if (cursor.moveToFirst()) cursor.getString(1) else null
            }
        } catch (queryFailure: zzgb) {
            return null
        }
        if (string != null && string.equals(null)) {
            string = null
        }
        synchronized(cache) {
            // The result is cached only if no reset replaced g during the query, so a value read
            // before a reset never enters the new generation.
            if (generation === cache.g) {
                cache.b.put(name, string)
            }
        }
        return string
    }

    override fun then(
        task: Task<*>
    ): Any {
        val rpc = this.owner as RpcClient
        // The bundle in fallback is sent again only when q() is true and the result bundle has the
        // google.messenger key; in every other case the original task is returned unchanged.
        if (task.q()) {
            val bundle = task.m() as Bundle?
            if (bundle != null && bundle.containsKey(
                    "google.messenger"
                )
            ) {
                return rpc.send(
                    this.fallback as Bundle?
                ).r(
                    SendExecutor.instance,
                    SendContinuation.instance
                )
            }
        }
        return task
    }

    override fun onSuccess(o: Any?) {
        (this.fallback as ResultObserver).onSuccess(o)
    }
}
