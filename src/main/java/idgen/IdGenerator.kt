package idgen

import java.util.UUID

/**
 * Makes the ids of sessions and surveys: a new random UUID on every call.
 */
object IdGenerator {

    @JvmStatic
    fun generate(): UUID = UUID.randomUUID()
}
