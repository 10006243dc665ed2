/*
 * Runs one of four deferred actions chosen by kind, and each casts target to the type it needs.
 * Kind 0 times out a connection that is still binding. Kind 1 is a worker loop that drains a task
 * scheduler until nothing is ready, kind 2 invokes target, and any other kind clears a callback
 * field.
 */
package app.task

import app.captcha.GenderMapper
import app.util.timeout.ScheduledTask
import app.util.timeout.TaskScheduler
import app.util.timeout.WorkQueue
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomic$default$1$2`
import java.util.logging.Level
import v6.CallbackHolder

class WorkerRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val connection =
                    target as RpcConnection
                // The state check and the fail call share one lock, so a connection that has left
                // state 1 is never failed here.
                synchronized(connection) {
                    if (connection.state != 1)
                        return
                    connection.fail(
                        1,
                        "Timed out while binding"
                    )
                }
            }
            1 -> {
                val scheduler = this@WorkerRunnable.target as TaskScheduler
                while (true) {
                    // The scheduler lock is held only while the next task is picked, and the task
                    // itself runs unlocked; a null from nextTask ends both the loop and this run.
                    val task: ScheduledTask =
                        synchronized(scheduler) {
                            val next: ScheduledTask? =
                                scheduler.nextTask()
                            next
                        }
                            ?: return
                    // Each task from nextTask must carry a queue, since the non-null assertion
                    // throws otherwise.
                    val queue: WorkQueue = task.queue!!
                    val isLoggable =
                        TaskScheduler.logger.isLoggable(Level.FINE)
                    // Timing is taken only when FINE logging is on; otherwise startNanos stays -1
                    // and is never read.
                    var startNanos: Long = -1
                    if (isLoggable) {
                        startNanos =
                            System.nanoTime()
                        GenderMapper.logMessage(
                            task,
                            queue,
                            "starting"
                        )
                    }
                    try {
                        try {
                            TaskScheduler.runTask(scheduler, task)
                        } catch (th: Throwable) {
                            // Hand the worker back to the backend before the failure propagates.
                            scheduler.backend.execute(this)
                            throw th
                        }
                    } catch (th: Throwable) {
                        if (isLoggable) {
                            GenderMapper.logMessage(
                                task,
                                queue,
                                "failed a run in " + GenderMapper.formatDuration(
                                    System.nanoTime() - startNanos
                                )
                            )
                        }
                        // The failure is logged with its duration and rethrown, which ends this
                        // loop, while the resubmitted worker goes on pulling the remaining tasks.
                        throw th
                    }
                    if (isLoggable) {
                        GenderMapper.logMessage(
                            task,
                            queue,
                            "finished run in " + GenderMapper.formatDuration(
                                System.nanoTime() - startNanos
                            )
                        )
                    }
                }
            }
            2 -> (this@WorkerRunnable.target as `BaseCaptureStrategy$special$$inlined$persistableAtomic$default$1$2`)()
            else -> (this@WorkerRunnable.target as CallbackHolder).callback = null
        }
    }
}
