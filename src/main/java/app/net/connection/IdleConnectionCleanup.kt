package app.net.connection

import concurrent.Task
import okhttp3.internal.connection.RealConnection
import util.closeQuietly

/**
 * Pool maintenance task. runOnce returns nanoseconds until the next run, 0 to run again
 * immediately, or -1 when the pool is empty.
 */
internal class IdleConnectionCleanup(val pool: ConnectionPool, name: String) : Task(name, true) {
    override fun runOnce(): Long {
        val now = System.nanoTime()

        // Starts at Long.MIN_VALUE so the first idle connection always becomes the candidate.
        var longestIdleDurationNs = Long.MIN_VALUE
        var longestIdleConnection: RealConnection? = null
        var idleConnectionCount = 0
        var inUseConnectionCount = 0
        for (connection in pool.connections) {
            synchronized(connection) {
                // Connections with live allocations count as in use and are never eviction
                // candidates.
                if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                    inUseConnectionCount++
                    return@synchronized
                }

                idleConnectionCount++

                val idleDurationNs = now - connection.idleAtNs
                if (idleDurationNs > longestIdleDurationNs) {
                    longestIdleDurationNs = idleDurationNs
                    longestIdleConnection = connection
                }
                Unit
            }
        }

        when {
            // Evict when the oldest idle connection has outlived keep-alive, or when more than 5
            // connections sit idle, whatever their age.
            longestIdleDurationNs >= pool.keepAliveDurationNs || idleConnectionCount > 5 -> {
                // We've chosen a connection to evict. Confirm it's still okay to be evicted, then
                // close it.
                val connection = longestIdleConnection!!
                synchronized(connection) {
                    if (connection.calls.isNotEmpty()) return 0 // No longer idle.
                    // idleAtNs moved if the connection was used and released after the scan, so it
                    // may no longer be the oldest.
                    if (connection.idleAtNs + longestIdleDurationNs != now) return 0 // No longer oldest.
                    // Set under the lock so no new exchange can start on a connection that is
                    // about to be closed.
                    connection.noNewExchanges = true
                    pool.connections.remove(connection)
                }
                // The socket is closed outside the lock, so the connection's monitor is not held
                // during socket I/O.
                connection.socket()!!.closeQuietly()

                // Clean up again immediately.
                if (pool.connections.isNotEmpty()) return 0
                pool.cleanupQueue.cancelAll()
            }

            // Example: keep-alive 300s and oldest idle 120s gives a wait of 180s.
            idleConnectionCount > 0 -> {
                // A connection will be ready to evict soon.
                return pool.keepAliveDurationNs - longestIdleDurationNs
            }

            inUseConnectionCount > 0 -> {
                // All connections are in use. It'll be at least the keep alive duration 'til we run
                // again.
                return pool.keepAliveDurationNs
            }

            else -> {
                // No connections, idle or in use.
                return -1
            }
        }

        // Reached only after an eviction that left the pool empty and cancelled the queue.
        return 0
    }
}
