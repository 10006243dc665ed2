/*
 * Declares one suspending load call whose result may be any value or null.
 */
package app.coroutines

interface SuspendTask {

    suspend fun load(): Any?
}
