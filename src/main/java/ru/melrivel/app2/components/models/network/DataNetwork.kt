/*
 * Wraps one flag that says whether the network is available.
 */
package ru.melrivel.app2.components.models.network

data class DataNetwork(
    val isAvailable: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataNetwork) return false
        return isAvailable == other.isAvailable
    }

    /**
     * Equal flags get equal hashes: true maps to 1 and false to 0.
     */
    override fun hashCode(): Int = if (isAvailable) 1 else 0

}
