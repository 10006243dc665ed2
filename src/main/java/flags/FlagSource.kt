/*
 * Declares suspending check, load and update operations on a flag.
 */
package flags

interface FlagSource {
    suspend fun checkFlag(): Boolean
    suspend fun loadFlag(): String?
    suspend fun updateFlag()
}
