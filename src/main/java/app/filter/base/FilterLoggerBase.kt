/*
 * Holds one untyped state whose content depends on the constructor used: a filter repository or
 * other object, a Koin log level, nothing, a bounded item queue or a read/write lock. Each method
 * casts state to the type it needs, so an instance may only use the methods that match how it was
 * built, and any other call fails at the cast.
 */
package app.filter.base

import Ft.FilterRepository
import O8.KoinLogger
import java.util.ArrayDeque
import java.util.concurrent.locks.ReentrantReadWriteLock
import k4.LoggerConfig
import org.koin.core.logger.Level
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import w4.i_2

abstract class FilterLoggerBase : KoinLogger {

    /** Repository, log level, item queue or lock, depending on the constructor used. */
    @JvmField
    var state: Any? = null

    constructor(state: Any?) {
        this.state = state
    }

    constructor(level: Level) {
        state = level
    }

    /**
     * Kinds other than 3 and 6 get a lock; the 20 given to ArrayDeque is only an initial capacity,
     * and the limit itself is enforced in offer.
     */
    constructor(kind: Int) {
        when (kind) {
            // state stays empty
            3 -> {}
            // queue holding at most 20 reusable items
            6 -> state = ArrayDeque<i_2>(20)
            else -> state = ReentrantReadWriteLock()
        }
    }

    open fun mapCurrentFilter(): Any? =
        mapFilter((state as FilterRepository).getFilter())

    /**
     * Koin levels compare by their order, so with state INFO a DEBUG message is dropped and an
     * ERROR message passes.
     */
    open fun isLoggable(level: Level): Boolean =
        (state as Level) <= level

    open fun lockWrite() {
        (state as ReentrantReadWriteLock).writeLock().lock()
    }

    open fun log(level: Level, msg: String) {
        if (isLoggable(level)) {
            writeLog(level, msg)
        }
    }

    open fun offer(item: i_2) {
        @Suppress("UNCHECKED_CAST")
        val queue = state as ArrayDeque<i_2>
        // Once 20 items are queued, further offers are dropped silently.
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    open fun unlockWrite() {
        (state as ReentrantReadWriteLock).writeLock().unlock()
    }

    open fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    abstract fun writeLog(level: Level, message: String)

    abstract fun mapFilter(filter: SearchFilter): Any?

    abstract fun getConfig(): LoggerConfig
}
