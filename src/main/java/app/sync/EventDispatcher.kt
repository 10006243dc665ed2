/*
 * Runs callables in sequence through a process-wide singleton. Each submit call, under lock, hands
 * the callable to the current events task on the handler's executor, then stores a continuation
 * with a ResultListener as the new events tail. Later submissions build on that tail, and the
 * caller receives the task for its own callable. flushEvents, under the same lock, passes a
 * snapshot of the pending list to the sink's receiver, clears the list and then calls
 * scheduleFlush. scheduleFlush queues the next flush ten seconds later.
 */
package app.sync

import android.content.Context
import app.dispatch.ActionRunnable3
import sinks.SinkHolder
import receivers.ActionReceiver
import com.google.android.gms.tasks.Task
import tasks.CallableAdapter
import tasks.ResultListener
import config.ClientSettings
import app.handler.CallbackMessageHandler
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

class EventDispatcher {
    lateinit var handler: Any
    lateinit var events: Any
    lateinit var lock: Any
    @JvmField
    var listener: Any? = null

    fun submit(runnable: Callable<*>): Task<*> {
        // Reading events, chaining onto it and replacing it all happen under lock, so two
        // concurrent calls cannot build on the same tail and drop one update.
        synchronized(lock) {
            val task = (events as Task<Any>).i(handler as ExecutorService, CallableAdapter(runnable))
            val resultListener = ResultListener<Any>()
            // events now holds the listener continuation rather than task, so the next submission
            // is attached after it.
            events = task.i(handler as ExecutorService, resultListener)
            return task
        }
    }

    fun submitAndRecover(runnable: Callable<*>): Task<*> {
        synchronized(lock) {
            val task = (events as Task<Any>).k(handler as ExecutorService, CallableAdapter(runnable))
            val resultListener = ResultListener<Any>()
            events = task.i(handler as ExecutorService, resultListener)
            return task
        }
    }
    companion object {
        private const val MESSAGE_FLUSH_EVENTS = 1

        @JvmField
        var instance: EventDispatcher? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, clientSettings: ClientSettings): EventDispatcher {
            // @Synchronized makes the null check and creation atomic. Only the first caller's
            // context and settings are used, and later arguments are ignored.
            if (instance == null) {
                instance = EventDispatcher().also {
                    it.handler = ExperienceClickListener(context.applicationContext, clientSettings)
                    it.events = ScheduleClickListener(context.applicationContext, clientSettings)
                    it.lock = ConfigStore(context.applicationContext, clientSettings)
                    it.listener = ApiV4UserZalneVia(context.applicationContext, clientSettings)
                }
            }
            return instance!!
        }
    }
    fun scheduleFlush() {
        val action = ActionRunnable3(this, 3)
        val messageHandler = handler as CallbackMessageHandler
        messageHandler.removeMessages(MESSAGE_FLUSH_EVENTS)
        messageHandler.callbacks[MESSAGE_FLUSH_EVENTS] = action
        // Run the flush again after ten seconds
        messageHandler.sendEmptyMessageDelayed(MESSAGE_FLUSH_EVENTS, 10000L)
    }
    fun flushEvents() {
        synchronized(lock) {
            if ((events as ArrayList<Any?>).isNotEmpty()) {
                val sink = listener as SinkHolder?
                if (sink != null) {
                    // The list is copied before it is cleared, so the receiver gets a list that
                    // later additions cannot change.
                    val list = (events as ArrayList<Any?>).toList()
                    (events as ArrayList<Any?>).clear()
                    (sink.receiver as ActionReceiver).receive(list)
                }
            }
            // scheduleFlush runs even when nothing was pending or no sink is set, so the
            // ten-second cycle keeps going.
            scheduleFlush()
        }
    }
}
