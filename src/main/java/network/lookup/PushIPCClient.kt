/*
 * Declares one suspend lookup that returns an untyped, nullable value for a string key.
 */
package network.lookup

interface PushIPCClient {
    suspend fun fetchByKey(key: String): Any?
}
