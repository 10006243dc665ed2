/*
 * Declares suspending load and save operations for items addressed by a string id.
 */
package app.data.source

interface SuspendDataSource {

    suspend fun loadItem(id: String)

    suspend fun saveItem(id: String): Boolean
}
