/*
 * Suspending save and load of a single, possibly null session.
 */
package session

interface SessionRepository {
    suspend fun save(session: Session?)
    suspend fun load(): Session?
}
