/*
 * Adapts one untyped delegate to several interfaces at once. Most methods cast the delegate to the
 * one type they need and forward the call to it: a cache, an event host, a task client, a module
 * descriptor, a drawing handle, a service core or a string. The constructor used decides which
 * methods can work. A method whose cast does not match the delegate throws ClassCastException.
 * Several getters pass the component they fetch through a ServiceCore check before returning it.
 */
package appset

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.services.SaveResumeScenario
import ru.melrivel.app2.components.cache.Cache
import checks.Checks
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.appset.a_2
import com.google.android.gms.measurement.internal.h_2
import com.google.android.gms.tasks.Task
import descriptor.mapping.ClassLookupResult
import descriptor.mapping.ClassPart
import descriptor.mapping.ClassResolver
import drawing.DrawingCanvas
import encoding.Encodings
import events.ServiceEventListener
import app.geometry.Offset
import geometry.Size
import handlers.Handler
import java.io.InputStream
import measurement.LogTask
import measurement.Logger
import measurement.Registry
import measurement.Scheduler
import measurement.ServiceBridge
import measurement.ServiceCore
import measurement.Session
import app.search7.SessionProvider
import measurement.Tracker
import modules.ModuleDescriptor
import names.ClassId
import queries.Connectable
import app.state.Listener
import settings.Settings
import streams.StreamReader
import tasks.TaskHandler
import tasks.TaskSource
import tasks.TaskUtils
import ru.melrivel.app2.components.utils.KeyboardUtils

class ServiceWrapper(
    val delegate: Any,
) :
    ServiceEventListener,
    ClassResolver,
    TaskHandler,
    Connectable,
    ServiceBridge,
    SessionProvider
{
    // Rejects a null core before it becomes the delegate, so the ServiceCore getters never cast
    // null.
    constructor(core: ServiceCore) : this(delegate = core.also { Checks.checkNotNull(it) })

    // The delegate here is a handler bound to the main looper.
    constructor() : this(delegate = Handler.create(Looper.getMainLooper()))

    constructor(query: String) : this(delegate = query)

    // The stream is wrapped in a reader that decodes it as UTF-8.
    constructor(stream: InputStream) : this(delegate = StreamReader(stream, Encodings.utf8))

    override fun clear() {
        (delegate as Cache).clear()
    }

    override fun onEvent(appId: String?, eventName: String?, params: Bundle?) {
        // A null or empty appId is never posted. It logs a warning when m is non-null and
        // otherwise drops the event silently.
        if (TextUtils.isEmpty(appId)) {
            (delegate as h_2).m?.let { core ->
                val logger = core.logger
                // The logger must pass the initialization check before its warning channel is
                // used.
                ServiceCore.checkInitialized(logger)
                logger.warning.log(eventName, "AppId not known when logging event")
            }
            return
        }

        (delegate as h_2).m().post(LogTask(this, appId, eventName, params))
    }

    override fun observe(key: Int?): LiveData<*> {
        return (delegate as Cache).observe(key)
    }

    override fun unregisterListener(key: Int?) {
        (delegate as Cache).remove(key)
    }

    // Tasks for which q() or o() is true pass through unchanged. Otherwise the failure from l() is
    // inspected, and only an ApiException can change the result.
    override fun handle(t: Task<*>): Task<*> {
        if (t.q()) {
            return t
        } else if (t.o()) {
            return t
        } else {
            val e = t.l()
            if (e is ApiException) {
                // Branches on the numeric status code held inside the exception.
                when (e.b.b) {
                    // Status 43000 becomes a new failed task with an internal-error message, which
                    // replaces the original exception.
                    43000 ->
                        return TaskUtils.failed(
                            Exception(
                                "Failed to get app set ID due to an internal error. " +
                                        "Please try again later.",
                            ),
                        )

                    // Codes 43001, 43002, 43003 and 17 issue a fresh request on the client's
                    // executor. The caller receives the new TaskSource's task instead of the
                    // failed one.
                    43001,
                    43002,
                    43003,
                    17,
                    -> {
                        val client = (delegate as SaveResumeScenario).client

                        val task = TaskSource<Any?>()
                        val request = a_2(client, task)

                        client.c.execute(request)

                        return task.task
                    }

                    // Status 15 becomes a failed task carrying a timeout message.
                    15 ->
                        return TaskUtils.failed(
                            Exception(
                                "The operation to get app set ID timed out. Please try again later.",
                            ),
                        )

                    else -> {
                        return t // Don't wrap the task for other cases
                    }
                }
            } else {
                return t // Don't wrap the task when it's not caused by an API Exception.
            }
        }
    }

    // Asks each ClassPart among the package's members in turn and returns the first non-null
    // lookup. It returns null if there are no members or none of them resolves the class.
    override fun findClass(classId: ClassId): ClassLookupResult? {
        val packageFqName = classId.packageFqName

        for (member in KeyboardUtils.collectMembers(delegate as ModuleDescriptor, packageFqName)) {
            if (member is ClassPart) {
                val result = member.classResolver().findClass(classId)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    override fun logger(): Logger {
        val logger = (delegate as ServiceCore).logger
        ServiceCore.checkInitialized(logger)
        return logger
    }

    override fun put(key: Int?, value: Any?) {
        (delegate as Cache).put(key, value)
    }

    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, drawStyle: Int) {
        (delegate as DrawingCanvas.Handle).renderState().drawRect(left, top, right, bottom, drawStyle)
    }

    // Sets the handle's new size to the current size minus (pivot + new extent) on each axis. For
    // example, width 100 with newPivotX 10 and newWidth 20 gives 70. The render state is then
    // translated by newWidth and newHeight.
    fun resize(newWidth: Float, newHeight: Float, newPivotX: Float, newPivotY: Float) {
        val handle = delegate as DrawingCanvas.Handle
        val renderState = handle.renderState()

        val size = com.google.android.play.core.appupdate.c_2.d(
            Size.width(handle.size()) - (newPivotX + newWidth),
            Size.height(handle.size()) - (newPivotY + newHeight),
        )

        // The negated >= test also rejects NaN. A failing size throws before setSize, so the
        // handle keeps its old size.
        if (!(Size.width(size) >= 0.0f) || !(Size.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        handle.setSize(size)

        renderState.translate(newWidth, newHeight)
    }

    // Moves to the pivot, scales, then moves back, so scaling happens about the pivot point.
    // Swapping the steps would scale about the origin.
    fun scaleAroundPivot(scaleWidth: Float, scaleHeight: Float, pivotOffset: Long) {
        val renderState = (delegate as DrawingCanvas.Handle).renderState()

        renderState.translate(Offset.x(pivotOffset), Offset.y(pivotOffset))
        renderState.scale(scaleWidth, scaleHeight)
        renderState.translate(-Offset.x(pivotOffset), -Offset.y(pivotOffset))
    }

    fun translate(translateWidth: Float, translateHeight: Float) {
        val renderState = (delegate as DrawingCanvas.Handle).renderState()

        renderState.translate(translateWidth, translateHeight)
    }

    override fun session(): Session {
        val session = (delegate as ServiceCore).session
        ServiceCore.checkInitialized(session)
        return session
    }

    // Only valid for an instance built with the String constructor.
    override fun query(): String = delegate as String

    override fun settings(): Settings = (delegate as ServiceCore).settings

    override fun bind(listener: Listener) {
    }

    override fun registry(): Registry = (delegate as ServiceCore).registry

    // Returns the tracker, which must pass checkAvailable rather than the initialization check.
    fun getSession(): Tracker {
        val tracker = (delegate as ServiceCore).tracker
        ServiceCore.checkAvailable(tracker)
        return tracker
    }

    fun getStateMachine(): Scheduler {
        val scheduler = (delegate as ServiceCore).scheduler
        ServiceCore.checkAvailable(scheduler)
        return scheduler
    }

    // The session must pass the initialization check before it is reset.
    fun reset() {
        val session = (delegate as ServiceCore).session
        ServiceCore.checkInitialized(session)
        session.reset()
    }

    override fun context(): Context {
        return (delegate as ServiceCore).context
    }
}
