/*
 * Executor that posts each command to a Handler on the main looper, so the command runs later on
 * the UI thread.
 */
package ru.melrivel.app2.shared.adapter.paged.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor : Executor {
    private val mHandler = Handler(Looper.getMainLooper())
    override fun execute(command: Runnable) {
        mHandler.post(command)
    }
}
