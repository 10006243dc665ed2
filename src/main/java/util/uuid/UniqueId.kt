/*
 * Each instance holds a random UUID string with its hyphens removed, leaving 32 hex characters.
 */
package util.uuid

import java.util.UUID

class UniqueId {
    val uuid = UUID.randomUUID().toString().replace("-", "")
}
