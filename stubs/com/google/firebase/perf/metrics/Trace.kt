// Stand-in for Firebase Performance Monitoring (not served by any registry): a named trace that only notes its start and stop times; nothing is sent.
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace(val name: String) {
    private var startedAt = -1L
    private var stoppedAt = -1L

    fun start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt >= 0 && stoppedAt < 0) stoppedAt = SystemClock.elapsedRealtime()
    }
}
