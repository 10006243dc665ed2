/*
 * Bundles a type code and two untyped arguments behind several callback interfaces. One object can
 * therefore serve as a permission-request function, a guarded task, a task continuation, a fan-out
 * value callback, a stream-writing callable or an invoke callback. Only invoke() reads type; every
 * other method casts first and second to its own needs and ignores type. The caller must therefore
 * pair the method it uses with matching arguments.
 */
package app.dispatch

import com.google.android.gms.tasks.Task
import com.yandex.mobile.ads.impl.bf
import com.yandex.mobile.ads.impl.df_2
import com.yandex.mobile.ads.impl.q72
import com.yandex.mobile.ads.impl.x80
import com.yandex.mobile.ads.impl.y91

import backend.InteractionTarget
import checks.Checks
import continuation.TaskContinuation
import functions.ApplyFunction
import inject.DeferredValue.ValueCallback
import inject.ValueHolder
import permission.Permission
import reactive.Stream
import reactive.StreamDefaults
import ru.melrivel.app2.rxpermissions.PermissionRequester
import scheduling.ControlTarget
import synchronization.SyncGuard.ExecutableTask

import io.reactivex.internal.operators.observable.ObservableConcatMap
import io.reactivex.subjects.PublishSubject

import java.io.IOException

/**
 * 多功能回调，实现多个接口，[invoke] 按 [type] 分发。
 *
 */
class MultiCallback : ApplyFunction, ValueCallback, y91, TaskContinuation,
    io.sentry.instrumentation.file.a_2.a_3, ExecutableTask {
    /**
     * Read only by invoke(): 0 casts second to String, and any other value casts it to q72.
     */
    val type: Int
    val first: Any
    val second: Any

    /**
     * Builds one source per permission in list order and concatenates them with the default buffer
     * size, so results come out in the same order as the input list.
     */
    override fun apply(o: Any): Any {
        val requester = first as PermissionRequester
        val permissions = second as List<String>
        val sources = ArrayList<Any>()
        val unrequested = ArrayList<String>()
        for (permission in permissions) {
            requester.permissionsFragment().log("Requesting permission $permission")
            // A granted permission resolves at once to a Permission with granted true. One revoked
            // by policy resolves to granted false. Neither is requested.
            if (requester.isGranted(permission)) {
                sources.add(Stream.single(Permission(permission, true, false)))
                continue
            }
            val fragment = requester.permissionsFragment()
            if (fragment.requireActivity().packageManager
                    .isPermissionRevokedByPolicy(permission, fragment.requireActivity().packageName)) {
                sources.add(Stream.single(Permission(permission, false, false)))
                continue
            }
            // An existing subject on the fragment is reused, so that permission is not requested
            // again. Only permissions without a subject go into unrequested, and each gets a fresh
            // subject stored under its name.
            var subject = requester.permissionsFragment().subjects[permission] as PublishSubject<Any>?
            if (subject == null) {
                unrequested.add(permission)
                subject = PublishSubject.create()
                requester.permissionsFragment().subjects[permission] = subject
            }
            sources.add(subject)
        }
        // One requestPermissions call with code 42 covers all new permissions. If every permission
        // was granted, revoked or already had a subject, no request is made.
        if (unrequested.isNotEmpty()) {
            val toRequest = unrequested.toTypedArray()
            requester.permissionsFragment().log("requestPermissionsFromFragment " + toRequest.joinToString())
            requester.permissionsFragment().requestPermissions(toRequest, 42)
        }
        val source = Stream.fromIterable(sources)
        val prefetch = StreamDefaults.BUFFER_SIZE
        Checks.requirePositive(prefetch, "prefetch")
        return ObservableConcatMap<Any, Any>(source, prefetch)
    }

    override fun execute(): Any? {
        return (first as ControlTarget).store.load(second as InteractionTarget)
    }

    override fun then(task: Task<*>): Any {
        val messaging = first as com.google.firebase.messaging.u_2
        val key = second as String
        // The key is removed while holding the messaging object's monitor. The task is returned
        // unchanged, so the continuation passes its result through.
        synchronized(messaging) {
            messaging.b.remove(key)
            return task
        }
    }

    /**
     * Forwards the same holder to both callbacks, first before second.
     */
    override fun accept(holder: ValueHolder<*>) {
        (first as ValueCallback).accept(holder)
        (second as ValueCallback).accept(holder)
    }

    /**
     * Writes the whole array to the wrapped stream and reports its length as the count. An
     * IOException from write propagates to the caller.
     */
    @Throws(IOException::class)
    override fun call(): Any {
        val stream = (first as io.sentry.instrumentation.file.g_2).b
        val bytes = second as ByteArray
        stream.write(bytes)
        return bytes.size
    }

    override fun invoke(o: Any) {
        when (type) {
            0    -> x80.a(first as bf, second as String, o as df_2)
            else -> x80.a(first as bf, second as q72, o as df_2)
        }
    }

    constructor (type: Int, first: Any, second: Any) {
        this.type = type
        this.first = first
        this.second = second
    }
}
