/*
 * Tracks one app session across the whole process's foreground and background moves and records
 * how each session ended. Process lifecycle events drive it: stopping stamps a pause time, and
 * starting either resumes the session or ends it and opens a new one. Ended sessions are saved to
 * the repository before listeners hear about them, and a new start hands listeners the last stored
 * record with the fresh session. The constructor also installs a crash handler, so an uncaught
 * exception ends the session with its crash flag set.
 */
package ru.melrivel.app2.components.session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import idgen.IdGenerator
import kotlinx.coroutines.runBlocking
import session.Clock
import session.Session
import session.SessionRepository
import session.TimeListener

class SessionManager(
    val storage: SessionRepository,
    private val clock: Clock
) : LifecycleObserver {

    var currentSession: Session? = null
        private set
    private val listeners: MutableList<TimeListener> = mutableListOf()

    init {
        // If the process is already started, the start check runs at once instead of waiting for
        // the next ON_START event.
        if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.STARTED) {
            runBlocking { checkSessionStart() }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // The previous default handler is wrapped rather than replaced, so a crash is recorded and
        // then still passed on.
        Thread.setDefaultUncaughtExceptionHandler(
            UncaughtSessionHandler(this, Thread.getDefaultUncaughtExceptionHandler())
        )
    }

    /**
     * A session with no id always ends and restarts. For example, one paused 10 minutes ago just
     * has its pause cleared, while one paused 45 minutes ago is ended and replaced.
     */
    private suspend fun checkSessionStart() {
        val current = currentSession
        if (current == null) {
            dispatchSessionStart()
        } else if (current.id != null
            // A session paused for at most 30 minutes is resumed instead of restarted
            && (current.paused == null || clock.now() - current.paused <= 1000 * 60 * 30)
        ) {
            currentSession = current.copy(paused = null)
        } else {
            dispatchSessionEnd(false)
            dispatchSessionStart()
        }
    }

    /**
     * Adding the same listener twice has no effect, so it is never notified twice.
     */
    fun addListener(listener: TimeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    suspend fun dispatchSessionEnd(isCrash: Boolean) {
        // With no active session, a record with start 0 and a fresh id is still saved.
        // A paused session ends at its pause time rather than now.
        val session = currentSession?.let { it.copy(finish = it.paused ?: clock.now(), hasCrash = isCrash) }
            ?: Session(
                start = 0,
                finish = clock.now(),
                hasCrash = isCrash,
                id = IdGenerator.generate().toString()
            )
        // The record is stored before the session is cleared and before onDone runs, so listeners
        // can rely on the saved state.
        storage.save(session)
        currentSession = null
        listeners.forEach {
            it.onDone()
        }
    }

    /**
     * The new session is only held in memory; it reaches storage when it ends.
     */
    suspend fun dispatchSessionStart() {
        val id = IdGenerator.generate().toString()
        val newSession = Session(
            start = clock.now(),
            id = id
        )
        currentSession = newSession
        listeners.forEach {
            // storage.load() runs once per listener and returns the previously saved session, not
            // this new one.
            it.onResult(storage.load(), newSession)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // With no current session this stays null.
        currentSession = currentSession?.copy(paused = clock.now())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        runBlocking { checkSessionStart() }
    }
}
